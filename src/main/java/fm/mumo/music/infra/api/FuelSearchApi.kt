/*
 * Searches cities by name through a GraphQL POST made with Fuel and exposed as an RxJava
 * Observable. searchCity builds the query text and a name variable and sends them on each
 * subscription. It then unwraps the searchCity list from the response and passes errors through
 * wrapsIfErrorIsGraphQlException.
 */
package fm.mumo.music.infra.api

import com.github.kittinunf.fuel.Fuel
import fm.mumo.music.domain.workers.SearchApi
import fm.mumo.music.entities.City
import fm.mumo.music.infra.api.graphql.Body
import fm.mumo.music.infra.api.graphql.Graph
import fm.mumo.music.infra.api.graphql.GraphTree
import fm.mumo.music.infra.api.graphql.RequestType
import fm.mumo.music.infra.api.graphql.Response
import fm.mumo.music.utils.extensions.body
import fm.mumo.music.utils.extensions.mapResponseBy
import fm.mumo.music.utils.extensions.rx2_response
import fm.mumo.music.utils.extensions.wrapsIfErrorIsGraphQlException
import io.reactivex.Observable

object FuelSearchApi : SearchApi {
    override fun searchCity(name : String): Observable<List<City>> {
        val bodyPayload = Body(buildQueryGetSearchCities(), VariableSearchCity(name))
        // Deferring holds back the POST until subscription, so each subscriber triggers its own
        // request, while bodyPayload is built once, eagerly. A null searchCity field is mapped to
        // an empty list downstream.
        return Observable.defer {
            Fuel.post("/")
                .body(bodyPayload)
                .rx2_response<Response<SearchCitiesResult>>()
        }
            .mapResponseBy { it?.searchCity ?: listOf() }
            .wrapsIfErrorIsGraphQlException()
    }

    private fun buildQueryGetSearchCities(): String {
        // The escaped \$ keeps $name literal in the text, so GraphQL binds it to the declared
        // non-null String variable.
        return GraphTree(RequestType.QUERY, "searchCity")
            .addVariable("name", "String!")
            .addField(
                Graph("searchCity(name: \$name)")
                    .addField("key")
                    .addField("name")
                    .addField("latitude")
                    .addField("longitude")
                    .addField("uf")
            )
            .serialize()
    }
}

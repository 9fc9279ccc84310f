/*
 * Fetches the current user through a GraphQL POST made with Fuel and exposed as an RxJava
 * Observable. getUser serializes a query that declares no variables and posts it on each
 * subscription. It then takes the user from the SignInResult response and routes errors through
 * wrapsIfErrorIsGraphQlException.
 */
package fm.mumo.music.infra.api

import com.github.kittinunf.fuel.Fuel
import fm.mumo.music.domain.workers.UserApi
import fm.mumo.music.entities.User
import fm.mumo.music.infra.api.graphql.Graph
import fm.mumo.music.infra.api.graphql.GraphTree
import fm.mumo.music.infra.api.graphql.RequestType
import fm.mumo.music.infra.api.graphql.Response
import fm.mumo.music.utils.extensions.body
import fm.mumo.music.utils.extensions.mapResponseBy
import fm.mumo.music.utils.extensions.rx2_response
import fm.mumo.music.utils.extensions.wrapsIfErrorIsGraphQlException
import io.reactivex.Observable

object FuelUserApi : UserApi {
    override fun getUser(): Observable<User> {
        val query = buildUserQuery()
        // Defer sends a fresh request for each subscriber, and null goes alongside the query
        // because it declares no variables. Both the result and its user must be non-null, since
        // !! throws otherwise.
        return Observable.defer {
            Fuel.post("/")
                .body(query, null)
                .rx2_response<Response<SignInResult>>()
        }
            .mapResponseBy { it!!.user!! }
            .wrapsIfErrorIsGraphQlException()
    }

    private fun buildUserQuery(): String {
        // Requests the user profile fields plus nested auth, carrier and carrier theme selections,
        // and each nested Graph becomes a sub-selection.
        return GraphTree(RequestType.QUERY, "user")
            .addField(
                Graph("user")
                    .addField("name")
                    .addField("key")
                    .addField("phone")
                    .addField("authorizationStatus")
                    .addField(Graph("auth").addField("access_token", "accessToken"))
                    .addField(
                        Graph("carrier")
                            .addField("key")
                            .addField("loginType")
                            .addField("name")
                            .addField("artPath")
                            .addField("darkArtPath")
                            .addField("hasTheme")
                            .addField(Graph("theme").addField("primary"))
                    )
            )
            .serialize()
    }

}

/*
 * Implements StationsApi by sending GraphQL queries and mutations as POST requests to path "/"
 * with Fuel, each wrapped in an RxJava Observable. Each public method pairs a private builder,
 * which assembles the query text with GraphTree and Graph, with optional variables in a Body. It
 * posts that body and reads the raw text into a Response of the expected result type with Gson. It
 * then picks the payload out with mapResponseBy and routes errors through
 * wrapsIfErrorIsGraphQlException. Because every request sits inside Observable.defer, nothing is
 * sent until subscription, and each new subscription sends a fresh request.
 */
package fm.mumo.music.infra.api

import android.util.Log
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import fm.mumo.music.domain.workers.StationsApi
import fm.mumo.music.entities.Station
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
import java.io.Reader

/**
 * Singleton with no fields, so no state is shared between calls or subscriptions.
 */
object FuelStationsApi : StationsApi {
    /**
     * Fetches the home data in one request with no variables; the mapping uses it!!, so a response
     * without data throws instead of emitting.
     */
    override fun getAll(): Observable<StationResult> = Observable.defer {
        Fuel
            .post(path = "/")
            .body(Body(buildQueryGetAll())).rx2_response(
                object : ResponseDeserializable<Response<StationResult>> {
                    // Reads the whole body into a string first because the reader can be consumed
                    // only once, and the text is needed both for logging and for parsing. Kotson's
                    // fromJson takes the target type, here Response<StationResult>, from the
                    // declared return type.
                    override fun deserialize(reader: Reader): Response<StationResult> {
                        val body = reader.readText()
                        // Logs every full response body at debug level under the tag "RESPONSE";
                        // the other deserializers do the same.
                        Log.d("RESPONSE", body)
                        val gson = Gson()
                        return gson.fromJson(body)
                    }
                }
            )
    }.mapResponseBy {
        it!!
    }.wrapsIfErrorIsGraphQlException()

    override fun getSearchedStations(
        nameStation: String,
        pageNumber: Int,
        countStationsPage: Int,
        coordinatesInput: CoordinatesInput?
    ): Observable<List<Station>> {
        // The payload is built once, outside defer, so every subscription reuses the arguments
        // captured at call time. For example, ("rock", 2, 20, null) gives a search input with name
        // "rock", pageNumber 2, itensPerPage 20 and no coordinates.
        val bodyPayload = Body(
            buildQueryGetSearchStations(),
            variables = VariableSearchStations(
                search = SearchInput(
                    name = nameStation,
                    pageNumber = pageNumber,
                    itensPerPage = countStationsPage,
                    coordinates = coordinatesInput
                )
            )
        )
        // The query declares its single variable as SearchInput!, so the whole search object must
        // be present even when coordinates is null.
        return Observable.defer {
            Fuel
                .post(path = "/")
                .body(bodyPayload).rx2_response(
                    object : ResponseDeserializable<Response<SearchStationsResult>> {
                        override fun deserialize(reader: Reader): Response<SearchStationsResult> {
                            val body = reader.readText()
                            Log.d("RESPONSE", body)
                            val gson = Gson()
                            return gson.fromJson(body)
                        }
                    }
                )
        }.mapResponseBy {
            // Unlike getAll, missing data or a missing field yields an empty list rather than an
            // error.
            it?.searchLocalStation ?: emptyList()
        }.wrapsIfErrorIsGraphQlException()
    }

    /**
     * Asks for the skip list of one station, identified by stationKey; the payload is built
     * eagerly, as in getSearchedStations.
     */
    override fun getSkipStations(stationKey: String): Observable<List<Station>> {
        val bodyPayload = Body(
            buildQueryGetSkipStations(),
            variables = VariableGetSkipStations(stationKey = stationKey)
        )
        return Observable.defer {
            Fuel
                .post(path = "/")
                .body(bodyPayload).rx2_response(
                    object : ResponseDeserializable<Response<SkipStationsResult>> {
                        override fun deserialize(reader: Reader): Response<SkipStationsResult> {
                            val body = reader.readText()
                            Log.d("RESPONSE", body)
                            val gson = Gson()
                            return gson.fromJson(body)
                        }
                    }
                )
        }.mapResponseBy {
            // Null data or a null list maps to an empty list, so callers never receive null.
            it?.getStationSkipList ?: emptyList()
        }.wrapsIfErrorIsGraphQlException()
    }

    /**
     * Both coordinates are declared Float! in the query, and VariableLocalRadio gets them
     * positionally, longitude first.
     */
    override fun getAllLocalRadio(longitude: Float, latitude: Float): Observable<LocalRadioResult> =
        Observable.defer {
            Fuel
                .post(path = "/")
                .body(
                    Body(
                        buildQueryGetLocalRadio(),
                        variables = VariableLocalRadio(longitude, latitude)
                    )
                ).rx2_response(
                    object : ResponseDeserializable<Response<LocalRadioResult>> {
                        override fun deserialize(reader: Reader): Response<LocalRadioResult> {
                            val body = reader.readText()
                            Log.d("RESPONSE", body)
                            val gson = Gson()
                            return gson.fromJson(body)
                        }
                    }
                )
        }.mapResponseBy {
            // Throws if the response has no data, as in getAll.
            it!!
        }.wrapsIfErrorIsGraphQlException()


    /**
     * Sends no variables, so the query text alone selects what is returned.
     */
    override fun getLikedStations(): Observable<LikedStationsResult> =
        Observable.defer {
            Fuel
                .post(path = "/")
                .body(Body(buildQueryGetLikedStations()))
                .rx2_response(
                    object : ResponseDeserializable<Response<LikedStationsResult>> {
                        override fun deserialize(reader: Reader): Response<LikedStationsResult> {
                            val body = reader.readText()
                            Log.d("RESPONSE", body)
                            val gson = Gson()
                            return gson.fromJson(body)
                        }
                    }
                )
        }.mapResponseBy {
            it!!
        }.wrapsIfErrorIsGraphQlException()

    /**
     * The query declares startDate as required (String!) and endDate as optional (String), which
     * matches the nullable endDate parameter.
     */
    override fun getNewsDrops(
        startDate: String,
        endDate: String?
    ): Observable<NewsDropsResult> =
        Observable.defer {
            Fuel
                .post(path = "/")
                .body(
                    Body(
                        buildQueryGetNewsDrops(),
                        variables =
                        VariableNewsDrop(startDate, endDate)

                    )
                ).rx2_response(
                    object : ResponseDeserializable<Response<NewsDropsResult>> {
                        override fun deserialize(reader: Reader): Response<NewsDropsResult> {
                            val body = reader.readText()
                            Log.d("RESPONSE", body)
                            val gson = Gson()
                            return gson.fromJson(body)
                        }
                    }
                )
        }.mapResponseBy {
            it!!
        }.wrapsIfErrorIsGraphQlException()

    /**
     * Sends the like mutation for one station key and emits only the keys from the returned
     * likeStation list, not the full station objects.
     */
    override fun love(key: String): Observable<List<String>> {
        return Observable.defer {
            Fuel
                .post(path = "/")
                .body(
                    Body(
                        buildMutationLove(),
                        variables = VariableStationKey(key)
                    )
                ).rx2_response(
                    object : ResponseDeserializable<Response<LikeStationResult>> {
                        override fun deserialize(reader: Reader): Response<LikeStationResult> {
                            val body = reader.readText()
                            Log.d("RESPONSE", body)
                            val gson = Gson()
                            return gson.fromJson(body)
                        }
                    }
                )
        }.mapResponseBy {
            // it!! throws when the mutation returns no data; an empty likeStation list yields an
            // empty key list.
            it!!.likeStation.map { like ->
                like.key
            }
        }.wrapsIfErrorIsGraphQlException()
    }

    /**
     * Deserializes into LikeStationResult and reads its likeStation property, the same shape as
     * love, so both mutations emit a list of keys.
     */
    override fun unLove(key: String): Observable<List<String>> {
        return Observable.defer {
            Fuel
                .post(path = "/")
                .body(
                    Body(
                        buildMutationUnlove(),
                        variables = VariableStationKey(key)
                    )
                ).rx2_response(
                    object : ResponseDeserializable<Response<LikeStationResult>> {
                        override fun deserialize(reader: Reader): Response<LikeStationResult> {
                            val body = reader.readText()
                            Log.d("RESPONSE", body)
                            val gson = Gson()
                            return gson.fromJson(body)
                        }
                    }
                )
        }.mapResponseBy {
            it!!.likeStation.map { like ->
                like.key
            }
        }.wrapsIfErrorIsGraphQlException()
    }

    /**
     * The backslash keeps Kotlin from expanding the template, so the query text holds a literal
     * $stationKey, declared above as String!.
     */
    private fun buildMutationLove(): String {
        return GraphTree(RequestType.MUTATION, "likeStation")
            .addVariable("stationKey", "String!")
            .addField(
                Graph("likeStation(stationKey: \$stationKey)")
                    .addField("key")
            ).serialize()
    }

    /**
     * The mutation calls dislikeStation, yet unLove reads the result through
     * LikeStationResult.likeStation; the second Graph argument "likeStation" is the name that has
     * to line up with that property.
     */
    private fun buildMutationUnlove(): String {
        return GraphTree(RequestType.MUTATION, "unlikeStation")
            .addVariable("stationKey", "String!")
            .addField(
                Graph("dislikeStation(stationKey: \$stationKey)", "likeStation")
                    .addField("key")
            ).serialize()
    }

    /**
     * The station selection here is the same as in the liked, search and skip-list builders: name,
     * key, description, artwork with "artWork", link, type and a nested location with city and uf.
     * A change to one probably needs the same change in the others so that Station parsing stays
     * consistent.
     */
    private fun buildQueryGetLocalRadio(): String =
        GraphTree(RequestType.QUERY, "localStations")
            .addVariable(
                name = "longitude",
                type = "Float!"
            )
            .addVariable(
                name = "latitude",
                type = "Float!"
            )
            .addField(
                Graph("localStations(longitude: \$longitude, latitude: \$latitude)")
                    .addField("name")
                    .addField("key")
                    .addField("description")
                    .addField("artwork", "artWork")
                    .addField("link")
                    .addField("type")
                    .addField(
                        Graph("location")
                            .addField("city")
                            .addField("uf")
                    )
            ).serialize()

    /**
     * Has no variables, so the root field is written without an argument list.
     */
    private fun buildQueryGetLikedStations(): String {
        return GraphTree(RequestType.QUERY, "getLikedStations")
            .addField(Graph("getLikedStations")
                .addField("name")
                .addField("key")
                .addField("description")
                .addField("artwork", "artWork")
                .addField("link")
                .addField("type")
                .addField(
                    Graph("location")
                        .addField("city")
                        .addField("uf")
                )
            ).serialize()
    }

    /**
     * Requests four root fields in one query: stations, categories, the user's liked keys and
     * highlights. This stations selection has no location block, unlike the other station queries.
     */
    private fun buildQueryGetAll(): String =
        GraphTree(RequestType.QUERY, "stations")
            .addField(
                Graph("stations")
                    .addField("name")
                    .addField("key")
                    .addField("description")
                    .addField("artwork", "artWork")
                    .addField("link")
                    .addField("type")

            )
            .addField(
                Graph("categories")
                    .addField("name")
                    .addField("key")
                    .addField("stationList")
                    .addField("order")
            )
            .addField(
                Graph("user")
                    .addField(
                        Graph("likes")
                            .addField("key")
                    ),
                alias = "userLikes"
            )
            .addField(
                Graph("highlights")
                    .addField("name")
                    .addField("key")
                    .addField("description")
                    .addField("artwork", "artWork")
                    .addField("link")
                    .addField("order")
                    .addField(
                        Graph("color")
                            .addField("text")
                            .addField("background")
                    )
            ).serialize()

    /**
     * Each topic holds a list of drops, and each drop nests an art block with url and credits and
     * an audio block with url and duration. Both date bounds are passed through as strings,
     * unchanged.
     */
    private fun buildQueryGetNewsDrops(): String =
        GraphTree(RequestType.QUERY, "getNewsDrops")
            .addVariable("startDate", "String!")
            .addVariable("endDate", "String")
            .addField(
                Graph("getNewsDrops(startDate: \$startDate, endDate: \$endDate)")
                    .addField("topic")
                    .addField(
                        Graph("drops")
                            .addField("title")
                            .addField("description")
                            .addField("date")
                            .addField(
                                Graph("art")
                                    .addField("url")
                                    .addField("credits")

                            )
                            .addField(
                                Graph("audio")
                                    .addField("url")
                                    .addField("duration")

                            )

                    )
            ).serialize()

    /**
     * The search argument is one input object rather than separate scalars, so pagination and
     * coordinates come in through VariableSearchStations.search.
     */
    private fun buildQueryGetSearchStations(): String =
        GraphTree(RequestType.QUERY, "searchLocalStation")
            .addVariable("search", "SearchInput!")
            .addField(
                Graph("searchLocalStation(search: \$search)")
                    .addField("name")
                    .addField("key")
                    .addField("description")
                    .addField("artwork", "artWork")
                    .addField("link")
                    .addField("type")
                    .addField(
                        Graph("location")
                            .addField("city")
                            .addField("uf")
                    )
            ).serialize()


    /**
     * The stationKey variable is passed straight to getStationSkipList, and the result uses the
     * same station selection as the other list queries.
     */
    private fun buildQueryGetSkipStations(): String =
        GraphTree(RequestType.QUERY, "getStationSkipList")
            .addVariable("stationKey", "String!")
            .addField(
                Graph("getStationSkipList(stationKey: \$stationKey)")
                    .addField("name")
                    .addField("key")
                    .addField("description")
                    .addField("artwork", "artWork")
                    .addField("link")
                    .addField("type")
                    .addField(
                        Graph("location")
                            .addField("city")
                            .addField("uf")
                    )
            ).serialize()
}

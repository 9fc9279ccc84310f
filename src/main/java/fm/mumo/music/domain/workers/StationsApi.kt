/*
 * Station catalog queries, each returned as an Observable of a result wrapper or a Station list.
 * love and unLove take a station key and emit a list of strings.
 */
package fm.mumo.music.domain.workers

import fm.mumo.music.entities.Station
import fm.mumo.music.infra.api.CoordinatesInput
import fm.mumo.music.infra.api.LikedStationsResult
import fm.mumo.music.infra.api.LocalRadioResult
import fm.mumo.music.infra.api.NewsDropsResult
import fm.mumo.music.infra.api.StationResult

import io.reactivex.Observable

interface StationsApi {

    fun getAll(): Observable<StationResult>

    fun getNewsDrops(startDate: String, endDate: String? = null): Observable<NewsDropsResult>

    /**
     * pageNumber and countStationsPage page the search; coordinatesInput defaults to null, so a
     * search can run without a location.
     */
    fun getSearchedStations(
        nameStation: String,
        pageNumber: Int,
        countStationsPage: Int,
        coordinatesInput: CoordinatesInput? = null,
    ): Observable<List<Station>>

    fun getLikedStations(): Observable<LikedStationsResult>

    fun love(key: String): Observable<List<String>>

    fun unLove(key: String): Observable<List<String>>

    fun getSkipStations(stationKey: String): Observable<List<Station>>

    /**
     * Takes longitude before latitude, the reverse of the usual latitude-longitude order, so
     * argument order must be checked at each call.
     */
    fun getAllLocalRadio(longitude: Float, latitude: Float): Observable<LocalRadioResult>
}

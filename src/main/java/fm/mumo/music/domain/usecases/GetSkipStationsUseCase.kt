/*
 * Contract for fetching the skip stations for a given station key, delivered as a stream of
 * station lists.
 */
package fm.mumo.music.domain.usecases

import fm.mumo.music.entities.Station
import io.reactivex.Observable

interface GetSkipStationsUseCase {
    fun getSkipStations(stationKey: String): Observable<List<Station>>
}

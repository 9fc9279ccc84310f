/*
 * Contract for loading the full station result, the stations near a longitude and latitude pair,
 * and the liked stations, each as a stream of an API result type.
 */
package fm.mumo.music.domain.usecases

import fm.mumo.music.infra.api.LikedStationsResult
import fm.mumo.music.infra.api.LocalRadioResult
import fm.mumo.music.infra.api.StationResult
import io.reactivex.Observable

interface GetStationsUseCase {
    fun getAll() : Observable<StationResult>
    fun getLocalRadio(longitude: Float, latitude: Float) : Observable<LocalRadioResult>
    fun getLikedStations() : Observable<LikedStationsResult>
}

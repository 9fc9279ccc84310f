/*
 * Declares a paged station search by name, optionally narrowed by coordinates or city name.
 */
package fm.mumo.music.domain.usecases

import fm.mumo.music.entities.Station

import io.reactivex.Observable

interface GetSearchedStationsUseCase {
    fun getSearchedStations(nameStation: String, pageNumber: Int, longitude: Float? = null, latitude: Float? = null, cityName: String? = null): Observable<List<Station>>
}

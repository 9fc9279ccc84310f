/*
 * Declares searching cities by name, returning the matches as a list.
 */
package fm.mumo.music.domain.usecases

import fm.mumo.music.entities.City

import io.reactivex.Observable

interface GetSearchedCitiesUseCase {
    fun getSearchedCities(nameCity: String): Observable<List<City>>
}

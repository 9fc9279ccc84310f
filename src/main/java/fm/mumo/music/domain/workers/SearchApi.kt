/*
 * Looks up cities by name, with each emission carrying a whole list.
 */
package fm.mumo.music.domain.workers

import fm.mumo.music.entities.City

import io.reactivex.Observable

interface SearchApi {

    fun searchCity(name: String): Observable<List<City>>
}

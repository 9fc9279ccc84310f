/*
 * Contract for marking a station as loved, or removing that mark, by key; both calls return a
 * stream of string lists.
 */
package fm.mumo.music.domain.usecases

import io.reactivex.Observable

interface LoveStationsUseCase {
    fun love(key: String): Observable<List<String>>
    fun unLove(key: String): Observable<List<String>>
}

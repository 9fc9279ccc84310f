/*
 * Declares fetching news drops from a given start date.
 */
package fm.mumo.music.domain.usecases

import fm.mumo.music.infra.api.NewsDropsResult

import io.reactivex.Observable

interface GetNewsDropsUseCase {
    fun getNewsDrops(startDate: String): Observable<NewsDropsResult>
}

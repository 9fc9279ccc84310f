/*
 * Fetches news drops through StationsApi after a connectivity check, failing with
 * NoInternetExecption when InternetManager reports no connection.
 */
package fm.mumo.music.domain.usecases

import fm.mumo.music.domain.workers.InternetManager
import fm.mumo.music.domain.workers.NoInternetExecption
import fm.mumo.music.domain.workers.StationsApi
import fm.mumo.music.infra.api.NewsDropsResult

import io.reactivex.Observable

import javax.inject.Inject

class GetNewsDropsUseCaseImpl @Inject constructor(private val stationsApi: StationsApi,
                                                  private val internetManager: InternetManager) : GetNewsDropsUseCase  {

    override fun getNewsDrops(startDate: String): Observable<NewsDropsResult> {
        // defer runs the connectivity check at each subscription rather than when getNewsDrops is
        // called, so a resubscribed stream sees the current state.
        return Observable.defer {
            if (internetManager.hasInternetConnection())
                stationsApi.getNewsDrops(startDate)
                        .onErrorResumeNext { error: Throwable -> Observable.error(error) }
            else
                Observable.error(NoInternetExecption())
        }
    }


}

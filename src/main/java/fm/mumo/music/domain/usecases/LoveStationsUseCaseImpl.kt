/*
 * Sends love and unlove requests for a station key to StationsApi. Each request is deferred, so
 * connectivity is checked at subscription time and offline subscriptions fail with
 * NoInternetExecption. API errors are not intercepted here.
 */
package fm.mumo.music.domain.usecases

import fm.mumo.music.domain.workers.InternetManager
import fm.mumo.music.domain.workers.NoInternetExecption
import fm.mumo.music.domain.workers.StationsApi
import io.reactivex.Observable
import javax.inject.Inject

class LoveStationsUseCaseImpl @Inject constructor(
        private val stationsApi: StationsApi,
        private val internetManager: InternetManager) : LoveStationsUseCase {

    override fun love(key: String): Observable<List<String>> =
            Observable.defer {
                if (internetManager.hasInternetConnection()) {
                    // The list of strings from the API is emitted as it is, with no mapping.
                    stationsApi.love(key)
                } else {
                    Observable.error(NoInternetExecption())
                }
            }

    override fun unLove(key: String): Observable<List<String>> =
            Observable.defer {
                if (internetManager.hasInternetConnection()) {
                    stationsApi.unLove(key)
                } else {
                    Observable.error(NoInternetExecption())
                }
            }
}

/*
 * Fetches the skip stations for a station key. Connectivity is checked lazily when the stream is
 * subscribed, and the stream fails with NoInternetExecption when offline.
 */
package fm.mumo.music.domain.usecases

import fm.mumo.music.domain.workers.InternetManager
import fm.mumo.music.domain.workers.NoInternetExecption
import fm.mumo.music.domain.workers.StationsApi
import fm.mumo.music.entities.Station
import io.reactivex.Observable
import javax.inject.Inject

class GetSkipStationsUseCaseImpl @Inject constructor(
        private val stationsApi: StationsApi,
        private val internetManager: InternetManager) : GetSkipStationsUseCase {

    override fun getSkipStations(stationKey: String): Observable<List<Station>> =
            Observable.defer {
                // This check sits inside defer, so it is repeated on every subscription or retry
                // rather than made once when the method is called.
                if (internetManager.hasInternetConnection()) {
                    //TODO how to deal with errors?
                    stationsApi.getSkipStations(stationKey)
                            .onErrorResumeNext { error: Throwable ->
                                Observable.error(error)
                            }
                } else {
                    // When offline, the error is emitted rather than thrown, so subscribers
                    // receive it through onError.
                    Observable.error(NoInternetExecption())
                }
            }
}

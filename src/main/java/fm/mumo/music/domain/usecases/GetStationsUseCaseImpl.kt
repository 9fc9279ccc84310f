/*
 * Exposes three station queries that share one pattern. Each builds its stream lazily with defer,
 * checks connectivity at subscription time, and then either delegates to the matching StationsApi
 * call or emits NoInternetExecption. API errors are resumed with the same throwable, so callers
 * handle both network and API failures in onError.
 */
package fm.mumo.music.domain.usecases

import fm.mumo.music.domain.workers.InternetManager
import fm.mumo.music.domain.workers.NoInternetExecption
import fm.mumo.music.domain.workers.StationsApi
import fm.mumo.music.infra.api.LikedStationsResult
import fm.mumo.music.infra.api.LocalRadioResult
import fm.mumo.music.infra.api.StationResult
import io.reactivex.Observable
import javax.inject.Inject

class GetStationsUseCaseImpl @Inject constructor(
        private val stationsApi: StationsApi,
        private val authUseCase: AuthUseCase,
        private val internetManager: InternetManager) : GetStationsUseCase {

    override fun getAll(): Observable<StationResult> =
            Observable.defer {
                if (internetManager.hasInternetConnection()) {
                    // The error handler re-emits the same throwable, so the subscriber sees the
                    // failure exactly as the API raised it.
                    stationsApi.getAll()
                            .onErrorResumeNext { error: Throwable ->
                                Observable.error(error)
                            }
                } else {
                    Observable.error(NoInternetExecption())
                }
            }

    override fun getLocalRadio(longitude: Float, latitude: Float) : Observable<LocalRadioResult> =
            Observable.defer {
                if (internetManager.hasInternetConnection()) {
                    // Coordinates are forwarded as given, longitude first and then latitude, with
                    // no null handling because both parameters are non-null.
                    stationsApi.getAllLocalRadio(longitude, latitude)
                            .onErrorResumeNext { error: Throwable ->
                                Observable.error(error)
                            }
                } else {
                    Observable.error(NoInternetExecption())
                }
            }

    override fun getLikedStations(): Observable<LikedStationsResult> =
            Observable.defer {
                if (internetManager.hasInternetConnection()) {
                    //TODO how to deal with errors?
                    stationsApi.getLikedStations()
                            .onErrorResumeNext { error: Throwable ->
                                Observable.error(error)
                            }
                } else {
                    Observable.error(NoInternetExecption())
                }
            }
}

/*
 * Builds the station search as a lazy stream. On each subscription it reports the search to event
 * tracking, checks connectivity, and then either asks the stations API for one page of results or
 * fails with NoInternetExecption. Coordinates are sent only as a complete pair.
 */
package fm.mumo.music.domain.usecases

import fm.mumo.music.domain.workers.InternetManager
import fm.mumo.music.domain.workers.NoInternetExecption
import fm.mumo.music.domain.workers.RadioSearchEventTracking
import fm.mumo.music.domain.workers.StationsApi
import fm.mumo.music.entities.Station
import fm.mumo.music.infra.api.CoordinatesInput
import io.reactivex.Observable
import javax.inject.Inject

class GetSearchedStationsUseCaseImpl @Inject constructor(
        private val stationsApi: StationsApi,
        private val internetManager: InternetManager,
        private val radioSearchEventTracking: RadioSearchEventTracking) : GetSearchedStationsUseCase {

    companion object {
        /**
         * Page size sent with every search request, so page numbers count in steps of 20 stations.
         */
        private const val COUNT_STATIONS_PEER_PAGE = 20
    }

    override fun getSearchedStations(nameStation: String, pageNumber: Int, longitude: Float?, latitude: Float?, cityName: String?): Observable<List<Station>> =
            Observable.defer {
                // Runs on every subscription, even when offline, because it comes before the
                // connectivity check. A null city is reported as an empty string.
                radioSearchEventTracking.searchRadio(nameStation, cityName.orEmpty())

                if (internetManager.hasInternetConnection()) {
                    // Both values must be present: longitude 2.5 with latitude null gives a null
                    // input, so the API receives no coordinates.
                    val input: CoordinatesInput? = if(longitude != null && latitude != null) CoordinatesInput(longitude, latitude) else null
                    stationsApi.getSearchedStations(nameStation, pageNumber, COUNT_STATIONS_PEER_PAGE, input)
                            .onErrorResumeNext { error: Throwable ->
                                Observable.error(error)
                            }
                } else {
                    Observable.error(NoInternetExecption())
                }
            }
}

/*
 * Searches cities by name through SearchApi, but only when InternetManager reports a connection;
 * otherwise the stream fails with NoInternetExecption.
 */
package fm.mumo.music.domain.usecases

import fm.mumo.music.domain.workers.InternetManager
import fm.mumo.music.domain.workers.NoInternetExecption
import fm.mumo.music.domain.workers.SearchApi
import fm.mumo.music.entities.City

import io.reactivex.Observable

import javax.inject.Inject

class GetSearchedCitiesUseCaseImpl @Inject constructor(
    private val searchApi: SearchApi,
    private val internetManager: InternetManager
) : GetSearchedCitiesUseCase {

    override fun getSearchedCities(nameCity: String): Observable<List<City>> {
        // The check sits inside defer, so it runs again on every subscription.
        return Observable.defer {
            if (internetManager.hasInternetConnection())
                searchApi.searchCity(nameCity)
                    .onErrorResumeNext { error: Throwable -> Observable.error(error) }
            else
                Observable.error(NoInternetExecption())
        }
    }

}

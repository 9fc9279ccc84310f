/*
 * Drives a city-picker screen: typed text becomes debounced city searches, and their results and
 * loading flags go into one view-state LiveData that is pushed to the attached view. A text change
 * either resets the state or shows loading and feeds the trimmed query into an Rx subject, whose
 * single subscription delivers results on the main thread. Picking a listed city, or receiving a
 * device location after permission is granted, hands a City to the filter use case and closes the
 * screen with onBack. onViewAttached must run first, since it creates the subject.
 */
package fm.mumo.music.android.screens.locationSearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import fm.mumo.music.android.screens.locationSearch.viewState.LocationSearchViewState
import fm.mumo.music.android.screens.locationSearch.viewState.ViewHolderLocationSearchViewState
import fm.mumo.music.android.screens.mvp.MvpPresenter
import fm.mumo.music.domain.usecases.CityLocationFilterUseCase
import fm.mumo.music.domain.usecases.GetSearchedCitiesUseCase
import fm.mumo.music.entities.City
import fm.mumo.music.infra.location.LocationService
import fm.mumo.music.infra.location.LocationService.LocationModel
import fm.mumo.music.utils.BaseSchedulerProvider
import fm.mumo.music.utils.Logger
import fm.mumo.music.utils.extensions.baseSubscribe
import fm.mumo.music.utils.extensions.observeOnMainThread
import fm.mumo.music.utils.extensions.subscribeOnIo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LocationSearchPresenter @Inject constructor(
    private val searchedCitiesUseCase: GetSearchedCitiesUseCase,
    private val cityLocationFilterUseCase: CityLocationFilterUseCase,
    private val schedulerProvider: BaseSchedulerProvider,
    private val locationService: LocationService
) : MvpPresenter<LocationSearchView>() {

    /**
     * Created only in setupCityInputObserver, so a text change before the first onViewAttached
     * would throw on access.
     */
    private lateinit var cityInputSubject: BehaviorSubject<String>
    private val _viewState = MutableLiveData<LocationSearchViewState>()
    /**
     * Gate for late results: it is cleared when the query becomes blank, so a search that
     * completes afterwards does not overwrite the default state.
     */
    private var isSearchingCity = false
    val viewState: LiveData<LocationSearchViewState> = _viewState

    override fun onViewAttached(firstStart: Boolean) {
        super.onViewAttached(firstStart)

        // Setup runs only when the state is fresh; a reattach with a kept state reuses the
        // existing subject and observer.
        if (firstStart || _viewState.value == null) {
            _viewState.value = LocationSearchViewState.asDefault()
            updateViewState()
            setupCityInputObserver()
        }
    }

    private fun updateViewState() {
        // observeForever delivers the current value at once and stays registered regardless of any
        // lifecycle.
        viewState.observeForever {
            view?.updateViewState(it)
        }
    }

    private fun setupCityInputObserver() {
        cityInputSubject = BehaviorSubject.create()
        // Waits for typing to pause before searching; a newer keyword cancels the previous search
        cityInputSubject
            .debounce(800L, TimeUnit.MILLISECONDS, Schedulers.computation())
            .switchMap { keyword ->
                // A failed search shows no cities, as handleSearchedCitiesFailed does, and the
                // stream stays open for the next keyword.
                searchedCitiesUseCase.getSearchedCities(keyword)
                    .doOnError { Logger.e(it, "Error getting searched cities") }
                    .onErrorReturnItem(emptyList())
            }
            .subscribeOnIo()
            .observeOnMainThread()
            .subscribe(
                { handleSearchedCitiesSuccess(ArrayList(it)) },
                { error ->
                    Logger.e(error, "Error getting searched cities")
                    // Reaching here ends the subscription, so later keywords trigger no search.
                    handleSearchedCitiesFailed(error)
                }
            )
    }

    private fun fetchSearchedCities(nameStation: String) {
        // Loading shows at once, before the debounce delay; only a result or failure that arrives
        // while searching hides it.
        _viewState.value = viewState.value?.showLoading(true)
        cityInputSubject.onNext(nameStation)
    }

    private fun handleSearchedCitiesSuccess(cityListResult: List<City>) {
        if (!isSearchingCity) return
        val list = cityListResult.map { it.mapToCitySearchViewState() }
        _viewState.value = viewState.value?.showLoading(false)?.updateLocations(list)
    }

    private fun handleSearchedCitiesFailed(error: Throwable) {
        if (!isSearchingCity) return
        _viewState.value = viewState.value?.showLoading(false)?.updateLocations(listOf())
    }

    fun onCitySearchNameTextChange(text: CharSequence?) {
        val query = text?.toString() ?: ""
        // Null and whitespace-only input both reset the screen; otherwise "  Rio " is searched as
        // "Rio".
        if (query.trim().isEmpty()) {
            isSearchingCity = false
            _viewState.value = LocationSearchViewState.asDefault()
            return
        }
        isSearchingCity = true
        fetchSearchedCities(query.trim())
    }

    fun itemCitySearchSelected(item: ViewHolderLocationSearchViewState) {
        cityLocationFilterUseCase.cityFilterSelected(item.mapToCity())
        view?.onBack()
    }

    fun onLocationPermissionGranted() {
        _viewState.value = viewState.value?.showLoadingCurrentLocation(true)
        // On success the location becomes the city filter and the screen closes, so only the error
        // path hides the spinner.
        locationService.locationObservable.baseSubscribe(
            schedulerProvider.ui(),
            schedulerProvider.ui(),
            ::onGetLocationError,
            ::onGetLocationSuccess
        )
    }

    internal fun onGetLocationSuccess(locationModel: LocationModel) {
        cityLocationFilterUseCase.cityFilterSelected(locationModel.mapToCity())
        view?.onBack()
    }

    internal fun onGetLocationError(throwable: Throwable? = null) {
        _viewState.value = viewState.value?.showLoadingCurrentLocation(false)
    }

    companion object {
        private fun City.mapToCitySearchViewState(): ViewHolderLocationSearchViewState {
            return ViewHolderLocationSearchViewState(key, cityDescription, name, uf, latitude, longitude)
        }

        private fun ViewHolderLocationSearchViewState.mapToCity(): City {
            return City(key, city, latitude, longitude, uf)
        }

        /**
         * No key is passed, so a City built from a device location keeps the key default that City
         * declares.
         */
        private fun LocationModel.mapToCity(): City {
            return City(name = city, latitude = latitude, longitude = longitude, uf = uf)
        }
    }
}

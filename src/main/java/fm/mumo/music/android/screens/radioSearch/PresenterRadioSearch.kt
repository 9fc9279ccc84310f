/*
 * Runs a radio station search screen. Typed text is debounced and, together with an optional city
 * filter, drives paged station queries whose results go into a LiveData view state that the view
 * observes. Separately, it follows the media controller's current player model and state to show
 * or hide the mini player and to forward play and stop requests. onViewAttached must run before
 * any other call, because it creates userInputSubject, which the search methods read.
 */
package fm.mumo.music.android.screens.radioSearch

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import fm.mumo.music.R
import fm.mumo.music.android.screens.mvp.MvpPresenter
import fm.mumo.music.android.screens.radioSearch.viewState.RadioSearchViewState
import fm.mumo.music.android.screens.radioSearch.viewState.ViewHolderRadioSearchViewState
import fm.mumo.music.android.screens.radioSearch.viewState.ViewHolderRadioSearchViewState.Companion.mapToPlayerModel
import fm.mumo.music.domain.usecases.CityLocationFilterUseCase
import fm.mumo.music.domain.usecases.GetSearchedStationsUseCase
import fm.mumo.music.domain.workers.MediaControllerFacade
import fm.mumo.music.entities.PlayerState
import fm.mumo.music.entities.PlayerState.ERROR
import fm.mumo.music.entities.PlayerState.NONE
import fm.mumo.music.entities.PlayerState.PLAYING
import fm.mumo.music.entities.PlayerState.PREPARING
import fm.mumo.music.entities.PlayerState.RETRYING
import fm.mumo.music.entities.PlayerState.STOPPED
import fm.mumo.music.entities.Station
import fm.mumo.music.infra.persistence.AppCache
import fm.mumo.music.infra.persistence.AppPlayerCache
import fm.mumo.music.infra.player.PlayerModel
import fm.mumo.music.infra.player.browser.MediaControllerProvider
import fm.mumo.music.utils.Logger
import fm.mumo.music.utils.extensions.observeOnMainThread
import fm.mumo.music.utils.extensions.subscribeOnIo
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PresenterRadioSearch @Inject constructor(
    private val mediaControllerProvider: MediaControllerProvider,
    private val searchedStationsUseCase: GetSearchedStationsUseCase,
    private val cityLocationFilterUseCase: CityLocationFilterUseCase,
) : MvpPresenter<RadioSearchView>(), LifecycleObserver {

    /**
     * Created only in setupUserInputObserver, so shouldSearchRadioStations (default argument),
     * fetchRadioStations and searchNameChanged throw if used before the first onViewAttached.
     */
    private lateinit var userInputSubject: BehaviorSubject<String>
    /**
     * Page number sent with each query. It resets to FIRST_PAGE_NUMBER for a new query or filter,
     * rises in nextPageItems, and is rolled back when a page fails or comes back empty.
     */
    private var currentPage = FIRST_PAGE_NUMBER
    /**
     * Holds only the latest query; each new check or fetch disposes it first, so results of an
     * older query cannot overwrite newer ones.
     */
    private var searchDisposable: Disposable? = null
    private var mediaController: MediaControllerFacade? = null
    /**
     * Last model and state from either player subscription; read by the focus handler and the mini
     * player play/pause button.
     */
    private var playerStateCurrent: PlayerState = PlayerState.NONE
    private var playerModelCurrent: PlayerModel? = null
    private val _viewState = MutableLiveData<RadioSearchViewState>()
    val viewState: LiveData<RadioSearchViewState> = _viewState

    override fun onViewAttached(firstStart: Boolean) {
        super.onViewAttached(firstStart)

        // One-time setup, which also runs again if the state was lost. Later attaches skip it, so
        // the list, query and page are kept.
        if (firstStart || _viewState.value == null) {
            cityLocationFilterUseCase.resetFilter()
            _viewState.value = RadioSearchViewState.asDefault()
            updateViewState()
            setupUserInputObserver()
        }

        // Runs on every attach, so player subscriptions are built again each time.
        setupMediaController()
        checkLocationFilterState()
    }

    /**
     * Each controller emitted replaces the field, then starts a one-shot read of the current
     * player plus a continuous stream of updates.
     */
    private fun setupMediaController(): Disposable {
        return mediaControllerProvider.controllerObservable()
            .doOnNext {
                mediaController = it
                addDisposable(subscribePlayerStateCurrent(), true)
                addDisposable(subscribePlayerStateUpdates(), true)
            }
            .subscribe({}, { Logger.d("error") }, {})
    }

    private fun checkLocationFilterState() {
        // Acts only when the use case reports a newly chosen city; it then restarts paging and
        // shows the city description, or an empty label if the filter is null.
        if (!cityLocationFilterUseCase.isNewSelectedCity()) return

        val cityFilter = cityLocationFilterUseCase.cityFilter
        currentPage = FIRST_PAGE_NUMBER
        _viewState.value = viewState.value?.cityFilterSelected(cityFilter?.cityDescription.orEmpty())

        if (shouldSearchRadioStations()) {
            fetchRadioStations()
        }
    }

    /**
     * Decides and prepares the screen at once: it cancels any running query, then shows loading if
     * the trimmed name is non-empty or a city is selected, otherwise resets the whole state to
     * default, clearing the list. Example: "  " with no city trims to empty and returns false.
     */
    private fun shouldSearchRadioStations(radioNameSearch: String? = userInputSubject.value): Boolean {
        searchDisposable?.dispose()
        val shouldSearch = radioNameSearch?.trim().orEmpty().isNotEmpty() || cityLocationFilterUseCase.hasSelectedCity()

        if (shouldSearch) {
            _viewState.value = viewState.value?.showLoading(true)
        } else {
            _viewState.value = RadioSearchViewState.asDefault()
        }

        return shouldSearch
    }

    private fun fetchRadioStations(isPagination: Boolean = false) {
        // A new list per call, so every result this query delivers is appended and the accumulated
        // list is passed on.
        val listTemp = mutableListOf<Station>()

        searchDisposable?.dispose()
        searchDisposable = searchedStationsUseCase.getSearchedStations(
            nameStation = userInputSubject.value.orEmpty(),
            pageNumber = currentPage,
            longitude = cityLocationFilterUseCase.cityFilter?.longitude,
            latitude = cityLocationFilterUseCase.cityFilter?.latitude,
            cityName = cityLocationFilterUseCase.cityFilter?.name
        ).subscribeOnIo().observeOnMainThread().subscribe({
            listTemp.addAll(it)
            handleSearchedStationSuccess(listTemp, isPagination)
        }, {
            Logger.e(it, "Error getting radio stations")
            // A failed page is rolled back so the next scroll asks for it again. Example: page 3
            // fails, currentPage returns to 2, and the next nextPageItems requests 3.
            if (isPagination) {
                currentPage--
                _viewState.value = viewState.value?.showPaginationLoading(false)
            } else {
                handleSearchedStationFailed(it)
            }
        })
    }

    private fun subscribePlayerStateCurrent(): Disposable {
        // One-shot read of the current model and state. Any state other than NONE shows the mini
        // player before the usual state handling.
        return Single.zip(
            mediaController!!.currentPlayerModel,
            mediaController!!.getCurrentState(),
            { station, state -> Pair(station, state) }
        ).subscribe({ (station, state) ->
            if (state != NONE) view?.showBottomMiniPlayer()
            handleReceiverPlayerStateUpdates(station, state)
        }, {
            Logger.e(it, "Error subscribing Current State")
        })
    }

    private fun subscribePlayerStateUpdates(): Disposable {
        // combineLatest emits only once both streams have emitted, then again on every change of
        // either.
        return Observable.combineLatest(
            mediaController!!.playerModelObservable(), mediaController!!.playerStateObservable(),
            { station, playerState -> Pair(station, playerState) }
        ).subscribe { (station, playerState) ->
            handleReceiverPlayerStateUpdates(station, playerState)
        }
    }

    private fun subscribePlayerPlay(playerModel: PlayerModel) {
        AppPlayerCache.resetSkip()
        mediaController?.play(playerModel)?.subscribe({ radioSearchPlayed() }, { error ->
            Logger.e(error, "Error playing station")
        })?.let {
            addDisposable(it)
        }
    }

    private fun subscribePlayerStop() {
        mediaController?.let {
            addDisposable(it.stop().subscribe({}, { error ->
                Logger.e(error, "error on stop")
            }))
        }
    }

    private fun updateViewState() {
        // observeForever is not tied to a lifecycle; this is registered only during one-time
        // setup, and each state reaches the view only while one is attached.
        viewState.observeForever {
            view?.updateViewState(it)
        }
    }

    private fun setupUserInputObserver() {
        userInputSubject = BehaviorSubject.create()
        // Queries fire only after typing pauses for 800 ms; the instant loading or reset comes
        // from searchNameChanged.
        userInputSubject.debounce(800, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribeOnIo()
            .observeOnMainThread()
            .subscribe {
                if (shouldSearchRadioStations(it)) {
                    currentPage = FIRST_PAGE_NUMBER
                    fetchRadioStations()
                }
            }
    }

    private fun searchNameChanged(nameStation: String) {
        // Immediate pass: it cancels the running query and shows loading or the default state
        // straight away, before the debounced search runs.
        shouldSearchRadioStations(nameStation)
        userInputSubject.onNext(nameStation)
    }

    private fun handleSearchedStationFailed(error: Throwable) {
        // A failure on the first page clears the list and hides both loaders.
        _viewState.value = viewState.value?.showLoading(false)?.showPaginationLoading(false)?.updateStations(emptyList())
    }

    private fun handleSearchedStationSuccess(stationListResult: List<Station>, isPagination: Boolean = false) {
        val list = stationListResult.map { mapToRadioSearchViewState(it) }

        // A first-page result replaces the list and hides both loaders.
        if (!isPagination) {
            _viewState.value = viewState.value?.showLoading(false)?.showPaginationLoading(false)?.updateStations(list)
        } else {
            // An empty page means nothing more came back; the page is rolled back so a later
            // scroll asks for the same page again.
            if (list.isEmpty()) currentPage--

            _viewState.value = viewState.value?.showPaginationLoading(false)?.addPageStations(list)
        }
    }

    private fun handleReceiverPlayerStateUpdates(playerModel: PlayerModel, playerState: PlayerState) {
        playerModelCurrent = playerModel
        playerStateCurrent = playerState

        // The else branch covers NONE and any other state, hiding the mini player.
        when (playerState) {
            PLAYING -> playerPlaying(playerModel)
            STOPPED -> playerStopped(playerModel)
            ERROR -> playerError(playerModel)
            PREPARING -> playerPreparing(playerModel)
            RETRYING -> playerRetrying()
            else -> playerNone()
        }
    }

    private fun playerPlaying(playerModel: PlayerModel) {
        view?.showPlayerPlayingState(playerModel)
    }

    private fun playerStopped(playerModel: PlayerModel) {
        view?.showPlayerStoppedState(playerModel)
    }

    private fun playerError(playerModel: PlayerModel) {
        view?.showPlayerErrorState(playerModel)
    }

    private fun playerPreparing(playerModel: PlayerModel) {
        view?.showPlayerPreparingState(playerModel)
    }

    private fun playerRetrying() {
        view?.showPlayerRetryingState(R.string.label_status_retry_player, AppPlayerCache.retryCount)
    }

    private fun playerNone() {
        view?.hideBottomMiniPlayer()
    }

    private fun radioSearchPlayed() {
        view?.showBottomMiniPlayer()
    }

    // Public ---

    fun onRadioSearchNameTextChange(text: CharSequence?) {
        // A null text becomes an empty name; surrounding spaces are trimmed.
        searchNameChanged(text?.toString().orEmpty().trim())
    }

    fun onRadioSearchNameFocusChange(hasFocus: Boolean) {
        // With nothing loaded in the player, focus changes leave the mini player alone; otherwise
        // it hides while the field has focus.
        if (playerStateCurrent == NONE) return
        if (hasFocus) view?.hideBottomMiniPlayer() else view?.showBottomMiniPlayer()
    }

    fun isPaginationLoading(): Boolean {
        return _viewState.value?.isPaginationLoadingVisible ?: false
    }

    fun nextPageItems() {
        // Incremented before the fetch, which reads currentPage when it builds the query.
        currentPage++

        _viewState.value = viewState.value?.showPaginationLoading(true)
        fetchRadioStations(isPagination = true)
    }

    fun itemRadioSearchSelected(itemSelected: ViewHolderRadioSearchViewState) {
        val playerModelMapped = itemSelected.mapToPlayerModel()
        // A null hearted value is stored as false.
        AppCache.playingStationHearted = playerModelMapped.hearted ?: false
        subscribePlayerPlay(playerModelMapped)
    }

    fun onClickMiniPlayer() {
        view?.nextToNowPlayingActivity()
    }

    fun onClickPlayPauseMiniPlayer(toPlay: Boolean) {
        // Does nothing until a player model has been received from a subscription.
        playerModelCurrent?.run {
            if (toPlay) subscribePlayerPlay(this) else subscribePlayerStop()
        }
    }

    fun onClickRemoveFilter() {
        // The filter chip is reset before the use case, so the following check sees no city and
        // searches only if a name is present.
        _viewState.value = viewState.value?.showFilterDefault()

        cityLocationFilterUseCase.resetFilter()

        if (shouldSearchRadioStations()) {
            currentPage = FIRST_PAGE_NUMBER
            fetchRadioStations()
        }
    }

    companion object {
        private const val FIRST_PAGE_NUMBER = 1

        private fun mapToRadioSearchViewState(station: Station) = ViewHolderRadioSearchViewState(
            station.key,
            station.name,
            station.description,
            station.artWork,
            station.link,
            station.hearted,
            station.location?.city,
        )
    }
}

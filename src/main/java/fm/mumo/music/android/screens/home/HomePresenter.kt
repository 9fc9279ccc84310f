/*
 * Drives the home screen: it loads the user's sections (highlights, music categories, favorites,
 * local radios, news drops) and keeps the mini player in step with the media controller. On attach
 * it shows onboarding, checks the logged-in user's authorization, or reloads the sections
 * directly, and each loader pushes copies of its list to the view. Play, pause and stop clicks are
 * forwarded to the media controller once the provider has delivered one. The last player state and
 * content type received from the controller then decide pause versus stop, drop quit tracking and
 * which analytics events are sent.
 */
package fm.mumo.music.android.screens.home

import fm.mumo.music.R
import fm.mumo.music.android.parcelables.ParcelCategory
import fm.mumo.music.android.parcelables.ParcelDrop
import fm.mumo.music.android.parcelables.ParcelHighlight
import fm.mumo.music.android.parcelables.ParcelStation
import fm.mumo.music.android.screens.mvp.MvpPresenter
import fm.mumo.music.domain.usecases.AppReviewUseCase
import fm.mumo.music.domain.usecases.AuthUseCase
import fm.mumo.music.domain.usecases.GetNewsDropsUseCase
import fm.mumo.music.domain.usecases.GetStationsUseCase
import fm.mumo.music.domain.usecases.GetUserUseCase
import fm.mumo.music.domain.usecases.ManagerOnboarding
import fm.mumo.music.domain.workers.ApiException
import fm.mumo.music.domain.workers.DropsEventTracking
import fm.mumo.music.domain.workers.MediaControllerFacade
import fm.mumo.music.domain.workers.NoInternetExecption
import fm.mumo.music.domain.workers.PlayEventTracking
import fm.mumo.music.domain.workers.PushManager
import fm.mumo.music.entities.AuthorizationStatus
import fm.mumo.music.entities.Category
import fm.mumo.music.entities.PlayerState
import fm.mumo.music.infra.api.StationResult
import fm.mumo.music.infra.location.LocationService
import fm.mumo.music.infra.persistence.AppCache
import fm.mumo.music.infra.persistence.AppPlayerCache
import fm.mumo.music.infra.persistence.AuthCache
import fm.mumo.music.infra.player.PlayerModel
import fm.mumo.music.infra.player.PlayerModelType
import fm.mumo.music.infra.player.browser.MediaControllerProvider
import fm.mumo.music.infra.qualitativeAssessment.QualitativeAssessmentEvents
import fm.mumo.music.utils.BaseSchedulerProvider
import fm.mumo.music.utils.Logger
import fm.mumo.music.utils.extensions.getCurrentDateFormat
import fm.mumo.music.utils.extensions.baseSubscribe
import fm.mumo.music.utils.extensions.observeOnMainThread
import fm.mumo.music.utils.extensions.subscribeOnIo

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

import javax.inject.Inject

class HomePresenter @Inject constructor(
    private val stationsApi: GetStationsUseCase,
    private val authUseCase: AuthUseCase,
    private val newsDropsApi: GetNewsDropsUseCase,
    private val userApi: GetUserUseCase,
    private val pushManager: PushManager,
    private val mediaControllerProvider: MediaControllerProvider,
    private val appReviewUseCase: AppReviewUseCase,
    private val locationService: LocationService,
    private val schedulerProvider: BaseSchedulerProvider,
    private val dropsEventTracking: DropsEventTracking,
    private val qualitativeAssessmentEvents: QualitativeAssessmentEvents,
    private val playEventTracking: PlayEventTracking,
    private val managerOnboarding: ManagerOnboarding
) : MvpPresenter<HomeView>() {

    /**
     * Set only through setLocationPermission or gpsProviderDisabled. Both location flags start
     * false, so until setLocationPermission runs, setupSectionLocalRadio shows the permission
     * placeholder.
     */
    private var gpsIsEnabled: Boolean = false
    private var locationPermissionIsAllowed: Boolean = false
    /**
     * Null until the controller provider emits. Click handlers skip playback while it is null, but
     * the state subscriptions dereference it with !!, so they are only started after it is
     * assigned.
     */
    private var mediaController: MediaControllerFacade? = null
    /**
     * Kept so subscribeMediaControllerIfNeeded can tell whether the provider subscription is still
     * live.
     */
    private var mediaControllerDisposable: Disposable? = null
    /**
     * Last content type reported by the controller. It stays null until the first update, and
     * while null onClickPauseStop does nothing.
     */
    private var playingPlayerType: PlayerModelType? = null
    /**
     * Highlight swipes counted since the last highlight play event. It is sent as the highlight
     * position and then reset to 0.
     */
    private var swipeCountHighLights = 0

    /**
     * Last player state from onReceiveControllerUpdates. onClickPlay(station) reads it to decide
     * whether a drop was still playing.
     */
    var lastPlayerState: PlayerState = PlayerState.NONE

    /**
     * Presenter-owned section lists. Loaders clear and refill them, and the view only ever
     * receives ArrayList copies.
     */
    private val categories: ArrayList<ParcelCategory> = arrayListOf()
    private val highlights: ArrayList<ParcelHighlight> = arrayListOf()
    private val favorites: ArrayList<ParcelStation> = arrayListOf()
    private val localRadioList: ArrayList<ParcelStation> = arrayListOf()
    private val newsDropsList: ArrayList<ParcelDrop> = arrayListOf()

    // -1 until the liked stations have been loaded at least once
    private var likedStationsCount: Int = -1


    /**
     * Onboarding takes priority over everything else. A first start clears the qualitative
     * assessment cache and goes through the authorization check. Later attaches reload the
     * sections directly.
     */
    override fun onViewAttached(firstStart: Boolean) {
        super.onViewAttached(firstStart)

        // Runs on every attach, before any branch is chosen.
        AuthCache.clear()
        // Each attach listens for push messages; the detach disposes the subscription.
        addDisposable(subscribePushNotifications(), true)

        when {
            managerOnboarding.shouldBeShown() -> view?.goToOnboardingActivity()
            firstStart -> {
                qualitativeAssessmentEvents.clearCache()
                addDisposable(getAuthorizationUser())
            }
            else -> initApiCalls()
        }
    }

    /**
     * The user stream is handled in two stages: the item callback caches the user and carrier
     * data, and completion acts on the captured status. A user with a null status is treated as
     * AUTHORIZED.
     */
    private fun getAuthorizationUser(): Disposable {
        // Written in the item callback and read in the completion callback, so only the last
        // emitted status counts.
        var authorizationStatus: String = ""

        return userApi
            .getLoggedIn()
            .subscribeOnIo()
            .observeOnMainThread()
            .subscribe({ user ->
                authorizationStatus = user.authorizationStatus ?: AuthorizationStatus.AUTHORIZED.value
                AppCache.userKey = user.key
                AppCache.phoneNumber = user.phone
                user.carrier?.run {
                    AppCache.apply {
                        carrierArtPath = artPath
                        carrierDarkArtPath = darkArtPath
                        carrierKey = key
                        carrierName = name
                        carrierThemePrimary = theme?.primary
                        // this@run is needed here because inside AppCache.apply a bare hasTheme or
                        // loginType would resolve to AppCache's own property.
                        hasTheme = this@run.hasTheme
                        loginType = this@run.loginType
                    }
                }
            }, { error ->
                Logger.e(error, "Error getting user")
                // Failures never reach handleAuthorizationUserSuccess, so sections are not loaded
                // after an error.
                handleAuthorizationUserFailed(error)
            }, {
                handleAuthorizationUserSuccess(authorizationStatus)
            })
    }

    /**
     * ApiException is treated as an expired session: playback is stopped and the expired-token
     * message is shown.
     */
    private fun handleAuthorizationUserFailed(error: Throwable) {
        when (error){
            is NoInternetExecption -> view?.showInternetError()
            is ApiException -> handleExpiredTokenException()
            else -> view?.showErrorOnLoadState()
        }
    }

    /**
     * Runs after AppCache.phoneNumber was set from the emitted user, so the phone check sees fresh
     * data.
     */
    private fun handleAuthorizationUserSuccess(authorizationStatus: String) {
        // A missing phone logs the user out even when the status is AUTHORIZED.
        if(AppCache.phoneNumber.isNullOrEmpty()){
            logoutUser()
            return
        }

        // Statuses other than AUTHORIZED and EXPIRED leave the screen unchanged.
        if(authorizationStatus == AuthorizationStatus.AUTHORIZED.value){
            initApiCalls()

        }else if(authorizationStatus == AuthorizationStatus.EXPIRED.value){
            view?.goToAuthorizationActivity()
        }
    }

    /**
     * The same expired-token message is shown whether clearing the user info succeeds or fails.
     */
    private fun logoutUser(): Disposable {
        return authUseCase.clearUserInfo()
            .subscribe({ view?.showExpiredTokenException() },
                { view?.showExpiredTokenException() })
    }

    /**
     * Refreshes every home section. It is reached from non-first attaches and after a successful
     * authorization check.
     */
    private fun initApiCalls() {

        setupBrandImage()


        // Reload unless the count is known (not -1) and still matches the cached liked set. For
        // example, the first call has -1 and reloads, parseResult then stores 5 for 5 likes, and
        // the next call skips the reload unless the cache now holds a different number. This must
        // be computed before loadList, whose parseResult resets the count.
        val reloadLikedStations = !(likedStationsCount != -1 && likedStationsCount == AppCache.stationsLiked.size)


        // A review rule that was reached while the app was in the background is shown now and
        // marked as shown.
        appReviewUseCase.reviewRuleReachedInBackground()?.let {
            view?.showAppReview(it)
            appReviewUseCase.reviewShowed(it)
        }

        subscribeMediaControllerIfNeeded()
        // If the controller subscription was already live, its emission handler will not run
        // again, so the current state is re-read explicitly to refresh the mini player.
        if (mediaController != null) {
            addDisposable(subscribeCurrentState(), disposeWhenDetach = true)
        }

        // Refreshes carrier branding data on every section reload.
        addDisposable(getUser())

        // A liked-set change reloads both favorites and the full list, because parseResult is
        // where hearted flags and the liked cache are rebuilt.
        if (reloadLikedStations) {
            addDisposable(loadLikedStationsList())
            addDisposable(loadList())
        }

        // Covers the case where the liked count is unchanged but the category list was never
        // filled.
        if (categories.isEmpty() && !reloadLikedStations) {
            addDisposable(loadList())
        }

        setupSectionLocalRadio()

        // News drops are requested starting from the current date.
        addDisposable(loadNewsDropsList(getCurrentDateFormat()))

    }

    /**
     * The themed day/night art path is sent only when the carrier has a theme. Otherwise the view
     * receives null.
     */
    private fun setupBrandImage() {
        val carrierArtPath: String? = if (AppCache.hasTheme) {
            AppCache.carrierDayNightArtPath
        } else null
        view?.setupBrandImage(carrierArtPath)
    }


    /**
     * Rebuilds the controller subscription if it has ended and reruns the user authorization
     * check, which reloads the sections when authorized.
     */
    fun onRefresh() {
        // Must come before the authorization check so initApiCalls finds a live controller
        // subscription.
        subscribeMediaControllerIfNeeded()
        addDisposable(getAuthorizationUser())
    }

    /**
     * Push messages go straight to the view. Errors are only logged.
     */
    private fun subscribePushNotifications(): Disposable {
        return pushManager.emissions()
                .subscribe({
                    view?.showPushMessage(it)
                }, {
                    Logger.e(it, "error on receive push notification")
                })
    }

    private fun subscribeMediaControllerIfNeeded() {
        // A null disposable gives null, not false, so the first call subscribes. A disposed one is
        // rebuilt as well. A live one is kept.
        if (mediaControllerDisposable?.isDisposed == false) return
        val disposable = subscribeMediaController()
        mediaControllerDisposable = disposable
        // Disposed on detach, which lets the next attach or refresh rebuild it through the check
        // above.
        addDisposable(disposable, disposeWhenDetach = true)
    }

    /**
     * Each controller emission becomes the active controller and starts the review, current-state
     * and state-update subscriptions, all disposed on detach. Provider errors are only logged.
     */
    private fun subscribeMediaController(): Disposable {
        return mediaControllerProvider.controllerObservable()
                .doOnNext { mediaControllerFacade: MediaControllerFacade ->
                    mediaController = mediaControllerFacade
                    // Clicks are enabled only once a controller exists. subscribeStateUpdates
                    // disables them again when its stream ends.
                    view?.enableClicks()
                    addDisposable(subscribeAppReviewRuleReached(), disposeWhenDetach = true)
                    addDisposable(subscribeCurrentState(), disposeWhenDetach = true)
                    addDisposable(subscribeStateUpdates(), disposeWhenDetach = true)
                }
                .subscribe({}, { // onError
                    Logger.d("error")
                }, {})
    }


    /**
     * Review prompts fired while the screen is attached are shown on the main thread and then
     * marked as shown.
     */
    private fun subscribeAppReviewRuleReached(): Disposable {
        return appReviewUseCase.reviewRuleReached()
                .observeOnMainThread()
                .subscribe {
                    view?.showAppReview(it)
                    appReviewUseCase.reviewShowed(it)
                }
    }

    /**
     * combineLatest waits until both the model and the state have emitted once, then re-emits the
     * pair whenever either one changes. An error or completion disables clicks.
     */
    private fun subscribeStateUpdates(): Disposable {
        return Observable.combineLatest(mediaController!!.playerModelObservable(),
                mediaController!!.playerStateObservable(),
                BiFunction<PlayerModel, PlayerState, Pair<PlayerModel, PlayerState>> { playerModel: PlayerModel, player1: PlayerState ->
                    Pair(playerModel, player1)
                })
                .subscribe({ (first, second) -> onReceiveControllerUpdates(first, second) }, { view?.disableClicks() }, { view?.disableClicks() })
    }

    /**
     * One-shot snapshot of the current model and state. zip emits only after both Singles succeed.
     */
    private fun subscribeCurrentState(): Disposable {
        return Single.zip(mediaController!!.currentPlayerModel,
                mediaController!!.getCurrentState(),
                { playerModel: PlayerModel, player: PlayerState -> Pair(playerModel, player) })
                .subscribe({ (first, second) ->
                    if (second == PlayerState.NONE) {
                        // With no active content, the mini player controls are not reconfigured.
                        view?.showNoneState()
                    } else {
                        // Controls are chosen before the state handler runs, so the view has the
                        // right button set when it shows the state.
                        setupMiniPlayerControls(first.playerModelType)
                        onReceiveControllerUpdates(first, second)
                    }
                }, {
                    Logger.e(it, "Error subscribing Current State")
                })
    }

    /**
     * A missing type falls back to the station (default) controls.
     */
    private fun setupMiniPlayerControls(playerModelType: PlayerModelType?) {
        when(playerModelType){
            PlayerModelType.Drop -> view?.showMiniPlayerDropControls()
            PlayerModelType.Station -> view?.showMiniPlayerDefaultControls()
            null -> view?.showMiniPlayerDefaultControls()
        }
    }

    /**
     * Records the state and content type first, so the click and destroy handlers see the latest
     * values even for SEEK_TO, which triggers no view change.
     */
    private fun onReceiveControllerUpdates(playerModel: PlayerModel, state: PlayerState) {
        lastPlayerState = state
        playingPlayerType = playerModel.playerModelType
        when (state) {
            PlayerState.PLAYING -> {
                // The review use case is told about playback only when the model has a name.
                playerModel.name?.run(appReviewUseCase::playing)
                view?.showPlayingState(playerModel)
            }
            PlayerState.STOPPED -> {
                appReviewUseCase.stoppedPlaying()
                view?.showPlayerStoppedState(playerModel)
            }
            PlayerState.PAUSED -> {
                view?.showPlayerStoppedState(playerModel)
                // Pausing is reported to qualitative assessment as stopping a news drop, with a
                // null name sent as an empty string.
                qualitativeAssessmentEvents.stopNewsDrop(playerModel.name ?: "")


            }
            PlayerState.PREPARING -> { view?.showPreparingState(playerModel) }
            PlayerState.RETRYING -> {

                view?.showPreparingState(playerModel)
                // The retry label uses the retry count held in AppPlayerCache at the moment this
                // state arrives.
                view?.showRetryStatusPlayerLabel(R.string.label_status_retry_player, AppPlayerCache.retryCount)

            }
            PlayerState.ERROR -> {
                appReviewUseCase.stoppedPlaying()
                view?.showPlayerErrorState(playerModel)
            }
            PlayerState.NONE -> {
                view?.showNoneState()
            }
            PlayerState.SEEK_TO -> {}
        }
    }

    /**
     * Playback tracking is closed before super.onDestroyed. A drop quit is reported whenever the
     * last content type was a drop, at the current position, or 0 if there is no controller.
     */
    override fun onDestroyed() {
        appReviewUseCase.stoppedPlaying()
        playEventTracking.stopContent(isKillApp = true)
        if(playingPlayerType == PlayerModelType.Drop){
            val positionSeconds = mediaController?.getCurrentTimeSeconds() ?: 0
            dropsEventTracking.quitDrop(quitDropTime = positionSeconds)
        }

        super.onDestroyed()
    }

    /**
     * The mini player switches to station controls before playback starts, so the view does not
     * wait for the controller update.
     */
    fun onClickPlay(station: ParcelStation) {

        setupMiniPlayerControls(PlayerModelType.Station )

        // Stations without a section tag are played without a play event.
        station.homeSectionType?.let { sendPlayEvent(station, it) }

        // A drop that is still playing is reported as quit at its current position before the
        // station replaces it. A paused or stopped drop is not reported.
        if (playingPlayerType != null && playingPlayerType == PlayerModelType.Drop && lastPlayerState == PlayerState.PLAYING) {
            val positionSeconds = mediaController?.getCurrentTimeSeconds() ?: 0
            dropsEventTracking.quitDrop(quitDropTime = positionSeconds)
        }

        AppCache.playingStationHearted = station.hearted
        // The skip list is replaced with just this station.
        AppPlayerCache.apply {
            stationsToSkip = arrayListOf(station.toStation())
        }

        // Without a controller nothing plays and no disposable is added.
        mediaController
            ?.play(station.toPlayerModel())
            ?.subscribe({}, {
                    Logger.e(it, "error on start new playlist")
            })
            ?.let { addDisposable(it) }
    }

    /**
     * Chooses the analytics call by the section the station came from, sending null names and keys
     * as empty strings. SectionDrops has no branch here, so it sends nothing.
     */
    private fun sendPlayEvent(station: ParcelStation, homeSectionType: HomeSectionType) {

        when {
            homeSectionType == HomeSectionType.SectionFavorites -> playEventTracking.playFavorites(stationName = station.name ?: "")
            homeSectionType == HomeSectionType.SectionLocalRadio -> playEventTracking.playLocalStations(stationName = station.name ?: "")
            homeSectionType == HomeSectionType.SectionMusicalStations -> playEventTracking.playMusicalStations(stationName = station.name ?: "", category = station.categoryName)
            homeSectionType == HomeSectionType.SectionHighlights -> {

                playEventTracking.playHighlights(
                    highlightId = station.key ?: "",
                    highlightPosition = swipeCountHighLights.toString(),
                    stationName = station.name ?: ""
                )
                // Reset so the next highlight play reports only the swipes made after this one.
                // For example, three swipes then a play send "3", and the counter goes back to 0.
                swipeCountHighLights = 0
            }
        }

    }

    fun onClickPlay(drop: ParcelDrop) {
        // The drop is stored in the player cache before playback starts.
        AppPlayerCache.dropPlaying = drop
        setupMiniPlayerControls(PlayerModelType.Drop)

        dropsEventTracking.playDrop(drop.title ?: "")

        mediaController
            ?.play(drop.toPlayerModel())
            ?.subscribe({}, {
                    Logger.e(it, "error on start new playlist")
            })
            ?.let { addDisposable(it) }
    }

    /**
     * Resumes whatever the controller currently holds, with no new model.
     */
    fun onClickPlay() {
        mediaController?.run {
            addDisposable(play()
                .subscribe({}, {
                        Logger.e(it, "error on play")
                }))
        }
    }

    /**
     * Drops are paused so they can resume, and stations are stopped. With no type received yet,
     * the click does nothing.
     */
    fun onClickPauseStop() {

        if(playingPlayerType == PlayerModelType.Drop){
            onPausePlayer()
        }else if(playingPlayerType == PlayerModelType.Station){
            onStopPlayer()
        }
    }

    private fun onPausePlayer() {
        mediaController?.run {
            addDisposable(pause()
                .subscribe({}, {
                        Logger.e(it, "error on pause")
                }))
        }
    }

    private fun onStopPlayer() {
        mediaController?.run {
            addDisposable(stop()
                .subscribe({}, {
                        Logger.e(it, "error on pause")
                }))
        }
    }

    /**
     * Refreshes only the carrier fields from the logged-in user. Unlike the authorization check,
     * it leaves the user key, phone and login type untouched and only logs errors.
     */
    private fun getUser(): Disposable {
        return userApi
            .getLoggedIn()
            .subscribeOnIo()
            .observeOnMainThread()
            .subscribe({
                it.carrier?.run {
                    AppCache.apply {
                        carrierArtPath = this@run.artPath
                        carrierDarkArtPath = this@run.darkArtPath
                        carrierKey = this@run.key
                        carrierName = this@run.name
                        carrierThemePrimary = this@run.theme?.primary
                        hasTheme = this@run.hasTheme
                    }
                }
            }, {
                Logger.e(it, "Error getting user")
            })
    }

    private fun loadList(): Disposable {
        return stationsApi.getAll()
            .subscribeOnIo()
            .doOnSubscribe {
                // Loaders appear and the old lists are emptied as soon as the request is
                // subscribed, so a reload never appends to stale data.
                view?.showLoadingHighlightsSection(true)
                view?.showLoadingStationSection(true)
                categories.clear()
                highlights.clear()
            }
            .observeOnMainThread()
            .map { parseResult(it) }
            .subscribe({
                // Items may arrive more than once. Each one is appended, and the view is updated
                // only on completion.
                highlights.addAll(it.highlights)
                categories.addAll(it.categories)
            }, { error ->
                Logger.e(error, "Error loading station lists")
                // On error the partially filled lists are not pushed to the view, and only the
                // loaders and an error message are shown.
                view?.showLoadingHighlightsSection(false)
                view?.showLoadingStationSection(false)
                if (error is NoInternetExecption) {
                    view?.showInternetError()

                } else if (error is ApiException) {
                    handleExpiredTokenException()

                } else
                    view?.showErrorOnLoadState()

            }, {
                view?.showLoadingHighlightsSection(false)
                view?.showLoadingStationSection(false)
                // Copies are passed so later clears and refills do not change the lists the view
                // holds.
                view?.updateCategories(ArrayList(categories))
                view?.updateHighlights(ArrayList(highlights))
            })
    }

    /**
     * Turns the API result into display lists and, as a side effect, rebuilds the liked-station
     * cache and hearted flags.
     */
    private fun parseResult(stationResult: StationResult): Result {

        // Runs inside map, downstream of observeOnMainThread, so these AppCache and count writes
        // happen on the main thread. Afterwards the count equals the cache size, so the next initApiCalls
        // skips the reload until the liked set changes.
        likedStationsCount = 0
        AppCache.stationsLiked.clear()
        // A null likes list counts as zero likes, so the cache ends up empty and the count becomes
        // 0.
        val likedStations = stationResult.userLikes.likes?.map { it.key } ?: emptyList()
        AppCache.stationsLiked.addAll(likedStations)
        likedStationsCount = likedStations.size

        // find marks only the first station with a matching key.
        likedStations.forEach { liked ->
            stationResult.stations.find { it.key == liked } ?.hearted = true
        }

        val highlights =
            stationResult.highlights.map { ParcelHighlight(it) }

        // Categories with a null or empty station list are dropped. Station keys with no matching
        // station are skipped by mapNotNull.
        val categories = mutableListOf<ParcelCategory>().also { list ->
            list.addAll(
                    stationResult.categories
                            .filter { it.stationList?.isNotEmpty() == true }
                            .map { category ->
                                val stations = category.stationList!!.mapNotNull { c ->
                                    stationResult.stations.find { it.key == c }?.run {
                                        // The shared station object gets this category name before
                                        // it is wrapped.
                                        this.category = Category(category.name)
                                        ParcelStation(station = this).apply {
                                                homeSectionType = HomeSectionType.SectionMusicalStations
                                        }
                                    }
                                }
                                ParcelCategory(category, stations)
                            }
            )

            // This is taken before the extra category is added. With three kept categories
            // lastIndex is 2, so the appended entry gets order 2. With none kept it gets -1.
            val lastIndex = list.lastIndex

            // The "Todas" entry lists every station in the result, sorted by name, whether or not
            // the station appears in a category.
            list.add(
                    ParcelCategory(
                            "Todas",
                            key = "todas",
                            order = lastIndex,
                            stationList = stationResult.stations
                                    .map {
                                        // Runs after the category pass, so each station object
                                        // ends up with category "Todas".
                                        it.category = Category("Todas")
                                        ParcelStation(station = it).apply {
                                            homeSectionType = HomeSectionType.SectionMusicalStations
                                        }
                                    }.sortedBy {
                                        it.name
                                    }
                    )
            )
        }

        return Result(
            categories = categories,
            highlights = highlights
        )
    }

    /**
     * Playback is stopped before the message is shown.
     */
    private fun handleExpiredTokenException() {
        mediaController?.run {
            addDisposable(stop()
                .subscribe({}, {
                        Logger.e(it, "error on pause")
                }))
        }
        view?.showExpiredTokenException()
    }

    /**
     * Carries parseResult's output from the map step to the subscriber.
     */
    private class Result(val categories: List<ParcelCategory>, val highlights: List<ParcelHighlight>)

    /**
     * Only stores the flags. They take effect on the next setupSectionLocalRadio, run from
     * initApiCalls.
     */
    fun setLocationPermission(locationPermissionIsAllowed: Boolean, gpsIsEnabled: Boolean) {
        this.locationPermissionIsAllowed = locationPermissionIsAllowed
        this.gpsIsEnabled = gpsIsEnabled
    }

    /**
     * With permission, GPS off gives the GPS placeholder and GPS on requests a location. Without
     * permission the permission placeholder is shown whatever the GPS state.
     */
    private fun setupSectionLocalRadio() {
        when{
            gpsIsEnabled.not() && locationPermissionIsAllowed -> { gpsProviderDisabled() }
            locationPermissionIsAllowed -> { onLocationPermissionGranted() }
            else -> { onLocationPermissionDenied() }
        }
    }

    /**
     * Empties the local radio list in the view, and records GPS as off so later reloads keep this
     * placeholder until setLocationPermission says otherwise.
     */
    fun gpsProviderDisabled() {
        localRadioList.clear()
        view?.updateLocalRadioList(ArrayList(localRadioList))
        gpsIsEnabled = false
        view?.showLoadingLocalRadioSection(false)
        view?.showCardPlaceholderLocalRadioSection(
            showCardPlaceholder = true,
            messageResource = R.string.message_placeholder_section_local_radio_gps_disabled,
            showButtonCardPlaceholder = true,
            textResourceButton = R.string.button_enabled_gps
        )

    }

    /**
     * The placeholder is hidden and the loader shown while the location is awaited, with both
     * scheduler arguments set to the UI scheduler. The location result goes to
     * onGetLocationSuccess and failures go to onGetLocationError.
     */
    fun onLocationPermissionGranted() {
        view?.showCardPlaceholderLocalRadioSection(false)
        view?.showLoadingLocalRadioSection(true)
        locationService.locationObservable
            .baseSubscribe(schedulerProvider.ui(), schedulerProvider.ui(), ::onGetLocationError, ::onGetLocationSuccess)
    }

    fun onLocationPermissionDenied() {
        view?.showLoadingLocalRadioSection(false)
        view?.showCardPlaceholderLocalRadioSection(
            showCardPlaceholder = true,
            messageResource = R.string.message_placeholder_section_local_radio_location_permission,
            showButtonCardPlaceholder = true,
            textResourceButton = R.string.button_allow
        )

    }

    /**
     * The local radio request uses the received coordinates and is disposed on detach.
     */
    internal fun onGetLocationSuccess(locationModel: LocationService.LocationModel) {
        addDisposable(loadLocalRadioList(
            longitude = locationModel.longitude,
            latitude = locationModel.latitude
        ), disposeWhenDetach = true)
    }

    /**
     * The throwable defaults to null so loadLocalRadioList's error path can reuse this without
     * passing one.
     */
    internal fun onGetLocationError(throwable: Throwable? = null) {
        view?.showLoadingLocalRadioSection(false)
        view?.showCardPlaceholderLocalRadioSection(
            showCardPlaceholder = true,
            messageResource = R.string.message_placeholder_section_local_radio_no_result,
            showButtonCardPlaceholder = false
        )

    }

    /**
     * The list is cleared at subscription and filled per emission. A null station list adds
     * nothing.
     */
    private fun loadLocalRadioList(longitude: Float, latitude: Float) : Disposable {
        return stationsApi.getLocalRadio(longitude, latitude)
            .subscribeOnIo()
            .doOnSubscribe {
                localRadioList.clear()
            }
            .observeOnMainThread()
            .subscribe({
                localRadioList.addAll(
                    it
                        .localStations
                        ?.map { fakeResponse ->

                            ParcelStation(fakeResponse).apply {
                                homeSectionType = HomeSectionType.SectionLocalRadio
                            }
                        } ?: emptyList()
                )
            }, { error ->

                Logger.e(error, "Error loading local radio list")
                // On error the no-result placeholder is shown and the view gets an empty list.
                onGetLocationError()
                view?.updateLocalRadioList(ArrayList())
            }, {
                view?.showLoadingLocalRadioSection(false)

                // When there are results, the item from ParcelStation.asItemFake() is appended.
                // For example, four stations reach the view as five items with the placeholder
                // hidden, while zero stations show the no-result placeholder.
                if (localRadioList.isNotEmpty())
                    localRadioList.add(ParcelStation.asItemFake())

                view?.updateLocalRadioList(ArrayList(localRadioList))
                view?.showCardPlaceholderLocalRadioSection(
                    localRadioList.isEmpty(),
                    R.string.message_placeholder_section_local_radio_no_result,
                    false
                )
            })
    }

    /**
     * Favorites are cleared when the request is subscribed. On error the view still receives
     * whatever was collected, possibly nothing, so the loader is not left showing.
     */
    private fun loadLikedStationsList() : Disposable {
        return stationsApi.getLikedStations()
            .subscribeOnIo()
            .observeOnMainThread()
            .doOnSubscribe {
                view?.showLoadingFavoriteSection(true)
                favorites.clear()
            }
            .subscribe({
                favorites.addAll(
                    it
                        .getLikedStations
                        ?.map { fakeResponse ->

                            ParcelStation(fakeResponse).apply {
                                homeSectionType = HomeSectionType.SectionFavorites
                            }
                        } ?: emptyList()
                )
            }, { error ->
                Logger.e(error, "Error loading liked stations list")
                view?.showLoadingFavoriteSection(false)
                view?.updateFavorites(ArrayList(favorites))
            }, {
                view?.showLoadingFavoriteSection(false)
                view?.updateFavorites(ArrayList(favorites))
            })
    }

    private fun loadNewsDropsList(startDate: String) : Disposable {
        return newsDropsApi.getNewsDrops(startDate)
            .subscribeOnIo()
            .doOnSubscribe {
                view?.showLoadingNewsDropsSection(true)
            }
            .observeOnMainThread()
            .subscribe({
                // Cleared per emission rather than at subscription, so each emission replaces the
                // drops and an error keeps the previous ones.
                newsDropsList.clear()

                // Drops from every news group are flattened into one list. Each drop is marked
                // listened when its audio URL is in the cached set of listened URLs.
                it.getNewsDrops?.forEach {

                    newsDropsList.addAll( it.drops?.map { drop ->
                        val dropUrlListened = AppPlayerCache.dropsUrlListened.contains(drop.audio?.url)
                        ParcelDrop(drop, dropUrlListened)
                    } ?: emptyList())
                }

            }, { error ->
                Logger.e(error, "Error loading news drops list")
                // After an error the section is shown or hidden based on the drops held from the
                // last successful emission, without pushing a new list.
                view?.showLoadingNewsDropsSection(false)
                view?.showHideNewsDropsSection(newsDropsList.isNotEmpty())
            }, {
                view?.showLoadingNewsDropsSection(false)
                // The section is hidden when no drops were received.
                view?.updateNewsDrops(ArrayList(newsDropsList))
                view?.showHideNewsDropsSection(newsDropsList.isNotEmpty())
            })
    }

    /**
     * Called for each highlight swipe. The count is sent and reset by the next highlight play
     * event.
     */
    fun highLightSwiped(){
        swipeCountHighLights++
    }

    /**
     * Tags each ParcelStation with the home section it came from. sendPlayEvent uses the tag to
     * choose the analytics call.
     */
    sealed class HomeSectionType {
        object SectionHighlights : HomeSectionType()
        object SectionDrops : HomeSectionType()
        object SectionFavorites : HomeSectionType()
        object SectionLocalRadio : HomeSectionType()
        object SectionMusicalStations : HomeSectionType()
    }
}

/*
 * Drives the now playing screen from the media controller. On attach it subscribes to the
 * controller provider, then, per controller, to a one-off snapshot and to combined model and state
 * updates. All of these feed onReceiveControllerUpdates. The first report that carries a media
 * name picks drop mode (one card, seek bar polled each second) or station mode (skip list kept in
 * AppPlayerCache and possibly fetched from getSkipStationsUseCase). View actions change the cache
 * and ask the controller to play. Each change to the main view state goes through render, which
 * keeps viewState and the view in step.
 */
package fm.mumo.music.android.screens.playing

import fm.mumo.music.R
import fm.mumo.music.android.screens.mvp.MvpPresenter
import fm.mumo.music.android.screens.playing.viewState.ContentCardNowPlayingViewState
import fm.mumo.music.android.screens.playing.viewState.NowPlayingViewState
import fm.mumo.music.android.screens.playing.viewState.PlayerActionButtonViewState.StateActionType
import fm.mumo.music.android.screens.playing.viewState.SeekBarViewState
import fm.mumo.music.android.screens.widgets.OnboardingViewState
import fm.mumo.music.domain.usecases.GetSkipStationsUseCase
import fm.mumo.music.domain.usecases.LoveStationsUseCase
import fm.mumo.music.domain.usecases.ManagerSkipStationsOnboardingUseCase
import fm.mumo.music.domain.workers.DropsEventTracking
import fm.mumo.music.domain.workers.LoveApi
import fm.mumo.music.domain.workers.MediaControllerFacade
import fm.mumo.music.domain.workers.SkipEventTracking
import fm.mumo.music.entities.PlayerState
import fm.mumo.music.entities.Station
import fm.mumo.music.infra.persistence.AppCache
import fm.mumo.music.infra.persistence.AppPlayerCache
import fm.mumo.music.infra.player.PlayerModel
import fm.mumo.music.infra.player.PlayerModelType
import fm.mumo.music.infra.player.browser.MediaControllerProvider
import fm.mumo.music.infra.qualitativeAssessment.QualitativeAssessmentEvents
import fm.mumo.music.utils.Logger
import fm.mumo.music.utils.extensions.observeOnMainThread
import fm.mumo.music.utils.extensions.percentOf
import fm.mumo.music.utils.extensions.subscribeOnIo

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Presenter for the now playing screen. A station shows the skip list as swipeable cards, a drop
 * shows a single card with a seek bar. The skip list lives in AppPlayerCache, shared with the
 * player service's skip actions.
 */
class NowPlayingPresenter @Inject constructor(
    private val mediaControllerProvider: MediaControllerProvider,
    private val loveStationsUseCase: LoveStationsUseCase,
    private val loveEventTracking: LoveApi,
    private val dropsEventTracking: DropsEventTracking,
    private val qualitativeAssessmentEvents: QualitativeAssessmentEvents,
    private val getSkipStationsUseCase: GetSkipStationsUseCase,
    private val onboardingUseCase: ManagerSkipStationsOnboardingUseCase,
    private val skipEventTracking: SkipEventTracking
) : MvpPresenter<NowPlayingView>() {

    /**
     * Null until the provider emits. The play, player action, seek and poll paths return early or
     * do nothing until then.
     */
    private var mediaController: MediaControllerFacade? = null
    /**
     * Null also means the screen has not been built. onReceiveControllerUpdates builds it only
     * then, and onViewAttached re-sends only a built state.
     */
    private var viewState: NowPlayingViewState? = null
    private var seekBarViewState: SeekBarViewState = SeekBarViewState.asHidden()
    private var onboardingViewState: OnboardingViewState = OnboardingViewState.asHidden()
    /**
     * Read by the seek bar poll, which advances progress only while this is PLAYING.
     */
    private var playerStateCurrent: PlayerState = PlayerState.NONE
    private var isDrop = false
    /**
     * True between the start and the end of a seek bar drag, so the poll leaves the thumb alone.
     */
    private var isSeeking = false
    /**
     * Index in AppPlayerCache.stationsToSkip of the station shown.
     */
    private var positionCurrent = 0

    /**
     * Subscriptions start on each attach, while states built earlier are re-sent first so the view
     * is filled before any new report arrives.
     */
    override fun onViewAttached(firstStart: Boolean) {
        super.onViewAttached(firstStart)

        // After a configuration change the states built before are shown again.
        viewState?.let {
            view?.updateViewState(it)
            view?.scrollStationListToPosition(positionCurrent)
        }
        view?.updateSeekBarViewState(seekBarViewState)
        view?.updateOnboardingSkipStationsViewState(onboardingViewState)

        addDisposable(subscribeMediaController(), true)
        addDisposable(subscribeSeekBarUpdates(), true)
    }

    private fun subscribeMediaController(): Disposable {
        // Each controller emitted adds its own two subscriptions. The zip gives one immediate
        // snapshot, while combineLatest emits only after both of its streams have produced a
        // value.
        return mediaControllerProvider.controllerObservable()
            .subscribe({ controller ->
                mediaController = controller
                addDisposable(subscribeCurrentState(controller), true)
                addDisposable(subscribeStateUpdates(controller), true)
            }, {
                Logger.e(it, "error on media controller")
            })
    }

    private fun subscribeCurrentState(controller: MediaControllerFacade): Disposable {
        return Single.zip(controller.currentPlayerModel,
            controller.getCurrentState(),
            BiFunction<PlayerModel, PlayerState, Pair<PlayerModel, PlayerState>> { playerModel, state -> Pair(playerModel, state) })
            .subscribe({ (playerModel, state) ->
                onReceiveControllerUpdates(playerModel, state)
            }, {
                Logger.e(it, "Error subscribing Current State")
            })
    }

    private fun subscribeStateUpdates(controller: MediaControllerFacade): Disposable {
        return Observable.combineLatest(controller.playerModelObservable(),
            controller.playerStateObservable(),
            BiFunction<PlayerModel, PlayerState, Pair<PlayerModel, PlayerState>> { playerModel, state -> Pair(playerModel, state) })
            .subscribe({ (playerModel, state) ->
                onReceiveControllerUpdates(playerModel, state)
            }, {
                Logger.e(it, "Error subscribing State Updates")
            })
    }

    /**
     * Polls the drop position once a second while it plays; stations keep the seek bar hidden.
     */
    private fun subscribeSeekBarUpdates(): Disposable {
        // Ticks on the main thread, so updateSeekBar can touch the view directly. It ticks in
        // station mode too, but updateSeekBar then returns at once.
        return Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe { updateSeekBar() }
    }

    private fun updateSeekBar() {
        val controller = mediaController ?: return
        // Progress moves only for a playing drop that is not being dragged. Paused, preparing or
        // error states freeze the thumb.
        if (!isDrop || isSeeking || playerStateCurrent != PlayerState.PLAYING) return

        seekBarViewState = seekBarViewState.updateProgress(
            controller.getDurationTimeSeconds(),
            controller.getCurrentTimeSeconds(),
            controller.getCurrentTimeLabel(),
            controller.getRemainingTimeLabel()
        )
        view?.updateSeekBarViewState(seekBarViewState)
    }

    private fun setupScreen(playerModel: PlayerModel) {
        // Decided once, from the first media that builds the screen, and read by the poll, the
        // seek and the skip paths.
        isDrop = playerModel.playerModelType == PlayerModelType.Drop

        if (isDrop) {
            render(NowPlayingViewState.buildAsDropControls(
                playerModel.dateDrop.orEmpty(),
                AppCache.playingPlayerCreditsDrop.orEmpty(),
                playerModel.artWork.orEmpty()
            ))
            // Replaces the hidden starting state with a default one, which the next poll fills
            // with duration, time and labels.
            seekBarViewState = SeekBarViewState()
            view?.updateSeekBarViewState(seekBarViewState)
        } else {
            setupStationList(playerModel)
        }
    }

    /**
     * Reuses the cached skip list when the playing station is its current entry, otherwise
     * starts a new list from the playing station and fetches the rest.
     */
    private fun setupStationList(playerModel: PlayerModel) {
        val stations = AppPlayerCache.stationsToSkip
        val position = AppPlayerCache.positionSkipListCurrent
        val stationHearted = AppCache.playingStationHearted || isLiked(playerModel.key)

        // Reuse needs more than one cached station and the cached position pointing at the playing
        // key. For example, [A, B, C] at position 1 while B plays reuses all three cards and shows
        // card 1. Playing D, or a list holding only A, rebuilds and fetches again.
        if (stations.size > 1 && stations.getOrNull(position)?.key == playerModel.key) {
            positionCurrent = position
            val cards = stations.mapIndexed { index, station -> mapToCard(index, station) }
            render(NowPlayingViewState.buildAsStationControls(playerModel.name.orEmpty(), cards[position], stationHearted)
                .copy(stationListViewState = cards)
                .updateSkipButtons(position))
            view?.scrollStationListToPosition(position)
        } else {
            val station = mapToStation(playerModel, stationHearted)
            AppPlayerCache.resetSkip()
            AppPlayerCache.stationsToSkip = arrayListOf(station)
            // The new list has one entry, so position 0 is the playing station. The render carries
            // only that card until the fetch returns.
            positionCurrent = 0
            render(NowPlayingViewState.buildAsStationControls(playerModel.name.orEmpty(), mapToCard(0, station), stationHearted))
            // A station without a key fetches nothing, so its list stays at one card and nothing
            // can be skipped to.
            station.key?.let { addDisposable(loadSkipStations(station, it)) }
        }
    }

    private fun loadSkipStations(origin: Station, stationKey: String): Disposable {
        return getSkipStationsUseCase.getSkipStations(stationKey)
            .subscribeOnIo()
            .observeOnMainThread()
            .subscribe({
                handleSkipStations(origin, it)
            }, {
                Logger.e(it, "Error loading skip stations")
            })
    }

    private fun handleSkipStations(origin: Station, skipStations: List<Station>) {
        // The origin always leads and copies of it are dropped. For example, a fetch of [B, A, C]
        // for origin A gives [A, B, C], with cards B at 1 and C at 2 matching their list indices.
        val others = skipStations.filter { it.key != origin.key }
        // Mutates the fetched stations, so a key liked locally shows as hearted even if the
        // fetched data says otherwise.
        others.forEach { it.hearted = it.hearted || isLiked(it.key) }
        val stations = listOf(origin) + others

        AppPlayerCache.apply {
            stationsToSkip = stations
            // Counts the origin too, and is what the full-round event reports.
            skipStationsOriginSize = stations.size
            skipStationOriginName = origin.name.orEmpty()
            shouldShowForwardSkipControl = others.isNotEmpty()
        }

        render(viewState
            ?.updateStations(others.mapIndexed { index, station -> mapToCard(index + 1, station) })
            ?.updateSkipButtons(positionCurrent))

        // Shown only when there is at least one station to skip to.
        if (others.isNotEmpty() && onboardingUseCase.shouldDisplay(PlayerModelType.Station)) {
            // Marked as displayed when shown, so it shows only once.
            onboardingUseCase.setOnboardingDisplayed()
            onboardingViewState = OnboardingViewState.show(
                R.string.title_onboarding_skip_stations,
                R.string.sub_title_onboarding_skip_stations,
                R.string.message_onboarding_skip_stations,
                R.string.label_btn_confirm
            )
            view?.updateOnboardingSkipStationsViewState(onboardingViewState)
        }
    }

    private fun onReceiveControllerUpdates(playerModel: PlayerModel, state: PlayerState) {
        // Built from the first report that carries the media: the session may have none yet.
        if (viewState == null && playerModel.name != null) setupScreen(playerModel)
        playerStateCurrent = state
        // Reported for every update, drop or not, before any early return below.
        qualitativeAssessmentEvents.checkLastDropPlayed(playerModel.name, playerModel.playerModelType == PlayerModelType.Drop)

        // Runs before rendering, so a skip made elsewhere updates subtitle and heart before the
        // playing state is drawn.
        if (!isDrop) followPlayerSkip(playerModel)

        val current = viewState ?: return
        // Metadata of a station being left must not replace the description of the new one.
        val isShownMedia = isDrop || playerModel.key == currentStation()?.key
        // In station mode, only the station currently shown may change the description. A late
        // report from the previous station keeps the old text.
        val description = if (isShownMedia) playerModel.getDescriptionNowPlaying() else current.descriptionNowPlaying

        // Only PLAYING refreshes the description. Other states change the player controls and keep
        // the text already shown.
        render(when (state) {
            PlayerState.PLAYING -> current.showAsPlaying().changeDescriptionNowPlaying(description)
            PlayerState.PREPARING -> current.showAsPreparing()
            PlayerState.RETRYING -> current.showAsRetrying(AppPlayerCache.retryCount)
            PlayerState.ERROR -> current.showAsError()
            else -> current.showAsStopped()
        })
    }

    /**
     * Follows skips made outside this screen (notification), which move the cached position and
     * then play the station at it.
     */
    private fun followPlayerSkip(playerModel: PlayerModel) {
        // Both checks must pass. If the cached position moves from 1 to 2 while the player still
        // reports B, the key at 2 does not match, and the switch waits for the update that carries
        // C.
        val position = AppPlayerCache.positionSkipListCurrent
        if (position == positionCurrent) return
        if (AppPlayerCache.stationsToSkip.getOrNull(position)?.key != playerModel.key) return

        showStationAt(position)
        view?.scrollStationListToPosition(position)
    }

    /**
     * Callers check the index first, so the direct list access does not go out of range.
     */
    private fun showStationAt(position: Int) {
        positionCurrent = position
        val station = AppPlayerCache.stationsToSkip[position]
        val stationHearted = station.hearted || isLiked(station.key)
        // Keeps the cached hearted flag in line with the station now shown, for code that reads it
        // later.
        AppCache.playingStationHearted = stationHearted

        render(viewState
            ?.changeSubTitleNowPlaying(station.name.orEmpty())
            ?.changeHeartButtonState(stationHearted)
            ?.updateSkipButtons(position))
    }

    private fun selectStation(position: Int, trigger: String) {
        val stations = AppPlayerCache.stationsToSkip
        // Drops out-of-range indices, such as -1 from skipping back at 0. Also drops repeats of
        // the current index, such as the snap report after a programmatic scroll.
        if (isDrop || position == positionCurrent || position !in stations.indices) return

        AppPlayerCache.positionSkipListCurrent = position
        // Backward skipping is offered only past the first station.
        AppPlayerCache.shouldShowBackwardSkipControl = position > 0
        showStationAt(position)
        view?.scrollStationListToPosition(position)
        hideOnboarding()

        skipEventTracking.skipSwipe(trigger)
        // Reaching the last station counts as a full round. With three stations, that happens when
        // index 2 is selected.
        if (position == stations.lastIndex) {
            skipEventTracking.skipFullRound(AppPlayerCache.skipStationOriginName, AppPlayerCache.skipStationsOriginSize.toString())
        }

        // Rebuilds the player model from the cached station, with the heart merged from liked
        // keys.
        play(mapToPlayerModel(stations[position]))
    }

    private fun play(playerModel: PlayerModel) {
        // Without a controller nothing is played, although the cache and view have already moved
        // to the new position.
        mediaController
            ?.play(playerModel)
            ?.subscribe({}, { Logger.e(it, "error on play") })
            ?.let { addDisposable(it) }
    }

    private fun hideOnboarding() {
        if (!onboardingViewState.isVisible) return
        onboardingViewState = OnboardingViewState.asHidden()
        view?.updateOnboardingSkipStationsViewState(onboardingViewState)
    }

    /**
     * Stores the state before sending it, so later partial updates start from what the view shows.
     */
    private fun render(state: NowPlayingViewState?) {
        viewState = state
        view?.updateViewState(state)
    }

    /**
     * Reads the shared cache at positionCurrent, so it is null when the list is shorter than that
     * index.
     */
    private fun currentStation(): Station? = AppPlayerCache.stationsToSkip.getOrNull(positionCurrent)

    private fun isLiked(key: String?) = key != null && AppCache.stationsLiked.contains(key)

    private fun mapToPlayerModel(station: Station) = PlayerModel(
        key = station.key,
        name = station.name,
        description = station.description,
        artWork = station.artWork,
        hearted = station.hearted || isLiked(station.key),
        link = station.link,
        playerModelType = PlayerModelType.Station,
        stationOriginType = station.stationOriginType
    )

    // Public ---

    fun onStationListScrolled(position: Int) {
        selectStation(position, SKIP_TRIGGER_SWIPE)
    }

    fun onClickSkipForward() {
        // The next index may not exist. selectStation then ignores it.
        selectStation(positionCurrent + 1, SKIP_TRIGGER_BUTTON)
    }

    fun onClickSkipBackward() {
        selectStation(positionCurrent - 1, SKIP_TRIGGER_BUTTON)
    }

    /**
     * The button shows the opposite of the player state: PLAYING means it offers play.
     */
    fun onClickPlayerAction() {
        val current = viewState ?: return
        val controller = mediaController ?: return

        // PLAYING asks for plain play. RELOADED replays the shown station's model in station mode
        // and plain play otherwise, including when no station is cached. STOPPED pauses a drop but
        // stops a station.
        val action = when (current.playerActionButton.stateAction) {
            StateActionType.PLAYING -> controller.play()
            StateActionType.RELOADED -> currentStation()
                ?.takeIf { !isDrop }
                ?.let { controller.play(mapToPlayerModel(it)) }
                ?: controller.play()
            StateActionType.STOPPED -> if (isDrop) controller.pause() else controller.stop()
        }
        // Every branch yields a request that runs only when subscribed here. Errors are only
        // logged.
        addDisposable(action.subscribe({}, { Logger.e(it, "error on player action") }))
    }

    /**
     * The heart changes at once and goes back if the server call fails.
     */
    fun onClickHeart() {
        val station = currentStation() ?: return
        val key = station.key ?: return
        // A missing heart button counts as not selected, so the click loves.
        val toLove = viewState?.heartButton?.isSelected != true

        // Changed before the request, so the heart responds at once.
        render(viewState?.changeHeartButtonState(toLove))

        val request = if (toLove) loveStationsUseCase.love(key) else loveStationsUseCase.unLove(key)
        addDisposable(request
            .subscribeOnIo()
            .observeOnMainThread()
            .subscribe({
                // The cache, the station object and the playing flag change only after the server
                // accepts. The playing flag changes only if that station is still shown.
                if (toLove) AppCache.stationsLiked.add(key) else AppCache.stationsLiked.remove(key)
                station.hearted = toLove
                if (currentStation()?.key == key) AppCache.playingStationHearted = toLove
                view?.showHeartedMessage(if (toLove) R.string.message_station_hearted else R.string.message_station_unhearted)

                val event = if (toLove) loveEventTracking.love(station.name.orEmpty()) else loveEventTracking.unLove(station.name.orEmpty())
                addDisposable(event.subscribe({}, { error -> Logger.e(error, "error on love event") }))
            }, {
                Logger.e(it, "error on love station")
                // Reverts only if the same station is still shown, so a failure never flips the
                // heart of a station the user has since moved to.
                if (currentStation()?.key == key) render(viewState?.changeHeartButtonState(!toLove))
            }))
    }

    fun onSeekBarTrackingStarted() {
        isSeeking = true
    }

    fun onSeekBarProgressChanged(progress: Int) {
        // Cleared in every mode, so the poll resumes after any drag.
        isSeeking = false
        if (!isDrop) return
        mediaController?.changeProgress(progress)
        // Reports the seek as a percentage of the drop's duration from the last poll.
        dropsEventTracking.changeProgressDrop(progress.percentOf(seekBarViewState.duration))
    }

    fun onClickConfirmOnboarding() {
        hideOnboarding()
    }

    companion object {
        private const val SKIP_TRIGGER_SWIPE = "swipe"
        private const val SKIP_TRIGGER_BUTTON = "button"

        private fun mapToStation(playerModel: PlayerModel, hearted: Boolean) = Station(
            key = playerModel.key,
            name = playerModel.name,
            description = playerModel.description,
            artWork = playerModel.artWork,
            link = playerModel.link,
            type = playerModel.stationOriginType?.type,
            hearted = hearted
        )

        /**
         * positionItem carries the card's index in the skip list, as numbered by its callers.
         */
        private fun mapToCard(position: Int, station: Station) = ContentCardNowPlayingViewState.showAsStation(
            station.key,
            station.link,
            station.name,
            station.artWork,
            station.stationOriginType
        ).apply { positionItem = position }
    }
}

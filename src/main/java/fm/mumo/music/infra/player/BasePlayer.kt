/*
 * Turns each player command into a lazy Observable of PlayerState: subclasses supply the play,
 * stop, pause, seek and release actions, which push states through the emitter, and an error
 * becomes a single ERROR item followed by completion. Disposing any of these observables calls
 * releaseAction only while the shared released flag is false, and subscribing to play, stop or
 * pause resets it. Skip commands move through the station list and index held in AppPlayerCache,
 * record skip analytics, then play the chosen station, falling back to resume when there is
 * nowhere to move.
 */
package fm.mumo.music.infra.player

import fm.mumo.music.domain.workers.StationPlayer
import fm.mumo.music.entities.PlayerState
import fm.mumo.music.entities.Station
import fm.mumo.music.infra.analytics.SkipEventTrackingImpl
import fm.mumo.music.infra.persistence.AppPlayerCache
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

abstract class BasePlayer : StationPlayer {

    /**
     * Set only through play(station); subclasses read it inside playAction to know what to load.
     */
    final override var currentStation: Station? = null
        private set

    /**
     * Shared by all subscriptions of this player: the first release disposable to run sets it, so
     * later disposals skip releaseAction until a new play, stop or pause subscription clears it.
     */
    var released = false

    /**
     * Field-injected, so it must be set before skipToNext or skipToPrevious runs, or the lateinit
     * access throws.
     */
    @Inject
    lateinit var skipEventTracking: SkipEventTrackingImpl

    override fun play(station: Station): Observable<PlayerState> {
        // Stored before the Observable is subscribed, because the body of play() runs only on
        // subscription.
        currentStation = station
        return play()
    }

    private fun play(): Observable<PlayerState> {
        // resume also routes here, so resuming is a fresh playAction on currentStation rather than
        // a separate continue step.
        return Observable.create<PlayerState> {
            released = false
            playAction(it)
            // Attaching the release disposable ties cleanup to this subscriber's disposal.
            it.setDisposable(createReleaseDisposable())
        }.onErrorReturn { PlayerState.ERROR }
    }

    override fun stop(): Observable<PlayerState> {
        return Observable.create<PlayerState> { emitter ->
            released = false
            try {
                // A thrown exception becomes onError, which onErrorReturn turns into one ERROR
                // item and completion.
                stopAction(emitter)
            } catch (exception: Exception) {
                emitter.onError(exception)
            }
            emitter.setDisposable(createReleaseDisposable())
        }.onErrorReturn { PlayerState.ERROR }
    }

    override fun pause(): Observable<PlayerState> {
        return Observable.create<PlayerState> { emitter ->
            released = false
            try {
                pauseAction(emitter)
            } catch (exception: Exception) {
                emitter.onError(exception)
            }
            emitter.setDisposable(createReleaseDisposable())
        }.onErrorReturn { PlayerState.ERROR }
    }

    override fun resume(): Observable<PlayerState> {
        return play()
    }

    override fun changeProgress(newProgress: Int): Observable<PlayerState> {
        // Unlike the other commands, this does not clear released, so disposing a seek after a
        // release leaves releaseAction uncalled.
        return Observable.create<PlayerState> { emitter ->
            try {
                seekToAction(newProgress, emitter)
            } catch (exception: Exception) {
                emitter.onError(exception)
            }
            emitter.setDisposable(createReleaseDisposable())
        }.onErrorReturn { PlayerState.ERROR }
    }

    override fun skipToNext(): Observable<PlayerState> {
        // With an empty skip list there is no station to move to, so the current one is replayed.
        if (AppPlayerCache.stationsToSkip.isEmpty()) return resume()
        // Computed before the index advances, so it describes the position that is being left.
        val isLastStation = AppPlayerCache.positionSkipListCurrent == AppPlayerCache.stationsToSkip.lastIndex
        AppPlayerCache.apply {
            // The index wraps: with three stations, position 2 moves to 0 and isLastStation
            // triggers full-round tracking, while position 0 moves to 1.
            positionSkipListCurrent = if (positionSkipListCurrent != stationsToSkip.lastIndex) positionSkipListCurrent + 1 else 0
            shouldShowBackwardSkipControl = true
        }
        val station = AppPlayerCache.stationsToSkip[AppPlayerCache.positionSkipListCurrent]
        skipEventTracking.skipSwipe("background")
        if (isLastStation) {
            skipEventTracking.skipFullRound(
                    skipSwipeStationName = AppPlayerCache.skipStationOriginName,
                    skipSwipeCount = AppPlayerCache.skipStationsOriginSize.toString()
            )
        }

        return play(station)
    }

    override fun skipToPrevious(): Observable<PlayerState> {
        // No backward wrap: at position 0 this resumes instead of jumping to the end.
        return if (AppPlayerCache.positionSkipListCurrent > 0) {
            AppPlayerCache.positionSkipListCurrent--
            val station = AppPlayerCache.stationsToSkip[AppPlayerCache.positionSkipListCurrent]
            // Reaching the first entry hides the backward control that skipToNext showed.
            if (AppPlayerCache.positionSkipListCurrent == 0) {
                AppPlayerCache.shouldShowBackwardSkipControl = false
            }
            skipEventTracking.skipSwipe("background")
            play(station)
        } else {
            resume()
        }
    }

    abstract fun playAction(emitter: ObservableEmitter<PlayerState>)

    abstract fun stopAction(emitter: ObservableEmitter<PlayerState>)

    abstract fun pauseAction(emitter: ObservableEmitter<PlayerState>)

    abstract fun seekToAction(newProgress: Int, emitter: ObservableEmitter<PlayerState>)

    abstract fun releaseAction()

    /**
     * Synchronizing on the player makes concurrent disposals call releaseAction at most once per
     * reset of released.
     */
    private fun createReleaseDisposable(): Disposable {
        return Disposables.fromAction {
            synchronized(this) {
                if (!released) {
                    releaseAction()
                    released = true
                }
            }
        }
    }

}

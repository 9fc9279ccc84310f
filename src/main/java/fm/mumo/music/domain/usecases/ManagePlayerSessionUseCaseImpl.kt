/*
 * Merges three event streams into one stream of player states, each paired with the current
 * player's station: media-session transport actions, noisy events and audio-focus changes.
 * Transport actions drive the player directly, and PLAY first asks for audio focus. Every merged
 * emission is recorded in lastState. The focus logic reads lastState, together with
 * isWaitingFocus, to pause on focus loss only while playing and to resume only what it paused.
 */
package fm.mumo.music.domain.usecases

import fm.mumo.music.domain.workers.AudioFocusUpdater
import fm.mumo.music.domain.workers.BecomingNoisyUpdater
import fm.mumo.music.domain.workers.MediaSessionFacade
import fm.mumo.music.domain.workers.PlayEventTracking
import fm.mumo.music.domain.workers.PlayEventTrackingFacebook
import fm.mumo.music.entities.ActionToDo
import fm.mumo.music.entities.PlayerState
import fm.mumo.music.entities.Station
import fm.mumo.music.infra.player.PlayersProvider
import fm.mumo.music.utils.extensions.convertMillisToSeconds
import fm.mumo.music.utils.extensions.subscribeOnIo

import io.reactivex.Observable

import javax.inject.Inject

class ManagePlayerSessionUseCaseImpl @Inject constructor(
    val mediaSessionFacade: MediaSessionFacade,
    val noisyUpdater: BecomingNoisyUpdater,
    val audioFocusRequester: AudioFocusUpdater,
    val playersProvider: PlayersProvider,
    val playEventTrackingFacebook: PlayEventTrackingFacebook,
    val playEventTracking: PlayEventTracking,
) : ManagePlayerSessionUseCase {

    /**
     * Getter, not a stored value: each access asks playersProvider again, so every event acts on
     * whichever station player is current at that moment.
     */
    private val currentPlayer get() = playersProvider.getCurrentStationPlayer()

    /**
     * Written for every merged emission, including those from noisy and transport events, so the
     * focus handler sees the most recent state from any source.
     */
    private var lastState = PlayerState.NONE
    private var isWaitingFocus = false

    override fun playerChangesObservable(): Observable<Pair<Station, PlayerState>> {
        return Observable.merge(
            transportControlsEventsObservable(),
            becomingNoisyObservable(),
            audioFocusObservable()
        )
            .map { state ->
                lastState = state
                // The current player must have a station when a state is emitted; a null one
                // throws here and errors the merged stream.
                val station = currentPlayer.currentStation!!
                station to state
            }
    }

    private fun transportControlsEventsObservable() =
        mediaSessionFacade.playerStateObservable()
            .flatMap { action ->
                when (action) {
                    ActionToDo.SKIP_TO_NEXT -> currentPlayer.skipToNext()
                    ActionToDo.SKIP_TO_PREVIOUS -> currentPlayer.skipToPrevious()
                    // Playback starts only when focus is granted; a denied request stops the
                    // player instead.
                    ActionToDo.PLAY -> audioFocusRequester.requestAudioFocus()
                        .flatMapObservable { focusGranted ->
                            if (focusGranted) {
                                // A null station on the action means resume the current one (see
                                // play).
                                play(action.station)
                            } else {
                                currentPlayer.stop()
                            }
                        }
                    ActionToDo.PAUSE -> currentPlayer.pause()
                    ActionToDo.STOP -> {
                        // The stop is reported to tracking before the player itself is stopped.
                        playEventTracking.stopContent(true)
                        currentPlayer.stop()
                    }
                    // The action carries milliseconds, while changeProgress is given seconds.
                    ActionToDo.SEEK_TO -> currentPlayer.changeProgress(action.newProgress.convertMillisToSeconds())
                }
            }

    /**
     * With a station, records the play in both trackers and starts that station; without one,
     * resumes whatever the current player holds.
     */
    private fun play(station: Station?): Observable<PlayerState> {
        return if (station != null) {
            // Fire-and-forget on the IO scheduler with errors swallowed, so this tracking never
            // delays or fails playback.
            playEventTrackingFacebook.play(station)
                .subscribeOnIo()
                .subscribe({}, {})

            playEventTracking.play(
                stationName = station.name.orEmpty(),
                category = station.category?.name,
                stationOriginType = station.stationOriginType
            )
            currentPlayer.play(station)
        } else {
            currentPlayer.resume()
        }
    }

    /**
     * Focus changes are ignored while the media session is inactive, and NONE results (no action
     * taken) are dropped before reaching subscribers.
     */
    private fun audioFocusObservable() =
        audioFocusRequester.observable
            .filter { mediaSessionFacade.isActive() }
            .flatMap { isAudioFocusGranted -> updateStationPlayerState(isAudioFocusGranted) }
            .filter { it != PlayerState.NONE }

    private fun updateStationPlayerState(isAudioFocusGranted: Boolean): Observable<PlayerState> {
        // Example: focus is lost while PLAYING, so the player pauses and isWaitingFocus becomes
        // true. When focus returns, it resumes and the flag clears. Focus regained without that
        // earlier pause yields NONE.
        return if (isAudioFocusGranted && isWaitingFocus) {
            isWaitingFocus = false
            currentPlayer.resume()
        } else if (!isAudioFocusGranted && lastState == PlayerState.PLAYING) {
            isWaitingFocus = true
            currentPlayer.pause()
        } else {
            Observable.just(PlayerState.NONE)
        }
    }

    /**
     * While the session is active, each noisy event stops the current player.
     */
    private fun becomingNoisyObservable() =
        noisyUpdater.observable
            .filter { mediaSessionFacade.isActive() }
            .flatMap { currentPlayer.stop() }
}

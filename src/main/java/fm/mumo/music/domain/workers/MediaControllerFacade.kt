/*
 * Playback control surface. Commands return Completable. State is read either as an Observable
 * stream or as a one-shot Single, while timing is read synchronously as whole seconds or as
 * preformatted labels.
 */
package fm.mumo.music.domain.workers

import android.app.PendingIntent

import fm.mumo.music.entities.PlayerState
import fm.mumo.music.infra.player.PlayerModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface MediaControllerFacade {

    fun playerStateObservable(): Observable<PlayerState>

    fun playerModelObservable(): Observable<PlayerModel>

    fun play(playerModel: PlayerModel): Completable

    fun play(): Completable

    fun pause(): Completable

    fun stop(): Completable

    fun getCurrentState(): Single<PlayerState>

    val currentPlayerModel: Single<PlayerModel>

    fun getCurrentTimeSeconds(): Int

    fun getDurationTimeSeconds(): Int

    /**
     * isEnded defaults to false, so an ordinary seek needs only the new progress value.
     */
    fun changeProgress(newProgress: Int, isEnded: Boolean = false)

    /**
     * Android PendingIntent exposed so callers can launch the session's activity.
     */
    val sessionActivity: PendingIntent
    fun getCurrentTimeLabel(): String

    fun getRemainingTimeLabel(): String
}

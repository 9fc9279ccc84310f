/*
 * Station playback contract where every command returns an Observable of PlayerState, so callers
 * can follow each transition rather than a single result.
 */
package fm.mumo.music.domain.workers

import fm.mumo.music.entities.PlayerState
import fm.mumo.music.entities.Station

import io.reactivex.Observable

interface StationPlayer {

    /**
     * Declared open so that more specific player failures still match this type when caught.
     */
    open class PlayerException : Exception()

    fun play(station: Station): Observable<PlayerState>

    fun resume(): Observable<PlayerState>

    fun pause(): Observable<PlayerState>

    fun stop(): Observable<PlayerState>

    fun changeProgress(newProgress: Int): Observable<PlayerState>

    fun skipToNext(): Observable<PlayerState>

    fun skipToPrevious(): Observable<PlayerState>

    val currentStation: Station?
}

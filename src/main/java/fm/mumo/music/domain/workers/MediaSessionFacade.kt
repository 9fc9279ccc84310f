/*
 * Wraps a media session. It accepts player state and station updates, exposes a
 * MediaControllerFacade, emits ActionToDo values and holds an active flag that setActive writes
 * and isActive reads.
 */
package fm.mumo.music.domain.workers

import fm.mumo.music.entities.ActionToDo
import fm.mumo.music.entities.PlayerState
import fm.mumo.music.entities.Station

import io.reactivex.Observable

interface MediaSessionFacade {

    fun updatePlayerState(state: PlayerState)

    val controller: MediaControllerFacade

    fun playerStateObservable(): Observable<ActionToDo>

    fun updateStation(station: Station)

    fun isActive() : Boolean

    fun setActive(isActive : Boolean)
}

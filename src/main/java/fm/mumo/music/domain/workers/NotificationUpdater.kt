/*
 * Receives station and player state changes through one method each, with no return value.
 */
package fm.mumo.music.domain.workers

import fm.mumo.music.entities.PlayerState
import fm.mumo.music.entities.Station

interface NotificationUpdater {

    fun updateStation(station: Station)

    fun updatePlayerState(state: PlayerState)
}

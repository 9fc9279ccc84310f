/*
 * Picks the StationPlayer that playback goes through, choosing between two injected players.
 */
package fm.mumo.music.infra.player

import fm.mumo.music.domain.workers.StationPlayer
import javax.inject.Inject

class PlayersProvider @Inject constructor(
    private val castStationPlayer: CastStationPlayer,
    private val exoStationPlayer: ExoStationPlayer
) {

    /**
     * The check runs on every call, so the result follows the cast connection as it changes.
     */
    fun getCurrentStationPlayer(): StationPlayer = if (castStationPlayer.isConnected()) {
        castStationPlayer
    } else {
        exoStationPlayer
    }

}

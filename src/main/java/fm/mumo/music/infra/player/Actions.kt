/*
 * Holds the action strings for cancelling the player and playing a station.
 */
package fm.mumo.music.infra.player

const val CANCEL_PLAYER_ACTION = "fm.mumo.music.infra.player.CANCEL_PLAYER_ACTION"
const val PLAY_STATION_ACTION = "fm.mumo.music.infra.player.PLAY_STATION_ACTION"

/*
 * Playback states, including preparing, retrying, error and NONE.
 */
package fm.mumo.music.entities

enum class PlayerState {
    PLAYING,
    STOPPED,
    PAUSED,
    SEEK_TO,
    ERROR,
    PREPARING,
    RETRYING,
    NONE
}

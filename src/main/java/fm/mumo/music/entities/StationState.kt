/*
 * Two station states: playing or stopped.
 */
package fm.mumo.music.entities

enum class StationState {
    PLAYING,
    STOPPED
}

/*
 * Kinds of app review: music loved, station play count, and listening duration.
 */
package fm.mumo.music.entities

enum class AppReviewType {
    MUSIC_LOVED,
    STATION_PLAY_NUMBER,
    STATION_LISTENING_DURATION,
}

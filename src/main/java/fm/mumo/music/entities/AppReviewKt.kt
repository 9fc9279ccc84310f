/*
 * Maps each review type to its tracking label, exported under the JVM class name AppReviewKt.
 */
@file:JvmName("AppReviewKt")

package fm.mumo.music.entities

fun AppReviewType.toTrackingString(): String {
    return when (this) {
        AppReviewType.MUSIC_LOVED -> "love"
        AppReviewType.STATION_PLAY_NUMBER -> "play_number"
        AppReviewType.STATION_LISTENING_DURATION -> "play_duration"
    }
}

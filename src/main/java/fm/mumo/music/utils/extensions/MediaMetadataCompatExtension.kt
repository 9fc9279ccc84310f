/*
 * Fills a MediaMetadataCompat builder from a Station and returns the builder for chaining. Text
 * fields pass through normalizeHtml so that markup becomes plain text, while the artwork, key and
 * link strings are stored unchanged.
 */
package fm.mumo.music.utils.extensions

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import fm.mumo.music.domain.usecases.MediaDurationFetcher
import fm.mumo.music.entities.Station

fun MediaMetadataCompat.Builder.fromStation(station: Station): MediaMetadataCompat.Builder {
    // Title and display title both get the same converted name. The heart rating comes from
    // hearted, and the duration is whatever MediaDurationFetcher.duration holds when this runs.
    return this.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE,
            station.name.normalizeHtml().toString())
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE,
                    station.name.normalizeHtml().toString())
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE,
                    station.currentPlayingMusic.normalizeHtml().toString())
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION,
                    station.description.normalizeHtml().toString())
            .putString(MediaMetadataCompat.METADATA_KEY_ART_URI, station.artWork)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, station.artWork)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, station.artWork)
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, station.key)
            .putRating(MediaMetadataCompat.METADATA_KEY_RATING,
                    RatingCompat.newHeartRating(station.hearted))
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, station.link)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, MediaDurationFetcher.duration)
}

/*
 * Copies a Station's key, name and description into this builder and parses its artWork and link
 * into icon and media URIs, returning the builder for chaining.
 */
package fm.mumo.music.utils.extensions

import android.net.Uri
import android.support.v4.media.MediaDescriptionCompat
import fm.mumo.music.entities.Station

fun MediaDescriptionCompat.Builder.fromStation(station: Station): MediaDescriptionCompat.Builder {
    return setMediaId(station.key)
            .setTitle(station.name)
            .setDescription(station.description)
            .setIconUri(Uri.parse(station.artWork))
            .setMediaUri(Uri.parse(station.link))
}

/*
 * Keeps a drop's audio URL with its duration both as raw seconds and as text from secondsToTime,
 * each taken from the same dropAudio.duration.
 */
package fm.mumo.music.android.parcelables

import fm.mumo.music.entities.Drop
import fm.mumo.music.utils.extensions.secondsToTime

data class ParcelDropAudio(
        var url: String? = null,
        var minutes: String? = null,
        var duration: Int? = null
) {
    constructor(dropAudio: Drop.DropAudio) : this(
            url = dropAudio.url,
            minutes = dropAudio.duration.secondsToTime(),
            duration = dropAudio.duration
    )
}

/*
 * Holds a drop's artwork URL and credits, copied field by field from Drop.DropArt.
 */
package fm.mumo.music.android.parcelables

import fm.mumo.music.entities.Drop

data class ParcelDropArt(
        var url: String? = null,
        var credits: String? = null
) {
    constructor(dropArt: Drop.DropArt) : this(
            url = dropArt.url,
            credits = dropArt.credits
    )
}

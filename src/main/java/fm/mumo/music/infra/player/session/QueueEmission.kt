/*
 * Holds an optional queue item description and index, both null by default.
 */
package fm.mumo.music.infra.player.session

import android.support.v4.media.MediaDescriptionCompat

class QueueEmission(val description: MediaDescriptionCompat? = null,
                    val index: Int? = null)

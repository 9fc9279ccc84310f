/*
 * Carries a media ID and optional extras, and is open so that other emission types can extend it.
 */
package fm.mumo.music.infra.player.session

import android.os.Bundle

import fm.mumo.music.infra.player.ExtrasEmission

open class FromMediaIdEmission(val mediaId: String?,
                               override val extras: Bundle?): ExtrasEmission

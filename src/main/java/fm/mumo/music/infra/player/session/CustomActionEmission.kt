/*
 * Pairs a custom action name with its optional extras bundle as an ExtrasEmission.
 */
package fm.mumo.music.infra.player.session

import android.os.Bundle

import fm.mumo.music.infra.player.ExtrasEmission

class CustomActionEmission(val action: String?,
                           override val extras: Bundle?): ExtrasEmission

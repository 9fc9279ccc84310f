/*
 * Carries a media URI and its optional extras as an ExtrasEmission value.
 */
package fm.mumo.music.infra.player.session

import android.net.Uri
import android.os.Bundle

import fm.mumo.music.infra.player.ExtrasEmission

class FromUriEmission(val uri: Uri?,
                      override val extras: Bundle?): ExtrasEmission

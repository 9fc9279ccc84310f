/*
 * Pairs a session event name with its extras, and either may be null.
 */
package fm.mumo.music.infra.player.controller

import android.os.Bundle

import fm.mumo.music.infra.player.ExtrasEmission

class SessionEventEmission(
        val event: String?,
        override val extras: Bundle?
) : ExtrasEmission

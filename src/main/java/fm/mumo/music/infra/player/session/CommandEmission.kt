/*
 * Bundles a session command name with its optional extras and result receiver into one emission.
 */
package fm.mumo.music.infra.player.session

import android.os.Bundle
import android.os.ResultReceiver
import fm.mumo.music.infra.player.ExtrasEmission

class CommandEmission(
        val command: String?,
        override val extras: Bundle?,
        val cb: ResultReceiver?
) : ExtrasEmission

/*
 * Exposes an optional Bundle of extras from implementing types.
 */
package fm.mumo.music.infra.player

import android.os.Bundle

interface ExtrasEmission {

    val extras: Bundle?

}

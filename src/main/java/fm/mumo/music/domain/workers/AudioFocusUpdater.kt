/*
 * Requests audio focus as a one-shot Single and streams later focus values as Booleans.
 */
package fm.mumo.music.domain.workers

import io.reactivex.Observable
import io.reactivex.Single

interface AudioFocusUpdater {

    fun requestAudioFocus(): Single<Boolean>

    val observable: Observable<Boolean>
}

/*
 * Accepts String messages through emit and exposes a String Observable through emissions.
 */
package fm.mumo.music.domain.workers

import io.reactivex.Observable

interface PushManager {

    fun emit(message: String)

    fun emissions(): Observable<String>
}

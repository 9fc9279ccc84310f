/*
 * Exposes the current user as an RxJava Observable stream.
 */
package fm.mumo.music.domain.workers

import fm.mumo.music.entities.User
import io.reactivex.Observable

interface UserApi {
    fun getUser(): Observable<User>
}

/*
 * Contract for loading the currently logged-in user as a stream.
 */
package fm.mumo.music.domain.usecases

import fm.mumo.music.entities.User
import io.reactivex.Observable

interface GetUserUseCase {
    fun getLoggedIn(): Observable<User>
}

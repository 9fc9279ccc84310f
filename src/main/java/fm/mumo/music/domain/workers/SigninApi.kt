/*
 * Reports a sign-in outcome as a Boolean, completing without a value.
 */
package fm.mumo.music.domain.workers

import io.reactivex.Completable

interface SigninApi {

    fun signin(success: Boolean): Completable
}

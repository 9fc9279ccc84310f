/*
 * Declares the authentication operations as RxJava types: signing in by account data, coupon or
 * phone and user credentials, checking a coupon, logging out, clearing user info, and looking up
 * phone info and carriers.
 */
package fm.mumo.music.domain.usecases

import fm.mumo.music.domain.workers.AccountAuthData
import fm.mumo.music.infra.api.Carrier
import fm.mumo.music.infra.api.PhoneInfo

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface AuthUseCase {
    fun authenticate(authData: AccountAuthData): Completable
    fun authenticate(coupon: String?): Completable
    /**
     * Emits a single Boolean result for the given coupon.
     */
    fun checkCoupon(coupon: String): Single<Boolean>
    fun logOut(): Completable
    fun getUserByPhone(phoneNumber: String): Observable<PhoneInfo>
    fun clearUserInfo(): Completable
    /**
     * A call with no arguments selects this overload, but a single String argument goes to the
     * coupon overload, since Kotlin prefers the candidate that needs no default values.
     */
    fun authenticate(phoneNumber: String? = null, userName: String? = null, userPassword: String? = null): Completable
    fun authenticateUser(phoneNumber: String? = null, userName: String? = null, userPassword: String? = null): Completable
    fun reAuthenticate(phoneNumber: String? = null, userName: String? = null, userPassword: String? = null): Completable
    fun authorizeUser(phoneNumber: String? = null, userName: String? = null, userPassword: String? = null): Completable
    fun getCarriers(): Single<List<Carrier>>
}

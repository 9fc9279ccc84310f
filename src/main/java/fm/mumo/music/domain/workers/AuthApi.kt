/*
 * Authentication contract for the domain layer. Each call takes an AccountAuthData or a plain
 * string. Most calls return a one-shot Single, but getUserByPhone returns an Observable and logout
 * returns a Completable. authenticateWithAny and authenticateWithPhone both resolve to a User,
 * while authentication and authorization return the raw API responses.
 */
package fm.mumo.music.domain.workers

import fm.mumo.music.entities.User
import fm.mumo.music.infra.api.AuthenticationResponse
import fm.mumo.music.infra.api.AuthorizationResponse
import fm.mumo.music.infra.api.Carrier
import fm.mumo.music.infra.api.CheckCouponResult
import fm.mumo.music.infra.api.PhoneInfo

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface AuthApi {

    fun authentication(accountAuthData: AccountAuthData): Single<AuthenticationResponse>

    fun authorization(accountAuthData: AccountAuthData): Single<AuthorizationResponse>

    /**
     * Authenticate using a theme or user/password
     */
    fun authenticateWithAny(accountAuthData: AccountAuthData): Single<User>

    /**
     * Authenticate using a direct phone number
     */
    fun authenticateWithPhone(accountAuthData: AccountAuthData): Single<User>

    fun getCarriers(): Single<List<Carrier>>

    /**
     * Observable rather than Single, so callers should not assume exactly one PhoneInfo arrives.
     */
    fun getUserByPhone(phoneNumber: String): Observable<PhoneInfo>

    /**
     * Check if the coupon code is valid.
     */
    fun checkCoupon(coupon: String): Single<CheckCouponResult>

    fun logout(): Completable

}

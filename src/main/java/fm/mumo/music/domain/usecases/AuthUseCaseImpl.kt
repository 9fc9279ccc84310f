/*
 * Signs users in through several routes (a third-party account token, a phone/username/password,
 * or a prebuilt AccountAuthData) and writes the resulting token, user and carrier fields into
 * AppCache. Each route wraps an AuthApi call and stores results in doOnSuccess, so cache writes
 * happen only when that call succeeds. The coupon route and authenticateUser first read the
 * account from ThirdPartyAccountProvider. clearUserInfo releases that account and then empties
 * AppCache; the coupon and AccountAuthData sign-ins run it after an error, and logOut runs it
 * after the server logout. The carrier key usually falls back from AuthCache.carrier to the value
 * already in AppCache.
 */
package fm.mumo.music.domain.usecases

import fm.mumo.music.domain.workers.AccountAuthData
import fm.mumo.music.domain.workers.AuthApi
import fm.mumo.music.domain.workers.InternetManager
import fm.mumo.music.domain.workers.NoInternetExecption
import fm.mumo.music.domain.workers.ThirdPartyAccountProvider
import fm.mumo.music.domain.workers.ThirdPartyTokenException
import fm.mumo.music.infra.api.Carrier
import fm.mumo.music.infra.api.PhoneInfo
import fm.mumo.music.infra.persistence.AppCache
import fm.mumo.music.infra.persistence.AuthCache
import fm.mumo.music.utils.extensions.observeOnIo

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

class AuthUseCaseImpl @Inject constructor(
    val authApi: AuthApi,
    val thirdPartyAccountProvider: ThirdPartyAccountProvider,
    private val internetManager: InternetManager,
) : AuthUseCase {

    /**
     * Requires both phone and authToken on the third-party account, otherwise fails with
     * ThirdPartyTokenException. Any failure, including that one, clears stored user info before
     * the error reaches the subscriber. If clearing itself fails, its error is emitted instead of
     * the original.
     */
    override fun authenticate(coupon: String?): Completable {
        return thirdPartyAccountProvider.getAccount()
            .observeOnIo()
            .flatMap { data ->
                if (data.phone == null || data.authToken == null) Single.error(ThirdPartyTokenException())
                else {
                    // A null or blank coupon leaves whatever coupon the account data already
                    // holds.
                    if (!coupon.isNullOrBlank()) data.coupon = coupon
                    authApi.authenticateWithPhone(data)
                        .doOnSuccess { response ->
                            AppCache.accessToken = response.auth?.accessToken
                            // The phone number is taken from AuthCache, not from the account data
                            // that was sent to the API.
                            AppCache.phoneNumber = AuthCache.phoneNumber
                            AppCache.userKey = response.key
                            AppCache.carrierKey = data.carrierKey
                            AppCache.carrierArtPath = data.carrierArtPath
                            AppCache.carrierDarkArtPath = data.carrierDarkArtPath
                            AppCache.carrierName = data.carrierName
                            AppCache.hasTheme = data.hasTheme
                        }
                }
            }
            .toCompletable()
            .onErrorResumeNext { error ->
                clearUserInfo().concatWith(Completable.error(error))
            }
    }


    /**
     * Prepends 55 to a non-null number, so 11987654321 is sent and cached as 5511987654321, while
     * a null number stays null. Unlike the coupon route, a failure leaves AppCache untouched.
     */
    override fun authenticate(phoneNumber: String?, userName: String?, userPassword: String?): Completable {
        val prefixAndPhone = phoneNumber?.let { "55$it" }
        return authApi.authenticateWithAny(
            AccountAuthData(
                phone = prefixAndPhone,
                username = userName,
                password = userPassword,
                carrierKey = AuthCache.carrier?.key ?: AppCache.carrierKey,
            )
        )
            .doOnSuccess { response ->
                AppCache.accessToken = response.auth?.accessToken
                AppCache.phoneNumber = prefixAndPhone
                // Here userKey is the supplied userName, whereas the other routes store
                // response.key.
                AppCache.userKey = userName
                AppCache.carrierKey = AuthCache.carrier?.key ?: AppCache.carrierKey
            }
            .toCompletable()
            .onErrorResumeNext { error ->
                Completable.error(error)
            }
    }

    /**
     * Refreshes only the access token. The phone is sent exactly as given, without the prefix
     * added by authenticate, and the carrier key comes from AppCache alone.
     */
    override fun reAuthenticate(phoneNumber: String?, userName: String?, userPassword: String?): Completable {
        return authApi.authenticateWithAny(
            AccountAuthData(
                phone = phoneNumber,
                username = userName,
                password = userPassword,
                carrierKey = AppCache.carrierKey
            )
        )
            .doOnSuccess { response ->
                AppCache.accessToken = response.auth?.accessToken
            }
            .toCompletable()
            .onErrorResumeNext { error ->
                Completable.error(error)
            }
    }

    /**
     * Only the phone number is stored on success; this call saves no access token.
     */
    override fun authorizeUser(phoneNumber: String?, userName: String?, userPassword: String?): Completable {
        return authApi.authorization(
            AccountAuthData(
                phone = phoneNumber,
                username = userName,
                password = userPassword,
                carrierKey = AuthCache.carrier?.key ?: AppCache.carrierKey
            )
        )
            .doOnSuccess {
                AppCache.phoneNumber = phoneNumber
            }
            .toCompletable()
            .onErrorResumeNext { error ->
                Completable.error(error)
            }
    }

    /**
     * Uses the account's authToken without the null check done in the coupon route. It reads
     * accessToken directly from the response rather than from response.auth.
     */
    override fun authenticateUser(phoneNumber: String?, userName: String?, userPassword: String?): Completable {
        return thirdPartyAccountProvider.getAccount()
            .observeOnIo()
            .flatMap {
                authApi.authentication(
                    AccountAuthData(
                        phone = phoneNumber,
                        authToken = it.authToken,
                        username = userName,
                        password = userPassword,
                    )
                )
                    .doOnSuccess { response ->
                        AppCache.accessToken = response.accessToken
                        AppCache.phoneNumber = phoneNumber
                    }
            }
            .toCompletable()
            .onErrorResumeNext { error ->
                Completable.error(error)
            }
    }

    /**
     * defer runs the connectivity check at each subscription, not when getUserByPhone is called.
     */
    override fun getUserByPhone(phoneNumber: String): Observable<PhoneInfo> {
        return Observable.defer {
            if (internetManager.hasInternetConnection())
                authApi.getUserByPhone(phoneNumber)
                    .onErrorResumeNext { error: Throwable -> Observable.error(error) }
            else
                Observable.error(NoInternetExecption())
        }
    }

    /**
     * Stores the token, key and carrier fields, but unlike the coupon route sets neither the phone
     * number nor the theme flag; errors clear user info first.
     */
    override fun authenticate(authData: AccountAuthData): Completable {
        return authApi.authenticateWithAny(authData)
            .doOnSuccess { response ->
                AppCache.accessToken = response.auth?.accessToken
                AppCache.userKey = response.key
                AppCache.carrierKey = authData.carrierKey
                AppCache.carrierArtPath = authData.carrierArtPath
                AppCache.carrierDarkArtPath = authData.carrierDarkArtPath
                AppCache.carrierName = authData.carrierName
            }
            .toCompletable()
            .onErrorResumeNext { error ->
                clearUserInfo().concatWith(Completable.error(error))
            }
    }

    override fun getCarriers(): Single<List<Carrier>> {
        return authApi.getCarriers().observeOnIo()
    }

    /**
     * Local info is cleared only after the server logout completes; if logout fails, AppCache
     * keeps its values.
     */
    override fun logOut(): Completable {
        return authApi.logout().concatWith(clearUserInfo())
    }

    /**
     * AppCache.clear runs only after releaseAccount completes; a release error skips the clear and
     * is passed on.
     */
    override fun clearUserInfo(): Completable {
        return thirdPartyAccountProvider.releaseAccount()
            .andThen(CompletableSource {
                AppCache.clear()
                it.onComplete()
            })
    }

    override fun checkCoupon(coupon: String): Single<Boolean> {
        return authApi.checkCoupon(coupon).observeOnIo().map {
            // A missing validity flag counts as an invalid coupon.
            it.checkCoupon.isValid ?: false
        }
    }
}

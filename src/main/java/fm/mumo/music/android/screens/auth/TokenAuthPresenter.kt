/*
 * Starts one authentication request when the view first attaches and reports the result back to
 * the view. If authData was set beforehand, authUseCase.authenticate(authData) is used; otherwise
 * authUseCase.authenticate(coupon) is used. Both paths share the same success callback and the
 * same onError mapping. onError turns ApiException reasons into specific view errors and sends one
 * login-error tracking event per failure.
 */
package fm.mumo.music.android.screens.auth

import fm.mumo.music.android.screens.mvp.MvpPresenter
import fm.mumo.music.domain.usecases.AuthUseCase
import fm.mumo.music.domain.workers.AccountAuthData
import fm.mumo.music.domain.workers.ApiErrorDescription
import fm.mumo.music.domain.workers.ApiException
import fm.mumo.music.infra.analytics.LoginEventTrackingImpl
import fm.mumo.music.utils.extensions.saveMainThread
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class TokenAuthPresenter @Inject constructor(
        val authUseCase: AuthUseCase,
        var loginEventTracking: LoginEventTrackingImpl) :
        MvpPresenter<TokenAuthView>() {

    /**
     * Must be assigned before the first attach. Non-null selects loginUsername; null falls back to
     * loginThirdParty, which uses coupon.
     */
    var authData: AccountAuthData? = null
    var coupon: String? = null

    override fun onViewAttached(firstStart: Boolean) {
        super.onViewAttached(firstStart)

        // Only the first start sends the request, so a re-attach after recreation does not
        // authenticate again.
        if (firstStart) {
            authData?.let {
                addDisposable(loginUsername(it))
            } ?: run {
                addDisposable(loginThirdParty())
            }
        }
    }

    private fun loginThirdParty(): Disposable {
        // coupon may still be null here; it is passed through unchanged.
        return authUseCase.authenticate(coupon)
                .saveMainThread()
                .subscribe(
                        { view?.showSuccess() },
                        { onError(it) }
                )
    }

    private fun loginUsername(authData: AccountAuthData): Disposable {
        return authUseCase.authenticate(authData)
                .saveMainThread()
                .subscribe(
                        { view?.showSuccess() },
                        { onError(it) }
                )
    }

    private fun onError(error: Throwable) {
        // Stays Unknown for non-ApiException errors, for an empty reason list and for unmatched
        // reasons. Otherwise it holds the last matched reason: reasons [CREDENTIALS, SUSPENDED]
        // give SuspendedAccount.
        var description: ApiErrorDescription = ApiErrorDescription.Unknown
        if (error is ApiException) {
            if (error.reasons.isEmpty()) {
                view?.showGenericError()
            } else {
                // Each reason calls its own view method, so a failure with two reasons shows two
                // errors.
                for (reason in error.reasons) {
                    when (reason) {
                        ApiException.Reason.SUSPENDED -> {
                            description = ApiErrorDescription.SuspendedAccount
                            view?.showSuspendedAccountError()
                        }
                        ApiException.Reason.CREDENTIALS -> {
                            description = ApiErrorDescription.InvalidData
                            view?.showInvalidCredentialsError()
                        }
                        ApiException.Reason.COUPON_EXPIRED -> {
                            description = ApiErrorDescription.CouponExpired
                            view?.showExpiredCouponError()
                        }
                        ApiException.Reason.COUPON_NUMBER_NOT_ACTIVE -> {
                            description = ApiErrorDescription.InactiveNumber
                            view?.showPhoneDoesNotExistError()
                        }
                        else -> {
                            view?.showGenericError()
                        }
                    }
                }
            }
        } else {
            view?.showGenericError()
        }
        // Sent once per failure, whatever the number of reasons.
        loginEventTracking.loginError(description.description)
    }
}

/*
 * Drives the phone confirmation screen from AuthCache. On attach it clears the Firebase code
 * request flag and pushes the masked phone number and carrier art to the view. A confirm tap
 * disables the button, shows loading and sends an authorization request on the IO scheduler, with
 * the result delivered on the main thread. Success sets the flag and opens the phone number
 * screen, while failure maps the first ApiException reason to an error view.
 */
package fm.mumo.music.android.screens.auth

import fm.mumo.music.android.screens.mvp.MvpPresenter
import fm.mumo.music.android.screens.widgets.MaskInput
import fm.mumo.music.domain.usecases.AuthUseCase
import fm.mumo.music.domain.workers.ApiException
import fm.mumo.music.domain.workers.LoginEventTracking
import fm.mumo.music.infra.persistence.AuthCache
import fm.mumo.music.utils.extensions.observeOnMainThread
import fm.mumo.music.utils.extensions.subscribeOnIo

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class ConfirmPhoneNumberPresenter @Inject constructor(
    val authUseCase: AuthUseCase,
    val loginEventTracking: LoginEventTracking
) : MvpPresenter<ConfirmPhoneNumberView>() {

    override fun onViewAttached(firstStart: Boolean) {
        super.onViewAttached(firstStart)
        // Reset on every attach, and in this class it turns true again only in
        // authorizeUserSuccess.
        AuthCache.requestCodeFirebase = false
        setupPhoneNumber()
        setupImageBrand()
    }

    private fun setupPhoneNumber() {
        // If masking yields null, the raw cached number is shown, or an empty string when none is
        // cached.
        val masked = MaskInput.mask(MaskInput.MaskType.CEL, AuthCache.phoneNumber)
        view?.setTextPhoneNumber(masked ?: AuthCache.phoneNumber.orEmpty())
    }

    private fun setupImageBrand() {
        view?.setImageBrand(AuthCache.carrierDayNightArtPath ?: "")
    }

    private fun authorizeUser(): Disposable {
        // Both strings prefix the cached number: for example, 11987654321 gives +5511987654321 for
        // tracking and 5511987654321 for the request.
        loginEventTracking.loginAuthorizationPhone("+55" + AuthCache.phoneNumber)
        val request = authUseCase.authorizeUser("55" + AuthCache.phoneNumber)
        return request
            .subscribeOnIo()
            .observeOnMainThread()
            .subscribe(
                { authorizeUserSuccess() },
                { authorizeUserFailed(it) }
            )
    }

    private fun authorizeUserSuccess() {
        view?.let {
            it.showLoading(false)
            it.changeStateButtonConfirm(true)
        }
        AuthCache.requestCodeFirebase = true
        view?.navigateToPhoneNumberActivity()
    }

    private fun authorizeUserFailed(error: Throwable) {
        view?.let {
            it.showLoading(false)
            it.changeStateButtonConfirm(true)
        }

        if (error is ApiException) {
            // Only the first reason decides. An empty list gives null and falls through to the
            // generic error.
            when (error.reasons.getOrNull(0)) {
                ApiException.Reason.SUSPENDED -> view?.showSuspendedAccountError()
                ApiException.Reason.CREDENTIALS -> view?.showPhoneDoesNotExistError(
                    AuthCache.carrier?.name ?: ""
                )
                ApiException.Reason.COUPON_EXPIRED -> view?.showExpiredCouponError()
                else -> view?.showGenericError()
            }
        } else {
            view?.showGenericError()
        }
    }

    fun handlerButtonConfirmPhoneNumber() {
        view?.let {
            it.showLoading(true)
            it.changeStateButtonConfirm(false)
        }
        authorizeUser()
    }
}

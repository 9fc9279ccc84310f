/*
 * Drives a phone code screen with a once-per-second countdown, run through a main-looper Handler
 * and ManagerSendPhoneCodeUseCase. Each tick updates the remaining time, and the resend button
 * appears once a new code is allowed. codeSent starts the countdown, and later view attaches
 * restart it. Coupon login reports success, or maps every ApiException reason to a view error and
 * tracks one error description.
 */
package fm.mumo.music.android.screens.auth

import android.os.Handler
import android.os.Looper
import fm.mumo.music.android.screens.mvp.MvpPresenter
import fm.mumo.music.domain.usecases.AuthUseCase
import fm.mumo.music.domain.usecases.ManagerSendPhoneCodeUseCase
import fm.mumo.music.domain.workers.ApiErrorDescription
import fm.mumo.music.domain.workers.ApiException
import fm.mumo.music.domain.workers.ApiException.Reason
import fm.mumo.music.domain.workers.LoginEventTracking
import fm.mumo.music.infra.api.Carrier
import fm.mumo.music.infra.persistence.AppCache
import fm.mumo.music.utils.extensions.saveMainThread
import javax.inject.Inject

class PhoneAuthPresenter @Inject constructor(
    val authUseCase: AuthUseCase,
    val loginEventTracking: LoginEventTracking,
    val managerSendPhoneCodeUseCase: ManagerSendPhoneCodeUseCase
) : MvpPresenter<PhoneAuthView>() {
    /**
     * Created lazily on the first poll and reused afterwards so its pending callbacks can be
     * cleared.
     */
    private var handlerSendCode: Handler? = null

    override fun onViewAttached(firstStart: Boolean) {
        super.onViewAttached(firstStart)
        // On the first start no countdown runs until codeSent; on later attaches polling resumes.
        if (!firstStart) {
            registerSendCodeManager()
        }
    }

    // Polls every second until a new code may be sent
    private fun registerSendCodeManager() {
        if (handlerSendCode == null) {
            handlerSendCode = Handler(Looper.getMainLooper())
        }
        // Drops any pending tick, so repeated calls from codeSent or a reattach leave a single
        // poll chain.
        handlerSendCode!!.removeCallbacksAndMessages(null)
        handlerSendCode!!.postDelayed({
            val timeUntilResendCode: String = managerSendPhoneCodeUseCase.getRemainingTime()
            val isCanSendCode: Boolean =
                managerSendPhoneCodeUseCase.canSendNewCode()
            view?.updateTimeReSendCode(timeUntilResendCode)
            // Polling stops once a code may be sent; otherwise the method reschedules itself for
            // another second.
            if (isCanSendCode) {
                view?.showButtonReSendCode(true)
            } else {
                registerSendCodeManager()
            }
        }, 1000)
    }

    /**
     * Records the send, shows the labels and the current remaining time at once, hides the resend
     * button, then starts polling.
     */
    fun codeSent() {
        managerSendPhoneCodeUseCase.newCodeSend()
        view?.showLabelsReSendCode(true)
        view?.updateTimeReSendCode(managerSendPhoneCodeUseCase.getRemainingTime())
        view?.showButtonReSendCode(false)
        registerSendCodeManager()
    }

    fun saveDataToCache(carrier: Carrier) {
        AppCache.carrierArtPath = carrier.artPath
        AppCache.carrierDarkArtPath = carrier.darkArtPath
        AppCache.carrierKey = carrier.key
        AppCache.carrierName = carrier.name
        AppCache.carrierThemePrimary = carrier.theme?.primary
        // Unlike LoginPresenter.saveDataToCache, this also stores the hasTheme flag.
        AppCache.hasTheme = carrier.hasTheme
    }

    fun login(coupon: String?) {
        addDisposable(authUseCase.authenticate(coupon)
            .saveMainThread()
            .subscribe({
                view?.showSuccess()
            },
                { error -> onError(error) }))
    }

    private fun onError(error: Throwable) {
        var errorDescription: ApiErrorDescription = ApiErrorDescription.Unknown
        if(error is ApiException) {
            // An ApiException with no reasons shows the generic error and tracks Unknown.
            if (error.reasons.isEmpty()) {
                view?.showGenericError()
            }
            else {
                // Each reason is handled in turn, so several messages can appear and the tracked
                // description is that of the last known reason; e.g. [SUSPENDED, COUPON_EXPIRED]
                // shows both errors and tracks CouponExpired.
                error.reasons.forEach { reason ->
                    when (reason) {
                        Reason.SUSPENDED -> {
                            view?.showSuspendedAccountError()
                            errorDescription = ApiErrorDescription.SuspendedAccount
                        }
                        Reason.CREDENTIALS -> {
                            view?.showInvalidCredentialsError()
                            errorDescription = ApiErrorDescription.InvalidData
                        }
                        Reason.COUPON_NUMBER_NOT_ACTIVE -> {
                            view?.showPhoneDoesNotExistError()
                            errorDescription = ApiErrorDescription.InactiveNumber
                        }
                        Reason.COUPON_EXPIRED -> {
                            view?.showCouponExpiredError()
                            errorDescription = ApiErrorDescription.CouponExpired
                        }
                        else -> {
                            view?.showGenericError()
                        }
                    }
                }
            }
        }
        else {
            view?.showGenericError()
        }
        // Sent once per failure, after all reasons are processed.
        loginEventTracking.loginError(errorDescription.description)
    }
}

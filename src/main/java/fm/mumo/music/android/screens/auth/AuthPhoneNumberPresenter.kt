/*
 * Runs a two-step phone login screen. First the entered number is looked up through authUseCase,
 * the view is asked to start a Firebase phone verification, and the screen switches to SMS code
 * entry. Once Firebase accepts the code, the user is authenticated and sent home. The step being
 * shown is held in authPhoneNumberType, and the number, carrier, verification id and entry flags
 * are shared with other screens through AuthCache and AppCache. The view calls in through the
 * public event methods, and Firebase results come back through phoneNumberVerified and the
 * signInCodeFirebase callbacks. A main-looper Handler polls managerSendPhoneCodeUseCase to decide
 * when the code may be resent.
 */
package fm.mumo.music.android.screens.auth

import android.os.Handler
import android.os.Looper

import com.google.firebase.auth.FirebaseAuth

import fm.mumo.music.R
import fm.mumo.music.android.screens.mvp.MvpPresenter
import fm.mumo.music.android.screens.widgets.MaskInput
import fm.mumo.music.domain.usecases.AuthUseCase
import fm.mumo.music.domain.usecases.ManagerSendPhoneCodeUseCase
import fm.mumo.music.domain.workers.ApiException
import fm.mumo.music.domain.workers.LoginEventTracking
import fm.mumo.music.infra.persistence.AppCache
import fm.mumo.music.infra.persistence.AuthCache
import fm.mumo.music.utils.extensions.observeOnMainThread
import fm.mumo.music.utils.extensions.subscribeOnIo

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class AuthPhoneNumberPresenter @Inject constructor(
    val authUseCase: AuthUseCase,
    val managerSendPhoneCodeUseCase: ManagerSendPhoneCodeUseCase,
    val loginEventTracking: LoginEventTracking
) : MvpPresenter<AuthPhoneNumberView>() {

    /**
     * Created once on the main looper and reused; every scheduled tick of the resend poll lives on
     * it, so clearing its callbacks stops all pending ticks.
     */
    private var handlerSendCode: Handler? = null
    // Fluxo
    private var authPhoneNumberType: AuthPhoneNumberType = AuthPhoneNumberType.PhoneNumber
    // Auth
    private var phoneNumber: String = ""
    /**
     * Last six-character code typed, kept so the confirm button can resubmit it.
     */
    private var codeReceived: String = ""

    override fun onViewAttached(firstStart: Boolean) {
        super.onViewAttached(firstStart)
        // On a reattach, pending ticks are cleared before polling restarts, so only one tick chain
        // runs instead of one per attach.
        if (!firstStart) {
            handlerSendCode?.removeCallbacksAndMessages(null)
            registerSendCodeManager()
        }
        // Firebase
        checkRequestCodeFirebase()
        checkCouponValidated()
    }

    // Polls the resend timer every second until a new code may be sent
    private fun registerSendCodeManager() {
        // Only the code step polls; after going back to the number step, the next tick ends the
        // chain here instead of rescheduling.
        if (authPhoneNumberType != AuthPhoneNumberType.CodeReceived) {
            return
        }
        if (handlerSendCode == null) {
            handlerSendCode = Handler(Looper.getMainLooper())
        }
        handlerSendCode?.postDelayed({
            val remainingTime: String = managerSendPhoneCodeUseCase.getRemainingTime()
            val canSendNewCode: Boolean = managerSendPhoneCodeUseCase.canSendNewCode()
            view?.updateTimeReSendCode(remainingTime)
            // The chain reschedules itself every second until sending is allowed, e.g. 30 seconds
            // left gives about 30 ticks before the resend button appears.
            if (canSendNewCode) {
                view?.showButtonReSendCode(true)
            } else {
                registerSendCodeManager()
            }
        }, 1000)
    }

    /*
        REQUEST CODE START
     */

    private fun checkRequestCodeFirebase() {
        // With the flag set and a cached number, the screen jumps straight to the code step with
        // inputs disabled and restarts verification. An empty cached number leaves the screen
        // untouched.
        if (AuthCache.requestCodeFirebase) {
            val phoneNumber: String = AuthCache.phoneNumber.orEmpty()
            if (phoneNumber.isNotEmpty()) {
                this.phoneNumber = phoneNumber
                authPhoneNumberType = AuthPhoneNumberType.CodeReceived
                view?.let {
                    it.hideLabelPhoneNumberIdentified()
                    it.showLoading(true)
                    it.showContentCodeSent()
                    // Called after the type becomes CodeReceived, so the carrier art is shown
                    // rather than the logo.
                    setupImageBrand()
                    it.changeStateButtonConfirm(false)
                    it.changeStateInputCodeReceived(false)
                    it.setTextPhoneNumber(MaskInput.mask(MaskInput.MaskType.CEL, phoneNumber))
                }
                authPhoneNumberSuccess()
            }
        }
    }

    private fun checkCouponValidated() {
        if (AuthCache.couponValidated) {
            val phoneNumber: String = AuthCache.phoneNumber.orEmpty()
            if (phoneNumber.isNotEmpty()) {
                // The flag is cleared before the lookup, so it triggers only once per time it is
                // set. The field's mask fills its 16 characters, so phoneNumberTextChanged starts
                // the one lookup.
                AuthCache.couponValidated = false
                this.phoneNumber = phoneNumber
                authPhoneNumberType = AuthPhoneNumberType.PhoneNumber
                view?.let {
                    it.setTextPhoneNumber(MaskInput.mask(MaskInput.MaskType.CEL, phoneNumber))
                    it.setTextInputPhoneNumber(phoneNumber)
                }
            }
        }
    }

    /*
        REQUEST CODE END
     */

    /*
        AUTH START
     */

    private fun authPhoneNumber(): Disposable {
        view?.let {
            it.showLoading(true)
            it.changeStateButtonConfirm(false)
            it.changeStateInputPhoneNumber(false)
        }
        AuthCache.phoneNumber = phoneNumber
        // Tracking gets the number with a plus sign and the lookup without one, e.g. 11987654321
        // gives "+5511987654321" and "5511987654321".
        loginEventTracking.loginSendPhoneNumber("+55$phoneNumber")
        return authUseCase.getUserByPhone("55$phoneNumber")
            .subscribeOnIo()
            .observeOnMainThread()
            .subscribe({
                // The lookup's value only stores the carrier, and the completion callback moves on
                // to verification. An error re-enables the number input through
                // authPhoneNumberFailed.
                AuthCache.carrier = it.carrier
            }, {
                authPhoneNumberFailed(it)
            }, {
                authPhoneNumberSuccess()
            })
    }

    private fun authPhoneNumberSuccess() {
        loginEventTracking.loginSendPhoneNumberFound()
        val phoneNumberWithDDI = "+55$phoneNumber"
        // A fresh Firebase verification starts only when the resend timer allows it, and its id
        // returns through phoneNumberVerified. Otherwise the code-entry step opens directly and
        // keeps the cached verification id.
        if (managerSendPhoneCodeUseCase.canSendNewCode()) {
            view?.verifyPhoneNumberFirebase(phoneNumberWithDDI)
        } else {
            setupSendSmsCodeView()
        }
    }

    private fun setupImageBrand() {
        when (authPhoneNumberType) {
            AuthPhoneNumberType.PhoneNumber -> {
                view?.setImageBrand(idResourceImage = R.drawable.logo_mumo)
            }
            AuthPhoneNumberType.CodeReceived -> {
                view?.setImageBrand(urlImage = AuthCache.carrierDayNightArtPath.orEmpty())
            }
        }
    }

    private fun authPhoneNumberFailed(error: Throwable) {
        view?.let {
            it.showLoading(false)
            it.changeStateButtonConfirm(true)
            it.changeStateInputPhoneNumber(true)
        }
        // Only the first reason of an ApiException is checked; an empty reasons list yields null
        // and falls to the generic error.
        if (error !is ApiException) {
            view?.showGenericError()
            return
        }
        when (error.reasons.getOrNull(0)) {
            ApiException.Reason.USER_NOT_EXIST -> {
                loginEventTracking.loginSendPhoneNumberNotFound()
                view?.goToActivitySelectCarrier()
            }
            ApiException.Reason.SUSPENDED -> {
                loginEventTracking.loginSendPhoneNumberSuspended()
                view?.showSuspendedAccountError()
            }
            else -> {
                view?.showGenericError()
            }
        }
    }

    private fun sendCodeReceived() {
        view?.let {
            it.showLoading(true)
            it.changeStateInputCodeReceived(false)
        }
        loginEventTracking.loginSendVerificationCode()
        // The Firebase result comes back through signInCodeFirebaseSuccess or
        // signInCodeFirebaseFailed.
        view?.validateCodeReceivedFirebase(AuthCache.verificationIdFirebase, codeReceived)
    }

    private fun authenticateUser(): Disposable {
        return authUseCase.authenticateUser("55" + phoneNumber)
            .subscribeOnIo()
            .observeOnMainThread()
            .subscribe({
                authLoginUserSuccess()
            }, {
                authLoginUserFailed(it)
            })
    }

    private fun authLoginUserSuccess() {
        // Navigation home and the cache update happen only when a carrier was cached by the
        // earlier lookup.
        AuthCache.carrier?.let {
            // Any loginType other than these two skips tracking but still logs in.
            when (it.loginType) {
                "Phone" -> {
                    loginEventTracking.loginPhoneSuccess()
                }
                "Any" -> {
                    loginEventTracking.loginAnySuccess()
                }
            }
            AppCache.updateCarrierCache(it)
            AppCache.userKey = AuthCache.userName
            view?.goToActivityHome()
        }
    }

    private fun authLoginUserFailed(error: Throwable) {
        view?.let {
            it.showLoading(false)
            it.changeStateButtonConfirm(true)
            it.changeStateInputCodeReceived(true)
        }
        view?.showGenericError()
    }

    /*
        AUTH END
     */

    /*
        VIEW START
     */

    private fun setupSendSmsCodeView() {
        // Confirm stays disabled and resend hidden; the six-character code and the poll enable
        // them later.
        authPhoneNumberType = AuthPhoneNumberType.CodeReceived
        view?.let {
            it.updateTimeReSendCode(managerSendPhoneCodeUseCase.getRemainingTime())
            it.showButtonReSendCode(false)
            it.showLoading(false)
            it.changeStateInputCodeReceived(true)
            it.changeStateButtonConfirm(false)
            it.showContentCodeSent()
        }
        setupImageBrand()
        registerSendCodeManager()
    }

    /*
        VIEW END
     */

    /*
        EVENT START
     */

    fun canOnBackPressed(): Boolean {
        // Returning true lets the back press go ahead. From the code step, without the request
        // flag, the press is consumed and the number step is shown again.
        if (AuthCache.requestCodeFirebase) {
            return true
        }
        if (authPhoneNumberType == AuthPhoneNumberType.CodeReceived) {
            authPhoneNumberType = AuthPhoneNumberType.PhoneNumber
            view?.let {
                it.changeStateButtonConfirm(true)
                it.changeStateInputPhoneNumber(true)
                it.showButtonReSendCode(false)
                it.showContentSetPhoneNumber()
            }
            setupImageBrand()
            return false
        } else {
            return true
        }
    }

    fun phoneNumberTextChanged(textCount: Int, text: String) {
        // Sixteen is the masked cell-number length. The two calls after this block run on every
        // change, so the confirm button ends disabled even once a lookup has started.
        if (textCount == 16) {
            view?.closeKeyboard()
            view?.changeStateButtonConfirm(true)
            // The unmasked digits must number 11 for handlerButtonConfirmPhoneNumber to resubmit
            // them.
            phoneNumber = MaskInput.unmask(text)
            authPhoneNumber()
        }
        view?.setTextPhoneNumber(text)
        view?.changeStateButtonConfirm(false)
    }

    fun codeReceivedTextChanged(textCount: Int, text: String) {
        // A full six-character code submits itself without the confirm button.
        if (textCount == 6) {
            view?.closeKeyboard()
            view?.changeStateButtonConfirm(true)
            codeReceived = text
            sendCodeReceived()
        }
        view?.changeStateButtonConfirm(false)
    }

    fun handlerButtonReSendSmsCode() {
        view?.let {
            it.showLoading(true)
            it.changeStateButtonConfirm(false)
            it.changeStateInputCodeReceived(false)
        }
        loginEventTracking.loginResendVerificationCode()
        // Resending goes through authPhoneNumberSuccess, which checks the timer again before
        // asking Firebase.
        authPhoneNumberSuccess()
    }

    fun handlerButtonConfirmPhoneNumber() {
        // Confirm only acts on complete input for the current step, i.e. 11 digits or a
        // six-character code; otherwise it does nothing.
        if (authPhoneNumberType == AuthPhoneNumberType.PhoneNumber) {
            if (phoneNumber.length == 11) {
                authPhoneNumber()
            }
        } else if (authPhoneNumberType == AuthPhoneNumberType.CodeReceived) {
            if (codeReceived.length == 6) {
                sendCodeReceived()
            }
        }
    }

    fun handlerButtonChangeCarrier() {
        loginEventTracking.loginChangeCarrier()
        view?.goToChangeCarrierActivity()
    }

    fun phoneNumberAutomaticallyVerified() {
        // Only shows loading; the step and stored values are unchanged.
        view?.let {
            it.showLoading(true)
            it.changeStateInputCodeReceived(false)
        }
    }

    fun phoneNumberVerified(verificationId: String) {
        AuthCache.verificationIdFirebase = verificationId
        // Marks a code as sent so the resend timer restarts before the code step and its poll
        // begin.
        managerSendPhoneCodeUseCase.newCodeSend()
        setupSendSmsCodeView()
    }

    fun signInCodeFirebaseSuccess() {
        // The token refresh is forced, and addOnCompleteListener fires on failure as well as
        // success, so authenticateUser runs either way.
        FirebaseAuth.getInstance().getAccessToken(true)
            .addOnCompleteListener {
                authenticateUser()
            }
    }

    fun signInCodeFirebaseFailed() {
        view?.let {
            it.showLoading(false)
            it.changeStateButtonConfirm(true)
            it.changeStateInputCodeReceived(true)
        }
    }

    /*
        EVENT END
     */

    sealed class AuthPhoneNumberType {
        /**
         * The two screen steps; setupImageBrand and the event handlers branch on which one is
         * current.
         */
        object PhoneNumber: AuthPhoneNumberType()
        object CodeReceived: AuthPhoneNumberType()
    }

}

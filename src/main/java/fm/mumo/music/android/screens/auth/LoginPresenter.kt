/*
 * Drives a login screen where the user enters a name and password for a phone number already held
 * in AuthCache. Text-change callbacks store userName and userPassword and enable the confirm
 * button. The confirm handler locks the form and calls authorizeUser. Its success or failure
 * handler then unlocks the form and either navigates onward or maps the first ApiException reason
 * to a view error and a tracked description. A separate login(authData) path authenticates with
 * account data and reports success, an invalid username/password error or a generic error.
 */
package fm.mumo.music.android.screens.auth

import fm.mumo.music.android.screens.mvp.MvpPresenter
import fm.mumo.music.android.screens.widgets.MaskInput
import fm.mumo.music.domain.usecases.AuthUseCase
import fm.mumo.music.domain.workers.AccountAuthData
import fm.mumo.music.domain.workers.ApiErrorDescription
import fm.mumo.music.domain.workers.ApiException
import fm.mumo.music.domain.workers.ApiException.Reason
import fm.mumo.music.domain.workers.LoginEventTracking
import fm.mumo.music.infra.api.Carrier
import fm.mumo.music.infra.persistence.AppCache
import fm.mumo.music.infra.persistence.AuthCache
import fm.mumo.music.utils.extensions.observeOnMainThread
import fm.mumo.music.utils.extensions.saveMainThread
import fm.mumo.music.utils.extensions.subscribeOnIo
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class LoginPresenter @Inject constructor(
    val authUseCase: AuthUseCase,
    val loginEventTracking: LoginEventTracking
) : MvpPresenter<LoginView>() {
    /**
     * Current field texts, updated on each text change; both must be non-empty for the confirm
     * button to be enabled.
     */
    private var userName = ""
    private var userPassword = ""

    override fun onViewAttached(firstStart: Boolean) {
        super.onViewAttached(firstStart)
        // Reset on each attach and set to true only after a successful authorization, so it is
        // false unless this screen's login succeeded since the view was last attached.
        AuthCache.requestCodeFirebase = false
        setupPhoneNumber()
        setupCarrier()
    }

    private fun setupPhoneNumber() {
        // Applies the CEL mask to the cached number, using an empty string when none is cached.
        val phoneNumber = MaskInput.mask(MaskInput.MaskType.CEL, AuthCache.phoneNumber.orEmpty())
        view?.setTextPhoneNumber(phoneNumber)
    }

    private fun setupCarrier() {
        view?.let { loginView ->
            val carrierImage: String? = AuthCache.carrierDayNightArtPath
            loginView.setUrlCarrierImage(carrierImage.orEmpty())
        }
    }

    /**
     * Tracks the attempt, then authorizes with the number prefixed by 55 (no plus sign) and the
     * current name and password; the confirm handler registers the returned Disposable.
     */
    private fun authLoginUser(): Disposable {
        // Phone numbers are prefixed with the country code 55
        val phoneNumberTracking = "+55" + AuthCache.phoneNumber
        loginEventTracking.loginAuthorizationPhone(phoneNumberTracking)
        return authUseCase.authorizeUser("55" + AuthCache.phoneNumber, userName, userPassword)
            .subscribeOnIo()
            .observeOnMainThread()
            .subscribe({ authLoginUserSuccess() }, { authLoginUserFailed(it) })
    }

    /**
     * Re-enables the button and inputs locked by the confirm handler before moving on to the phone
     * number screen.
     */
    private fun authLoginUserSuccess() {
        AuthCache.requestCodeFirebase = true
        view?.let { loginView ->
            loginView.showLoading(false)
            loginView.changeStateButtonConfirm(true)
            loginView.changeStateInputs(true)
            loginView.navigateToPhoneNumberActivity()
        }
    }

    /**
     * Undoes the confirm handler's locked state first, whatever the error.
     */
    private fun authLoginUserFailed(error: Throwable) {
        view?.let { loginView ->
            loginView.showLoading(false)
            loginView.changeStateButtonConfirm(true)
            loginView.changeStateInputs(true)
        }

        var errorDescription: ApiErrorDescription = ApiErrorDescription.Unknown
        if(error is ApiException) {
            // Only the first reason decides the message, and an empty list gives null, which falls
            // to the generic error; e.g. reasons [CREDENTIALS, SUSPENDED] show the input error and
            // track InvalidData.
            when (error.reasons.getOrNull(0)) {
                Reason.SUSPENDED -> {
                    view?.showSuspendedAccountError()
                    errorDescription = ApiErrorDescription.SuspendedAccount
                }
                Reason.CREDENTIALS -> {
                    view?.showErrorInputs(true)
                    errorDescription = ApiErrorDescription.InvalidData
                }
                Reason.COUPON_NUMBER_NOT_ACTIVE -> {
                    view?.showPhoneDoesNotExistError()
                    errorDescription = ApiErrorDescription.InactiveNumber
                }
                Reason.COUPON_EXPIRED -> {
                    view?.showExpiredCouponError()
                    errorDescription = ApiErrorDescription.CouponExpired
                }
                else -> {
                    // Unmatched reasons keep the Unknown description for tracking.
                    view?.showGenericError()
                }
            }
        } else {
            view?.showGenericError()
        }

        // Tracked for every failure, with Unknown when no case above matched.
        loginEventTracking.loginError(errorDescription.description)
    }

    private fun checkUserDataIsValid(){
        // Example: name "ana" with an empty password gives false, which disables the button.
        val statusConfirmButton = !userName.isEmpty() && !userPassword.isEmpty()
        view?.changeStateButtonConfirm(statusConfirmButton)
    }

    fun userNameTextChanged(text: String) {
        userName = text
        // Editing either field clears any credential error left by a failed attempt.
        view?.showErrorInputs(false)
        checkUserDataIsValid()
    }

    fun userPasswordTextChanged(text: String) {
        userPassword = text
        view?.showErrorInputs(false)
        checkUserDataIsValid()
    }

    /**
     * Locks the form and shows loading before the request; authLoginUserSuccess or
     * authLoginUserFailed restore it.
     */
    fun handlerButtonLoginConfirm() {
        view?.let { loginView ->
            loginView.showLoading(true)
            loginView.changeStateButtonConfirm(false)
            loginView.changeStateInputs(false)
            loginView.showErrorInputs(false)
        }
        // Stored before the result is known, so the name stays cached even if authorization fails.
        AuthCache.userName = userName
        addDisposable(authLoginUser())
    }

    fun saveDataToCache(carrier: Carrier) {
        AppCache.carrierArtPath = carrier.artPath
        AppCache.carrierDarkArtPath = carrier.darkArtPath
        AppCache.carrierKey = carrier.key
        AppCache.carrierName = carrier.name
        // theme is nullable, so the primary color is stored as null when the carrier has no theme.
        AppCache.carrierThemePrimary = carrier.theme?.primary
    }

    //Login com o mumo
    fun login(authData: AccountAuthData) {
        addDisposable(authUseCase.authenticate(authData).saveMainThread().subscribe({
            view?.showSuccess()
        },
            { error ->
                var errorDescription: ApiErrorDescription = ApiErrorDescription.Unknown
                if (error is ApiException) {
                    // An empty reason list gives false and the generic error; otherwise the
                    // invalid username/password message is shown and InvalidData is tracked.
                    val hasKnownReason = error.reasons.any { it in Reason.values() }
                    if (hasKnownReason) {
                        view?.showInvalidUsernamePasswordError()
                        errorDescription = ApiErrorDescription.InvalidData
                    }
                    else {
                        view?.showGenericError()
                    }
                }
                else {
                    view?.showGenericError()
                }

                loginEventTracking.loginError(errorDescription.description)
            }))
    }
}

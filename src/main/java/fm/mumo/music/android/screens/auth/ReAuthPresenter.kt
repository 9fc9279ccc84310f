/*
 * Runs the re-authentication flow for the account stored in AppCache. On the first attach it shows
 * the masked phone number and the carrier art, then picks a layout from AppCache.loginType.
 * Confirming runs authorizeUser and then authenticateUser on io, with results on the main thread.
 * Success goes home, and a failure is mapped by its first ApiException reason to an error on the
 * view. The only state kept here is userPassword, fed by the activity's text watcher. Logout signs
 * out locally whether or not the use case succeeds.
 */
package fm.mumo.music.android.screens.auth

import com.google.firebase.auth.FirebaseAuth
import fm.mumo.music.android.screens.mvp.MvpPresenter
import fm.mumo.music.android.screens.widgets.MaskInput
import fm.mumo.music.domain.usecases.AuthUseCase
import fm.mumo.music.domain.workers.ApiErrorDescription
import fm.mumo.music.domain.workers.ApiException
import fm.mumo.music.infra.cache.WeeklyImageCacheSignature
import fm.mumo.music.infra.persistence.AppCache
import fm.mumo.music.utils.extensions.observeOnMainThread
import fm.mumo.music.utils.extensions.subscribeOnIo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ReAuthPresenter
@Inject constructor(
    val authUseCase: AuthUseCase
) : MvpPresenter<ReAuthView>() {

    // Holds the last text typed into the password field. It is "" until the user types.
    private var userPassword = ""

    override fun onViewAttached(firstStart: Boolean) {
        super.onViewAttached(firstStart)

        if (firstStart) {
            setupViews()
        }
    }

    /**
     * Função responsável pela configuração inicial da tela
     **/
    private fun setupViews() {
        setupLabelPhoneNumber()
        // A login type other than "Any", "Phone" or "Coupon" matches neither branch, so only the
        // phone label and the carrier art get set.
        when (AppCache.loginType) {
            "Any" -> setupViewsUser()
            "Phone", "Coupon" -> setupViewsPhoneNumber()
        }

        view?.setUrlCarrierImage(AppCache.carrierDayNightArtPath.orEmpty())
    }

    private fun setupLabelPhoneNumber() {
        val cachedPhoneNumber = AppCache.phoneNumber
        // Drops the first two characters before masking, so a 13-character cached number reaches
        // the CEL mask as 11 characters. A null number passes null on, and orEmpty turns a null
        // mask result into "".
        val phoneNumber = cachedPhoneNumber?.substring(2, cachedPhoneNumber.length)
        val numberMask = MaskInput.mask(MaskInput.MaskType.CEL, phoneNumber)
        view?.setTextPhoneNumber(numberMask.orEmpty())
    }

    private fun setupViewsPhoneNumber() {
        view?.changeStateButtonConfirm(true)
    }

    private fun setupViewsUser() {
        // habilitar os text password e username
        view?.showAsUserPassword()
        view?.setTextUserName(AppCache.userKey.orEmpty())
    }

    // The two calls are chained: authenticateUser starts only after authorizeUser succeeds, and a
    // failure in either one goes to authLoginUserFailed.
    private fun reAuthUser(): Disposable =
        authUseCase.authorizeUser(AppCache.phoneNumber, AppCache.userKey, userPassword)
            .subscribeOnIo()
            .observeOnMainThread()
            .subscribe(
                { authenticateUser() },
                { authLoginUserFailed(it) }
            )

    private fun authenticateUser(): Disposable =
        authUseCase.authenticateUser(AppCache.phoneNumber)
            .subscribeOnIo()
            .observeOnMainThread()
            .subscribe(
                { authenticateUserSuccess() },
                { authLoginUserFailed(it) }
            )

    // The loading indicator, the button and the input are restored first so the user can retry.
    // Then the error is mapped to a screen or message.
    private fun authLoginUserFailed(error: Throwable) {
        view?.showLoading(false)
        view?.changeStateButtonConfirm(true)
        view?.changeStateInputUserPassword(true)

        var log: ApiErrorDescription = ApiErrorDescription.Unknown
        if (error is ApiException) {
            // Only the first reason is used. An empty reasons list gives null and falls to the
            // generic error.
            when (error.reasons.getOrNull(0)) {
                ApiException.Reason.SUSPENDED -> {
                    log = ApiErrorDescription.SuspendedAccount
                    view?.showSuspendedAccountError()
                }
                ApiException.Reason.CREDENTIALS -> {
                    log = ApiErrorDescription.InvalidData
                    view?.changeStateInputUserPassword(true)
                    view?.showErrorInputs(true)
                }
                ApiException.Reason.COUPON_NUMBER_NOT_ACTIVE -> {
                    log = ApiErrorDescription.InactiveNumber
                    view?.showPhoneDoesNotExistError()
                }
                ApiException.Reason.COUPON_EXPIRED -> {
                    log = ApiErrorDescription.CouponExpired
                    view?.showExpiredCouponError()
                }
                else -> { view?.showGenericError() }
            }
        } else {
            view?.showGenericError()
        }
    }

    private fun authenticateUserSuccess() {
        view?.goToHomeActivity()
    }

    // A null textCount counts as 0. For example "ab" gives 2 and enables the button, and clearing
    // the field gives 0 and disables it. Every change also hides the password error.
    fun userPasswordTextChanged(textCount: Int? = 0, text: String) {
        userPassword = text
        view?.showErrorInputs(false)
        view?.changeStateButtonConfirm((textCount ?: 0) > 0)
    }

    fun handlerButtonConfirmAuthenticate() {
        // For an unknown login type, tapping confirm does nothing.
        when (AppCache.loginType) {
            "Any" -> checkAuthorizeUser()
            "Phone", "Coupon" -> checkAuthorizePhoneNumber()
        }
    }

    // There is no password check on this path, so userPassword is sent as it is, "" if nothing was
    // typed.
    private fun checkAuthorizePhoneNumber() {
        view?.showLoading(true)
        view?.changeStateButtonConfirm(false)

        reAuthUser()
    }

    private fun checkAuthorizeUser() {
        // With an empty password no request is sent, and the button is only recoloured as
        // disabled.
        if (userPassword.isNotEmpty()) {
            view?.showLoading(true)
            view?.changeStateButtonConfirm(false)
            view?.changeStateInputUserPassword(false)

            reAuthUser()
        } else {
            view?.changeStateButtonConfirm(false)
        }
    }

    // The disk cache is cleared on io and only when logout completes. An error skips that step,
    // but both callbacks still run userLogout on the main thread.
    fun handlerButtonLogoutAccount(): Disposable = authUseCase.logOut()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnComplete { view?.clearDiskImagesCache() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { userLogout() },
                { userLogout() }
            )

    // Signs out of Firebase, resets the weekly image cache signature, clears Glide's memory cache
    // and then opens sign-in with a cleared task.
    private fun userLogout() {
        FirebaseAuth.getInstance().signOut()
        WeeklyImageCacheSignature.resetCacheSignature()
        view?.clearMemoryImagesCache()
        view?.navigateToSigInActivity()
    }
}

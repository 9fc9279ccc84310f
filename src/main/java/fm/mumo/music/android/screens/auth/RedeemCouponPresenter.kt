/*
 * Drives the coupon screen: each time a view is attached it pushes the cached brand image, the
 * masked phone number and the link state, and it turns clicks into tracking events.
 * browserIsOpened lives only in this presenter, so the already-validated link shows on attaches
 * that follow validateCouponClicked.
 */
package fm.mumo.music.android.screens.auth

import fm.mumo.music.android.screens.mvp.MvpPresenter
import fm.mumo.music.android.screens.widgets.MaskInput
import fm.mumo.music.domain.workers.LoginEventTracking
import fm.mumo.music.infra.persistence.AuthCache
import javax.inject.Inject

class RedeemCouponPresenter @Inject constructor(
    val loginEventTracking: LoginEventTracking
) : MvpPresenter<RedeemCouponView>() {

    private var browserIsOpened: Boolean = false

    override fun onViewAttached(firstStart: Boolean) {
        super.onViewAttached(firstStart)
        // Only a fresh start clears the shared couponValidated flag, so a later attach keeps a
        // validation already made.
        if (firstStart) {
            AuthCache.couponValidated = false
        }
        setupImageBrand()
        setupPhoneNumber()
        setupButtonCouponValidated()
    }

    private fun setupImageBrand() {
        val view = this.view
        view?.setImageBrand(AuthCache.carrierDayNightArtPath)
    }

    private fun setupPhoneNumber() {
        val view = this.view
        // A null cached number is masked as an empty string; if the mask gives null, the raw
        // cached value is shown.
        val phoneNumber = MaskInput.mask(MaskInput.MaskType.CEL, AuthCache.phoneNumber ?: "")
        view?.setTextPhoneNumber(phoneNumber ?: AuthCache.phoneNumber)
    }

    private fun setupButtonCouponValidated() {
        val view = this.view
        view?.changeStateButtonCouponValidated(browserIsOpened)
    }

    fun validateCouponClicked() {
        loginEventTracking.loginCouponValidate()
        browserIsOpened = true
    }

    /**
     * Sets the shared flag that a fresh start clears, then asks the view to leave for phone
     * authentication.
     */
    fun handlerButtonCouponValidated() {
        loginEventTracking.loginCouponAlreadyValidated()
        AuthCache.couponValidated = true
        val view = this.view
        view?.goToAuthPhoneActivity()
    }
}

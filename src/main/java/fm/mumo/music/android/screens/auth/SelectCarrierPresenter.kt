/*
 * Loads the carrier list for the sign-in screen, shows the saved phone number, and sends the
 * chosen carrier to the matching next screen. Attaching the view sets the phone number and starts
 * loading. Results and errors go back to the view, and a selection is stored in AuthCache before
 * navigating.
 */
package fm.mumo.music.android.screens.auth

import fm.mumo.music.android.screens.mvp.MvpPresenter
import fm.mumo.music.android.screens.widgets.MaskInput
import fm.mumo.music.domain.workers.AuthApi
import fm.mumo.music.infra.api.Carrier
import fm.mumo.music.infra.persistence.AuthCache
import fm.mumo.music.utils.Logger
import fm.mumo.music.utils.extensions.saveMainThread

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class SelectCarrierPresenter @Inject constructor(private val authApi: AuthApi) : MvpPresenter<SelectCarrierView>() {

    override fun onViewAttached(firstStart: Boolean) {
        super.onViewAttached(firstStart)

        setupPhoneNumber()
        loadCarriers()
    }

    private fun setupPhoneNumber() {
        // If masking returns null, the raw stored number is shown instead.
        val phone = MaskInput.mask(
            MaskInput.MaskType.CEL,
            AuthCache.phoneNumber.orEmpty()
        )
        view?.setTextPhoneNumber(phone ?: AuthCache.phoneNumber)
    }


    private fun loadCarriersDisposable(): Disposable {
        return authApi
            .getCarriers()
            .saveMainThread()
            .subscribe(
                { view?.updateCarriersList(it) },
                {
                    // On failure the shimmer is hidden before the error panel appears, and the
                    // error is then logged.
                    view?.hideLoading()
                    view?.showGenericError()
                    Logger.e(it, "error on load carriers")
                }
            )
    }

    fun loadCarriers() {
        view?.showLoading()
        addDisposable(loadCarriersDisposable(), true)
    }

    fun carrierSelected(carrier: Carrier) {
        // The carrier is stored even when loginType matches none of the three values; in that case
        // nothing navigates and the screen stays as it is.
        AuthCache.carrier = carrier
        when (carrier.loginType) {
            "Any" -> view?.navigateToLoginActivity()
            "Phone" -> view?.navigateToConfirmPhoneNumberActivity()
            "Coupon" -> view?.navigateToRedeemCouponActivity()
        }

    }

}

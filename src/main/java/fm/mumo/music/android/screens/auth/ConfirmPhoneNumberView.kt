/*
 * Callbacks that ConfirmPhoneNumberPresenter uses to drive the confirmation screen: display,
 * loading and button state, navigation, and one method per error outcome.
 */
package fm.mumo.music.android.screens.auth

interface ConfirmPhoneNumberView {
    fun navigateToPhoneNumberActivity()
    fun setTextPhoneNumber(phoneNumber: String)
    fun setImageBrand(urlImage: String)
    fun showLoading(show: Boolean)
    fun changeStateButtonConfirm(enabled: Boolean)
    fun showGenericError()
    fun showSuspendedAccountError()
    fun showPhoneDoesNotExistError(carrierName: String)
    fun showExpiredCouponError()
}

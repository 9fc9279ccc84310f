/*
 * Screen contract for LoginPresenter; most methods have empty default bodies, so implementers must
 * supply only showGenericError, showInvalidUsernamePasswordError and showSuccess.
 */
package fm.mumo.music.android.screens.auth

interface LoginView {
    fun showLoading(show: Boolean) {}
    fun changeStateButtonConfirm(enabled: Boolean) {}
    fun changeStateInputs(enabled: Boolean) {}
    fun showErrorInputs(enabled: Boolean) {}
    fun showGenericError()
    fun showInvalidUsernamePasswordError()
    fun showPhoneDoesNotExistError() {}
    fun showSuspendedAccountError() {}
    fun setTextPhoneNumber(phoneNumber: String?) {}
    fun setUrlCarrierImage(artPath: String) {}
    fun showSuccess()
    fun navigateToPhoneNumberActivity() {}
    fun showExpiredCouponError() {}
}

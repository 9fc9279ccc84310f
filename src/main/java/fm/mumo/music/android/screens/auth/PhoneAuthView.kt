/*
 * Screen contract for PhoneAuthPresenter: resend-code countdown controls, per-reason error
 * messages and success, with no default bodies.
 */
package fm.mumo.music.android.screens.auth

interface PhoneAuthView {
    fun showLabelsReSendCode(showLabels: Boolean)
    fun updateTimeReSendCode(remainingTime: String)
    fun showButtonReSendCode(showButton: Boolean)

    fun showInvalidCredentialsError()
    fun showPhoneDoesNotExistError()
    fun showCouponExpiredError()
    fun showCodeExpiredError()
    fun showSuspendedAccountError()
    fun showGenericError()
    fun showSuccess()
}

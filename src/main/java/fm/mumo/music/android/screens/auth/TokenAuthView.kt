/*
 * Callbacks that TokenAuthPresenter uses to show an authentication success or one of five errors.
 */
package fm.mumo.music.android.screens.auth

interface TokenAuthView {

    fun showSuccess()
    fun showGenericError()
    fun showInvalidCredentialsError()
    fun showExpiredCouponError()
    fun showSuspendedAccountError()
    fun showPhoneDoesNotExistError()
}

/*
 * Contract the presenter uses to drive the re-authentication screen: it fills labels and images,
 * toggles the button, input, error and loading states, and routes to error screens, home or
 * sign-in.
 */
package fm.mumo.music.android.screens.auth

interface ReAuthView {

    fun showAsUserPassword()

    fun setTextPhoneNumber(phoneNumberMasked: String)

    fun setTextUserName(userName: String)

    fun setUrlCarrierImage(artPath: String)

    fun changeStateButtonConfirm(enabled: Boolean)

    fun changeStateInputUserPassword(enabled: Boolean)

    fun showErrorInputs(show: Boolean)

    fun showLoading(show: Boolean)

    fun showSuspendedAccountError()

    fun showPhoneDoesNotExistError()

    fun showExpiredCouponError()

    fun goToHomeActivity()

    fun showGenericError()

    fun clearDiskImagesCache()

    fun clearMemoryImagesCache()

    fun navigateToSigInActivity()
}

/*
 * Describes the screen operations the phone-login presenter calls: showing text, loading and brand
 * images, enabling inputs and the confirm button, starting Firebase verification and code checks,
 * and navigating away.
 */
package fm.mumo.music.android.screens.auth

interface AuthPhoneNumberView {
    fun setTextPhoneNumber(phoneNumber: String)
    fun setTextInputPhoneNumber(phoneNumber: String)
    fun showLoading(show: Boolean)
    fun changeStateInputPhoneNumber(enabled: Boolean)
    fun changeStateInputCodeReceived(enabled: Boolean)
    fun changeStateButtonConfirm(enabled: Boolean)
    fun verifyPhoneNumberFirebase(phoneNumber: String)
    fun validateCodeReceivedFirebase(verificationIdFirebase: String, codeReceived: String)
    fun showButtonReSendCode(showButton: Boolean)
    fun updateTimeReSendCode(remainingTime: String)
    fun goToActivitySelectCarrier()
    fun goToActivityHome()
    fun goToChangeCarrierActivity()
    fun closeKeyboard()
    fun hideLabelPhoneNumberIdentified()
    fun showContentSetPhoneNumber()
    fun showContentCodeSent()
    /**
     * Callers pass one argument by name: a carrier image URL or a drawable resource id.
     */
    fun setImageBrand(urlImage: String? = null, idResourceImage: Int? = null)
    fun showSuspendedAccountError()
    fun showGenericError()
}

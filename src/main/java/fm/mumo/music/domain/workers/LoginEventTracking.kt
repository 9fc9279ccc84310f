/*
 * Analytics hooks for each login step. They return nothing, so no tracking result feeds back into
 * the login flow; only loginError, the phone-number and authorization hooks, and carrierSelect
 * carry data.
 */
package fm.mumo.music.domain.workers

interface LoginEventTracking {

    fun loginSendPhoneNumber(phoneNumber: String)

    fun loginSendVerificationCode()

    fun loginCouponAlreadyValidated()

    fun loginCouponValidate()

    fun loginResendVerificationCode()

    fun loginChangeCarrier()

    fun loginError(messageError : String)

    fun loginPhoneSuccess()

    fun loginAnySuccess()

    fun loginSendPhoneNumberFound()

    fun loginSendPhoneNumberNotFound()

    fun loginSendPhoneNumberSuspended()

    fun loginAuthorizationAny(user: String)

    fun loginAuthorizationPhone(user: String)

    /**
     * carrierName is nullable, so a selection may be reported without a name.
     */
    fun carrierSelect(carrierName: String?, didSearchCarrier: Boolean)
}

/*
 * Reports each step of the login flow to Firebase Analytics by building a Bundle of string
 * parameters and passing it to one guarded sendEvent helper. Most public overrides of
 * LoginEventTracking delegate to small private builders that fix one parameter value, so the three
 * phone lookup outcomes share one event name and differ only in the result value, and phone versus
 * any logins differ only in the login type. Login success alone also logs to the Facebook
 * AppEventsLogger. No state is held between calls, so they can be made in any order.
 */
package fm.mumo.music.infra.analytics

import android.os.Bundle

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

import fm.mumo.music.domain.workers.LoginEventTracking

import javax.inject.Inject

class LoginEventTrackingImpl @Inject constructor(
        private val firebaseAnalytics: FirebaseAnalytics,
        private val facebookLogger: AppEventsLogger
): LoginEventTracking {

    /**
     * Catches any exception from Firebase and only prints its stack trace, so a logging failure
     * never reaches the caller; a null Bundle sends the event with no parameters.
     */
    private fun sendEvent(nameEvent: String, paramsEvent: Bundle? = null)
    {
        try {
            firebaseAnalytics.logEvent(nameEvent, paramsEvent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loginSendPhoneNumberResult(resultType: String) {
        val bundle = Bundle()
        bundle.putString(PARAM_PHONE_NUMBER_RESULT, resultType)
        sendEvent(EVENT_LOGIN_SEND_PHONE_NUMBER_RESULT, bundle)
    }

    private fun loginAuthorization(user: String, loginType: String) {
        val bundle = Bundle()
        bundle.putString(PARAM_LOGIN_TYPE, loginType)
        bundle.putString(PARAM_LOGIN_USER, user)
        sendEvent(EVENT_LOGIN_AUTHORIZATION, bundle)
    }

    /**
     * Converts the flag to the text stored under PARAM_LOGIN_CARRIER_DID_SEARCH, for example false
     * gives "false".
     */
    private fun getName(flag: Boolean): String = if(flag) "true" else "false"

    private fun loginSuccess(loginType: String) {
        val bundle = Bundle()
        bundle.putString(PARAM_LOGIN_TYPE, loginType)
        // This call sits outside sendEvent's try block, so an exception from the Facebook logger
        // propagates to the caller and the Firebase event below is never sent.
        facebookLogger.logEvent(EVENT_FACEBOOK_LOGIN_SUCCESS)
        sendEvent(EVENT_LOGIN_SUCCESS, bundle)
    }

    override fun loginSendPhoneNumber(phoneNumber: String) {
        val bundle = Bundle()
        bundle.putString(PARAM_PHONE_NUMBER, phoneNumber)
        sendEvent(EVENT_LOGIN_SEND_PHONE_NUMBER, bundle)
    }

    override fun loginSendPhoneNumberFound() =
            loginSendPhoneNumberResult(VALUE_PHONE_NUMBER_RESULT_FOUND)

    override fun loginSendPhoneNumberNotFound() =
            loginSendPhoneNumberResult(VALUE_PHONE_NUMBER_RESULT_NOT_FOUND)

    override fun loginSendPhoneNumberSuspended() =
            loginSendPhoneNumberResult(VALUE_PHONE_NUMBER_RESULT_SUSPENDED)

    override fun loginSendVerificationCode() = sendEvent(EVENT_LOGIN_SEND_VERIFICATION_CODE)

    override fun loginResendVerificationCode() = sendEvent(EVENT_LOGIN_RESEND_VERIFICATION_CODE)

    override fun loginChangeCarrier() = sendEvent(EVENT_LOGIN_CHANGE_CARRIER)

    override fun carrierSelect(carrierName: String?, didSearchCarrier: Boolean) {
        val bundle = Bundle()
        bundle.putString(PARAM_LOGIN_CARRIER_NAME, carrierName)
        bundle.putString(PARAM_LOGIN_CARRIER_DID_SEARCH, getName(didSearchCarrier))
        sendEvent(EVENT_LOGIN_CARRIER_SELECT, bundle)
    }

    override fun loginAuthorizationPhone(user: String) =
            loginAuthorization(user, VALUE_LOGIN_TYPE_PHONE)

    override fun loginAuthorizationAny(user: String) =
            loginAuthorization(user, VALUE_LOGIN_TYPE_ANY)

    override fun loginCouponValidate() = sendEvent(EVENT_LOGIN_COUPON_VALIDATE)

    override fun loginCouponAlreadyValidated() = sendEvent(EVENT_LOGIN_COUPON_ALREADY_VALIDATED)

    override fun loginPhoneSuccess() = loginSuccess(VALUE_LOGIN_TYPE_PHONE)

    override fun loginAnySuccess() = loginSuccess(VALUE_LOGIN_TYPE_ANY)

    override fun loginError(messageError: String) {
        val bundle = Bundle()
        bundle.putString(PARAM_LOGIN_ERROR, messageError)
        sendEvent(EVENT_LOGIN_ERROR, bundle)
    }
}

/*
 * Names for login analytics events, their Bundle parameter keys, and the fixed string values that
 * LoginEventTrackingImpl puts under those keys, such as the phone lookup results and the login
 * type.
 */
package fm.mumo.music.infra.analytics

const val EVENT_LOGIN_SEND_PHONE_NUMBER = "login_send_number"
const val EVENT_LOGIN_SEND_PHONE_NUMBER_RESULT = "login_send_number_result"
const val EVENT_LOGIN_SEND_VERIFICATION_CODE = "login_send_verification_code"
const val EVENT_LOGIN_RESEND_VERIFICATION_CODE = "login_resend_verification_code"
const val EVENT_LOGIN_CHANGE_CARRIER = "login_change_carrier"
const val EVENT_LOGIN_CARRIER_SELECT = "login_carrier_select"
const val EVENT_LOGIN_AUTHORIZATION = "login_authorization"
const val EVENT_LOGIN_COUPON_VALIDATE = "login_coupon_validate"
const val EVENT_LOGIN_COUPON_ALREADY_VALIDATED = "login_coupon_already_validated"
const val EVENT_LOGIN_SUCCESS = "login_success"
/**
 * Passed to the Facebook logger, not Firebase, when a login succeeds; Firebase receives
 * EVENT_LOGIN_SUCCESS for the same step.
 */
const val EVENT_FACEBOOK_LOGIN_SUCCESS = "login"
const val EVENT_LOGIN_ERROR = "login_error"

const val PARAM_PHONE_NUMBER = "phone_number"
const val PARAM_PHONE_NUMBER_RESULT = "number_result"
const val PARAM_LOGIN_TYPE = "login_type"
const val PARAM_LOGIN_USER = "user"
const val PARAM_LOGIN_CARRIER_NAME = "carrier_name"
/**
 * The value under this key is stored as the text "true" or "false", not as a Boolean.
 */
const val PARAM_LOGIN_CARRIER_DID_SEARCH = "did_search"
const val PARAM_LOGIN_ERROR = "error"

/**
 * Three phone lookup outcomes, each sent under PARAM_PHONE_NUMBER_RESULT with the same event name.
 */
const val VALUE_PHONE_NUMBER_RESULT_FOUND = "found"
const val VALUE_PHONE_NUMBER_RESULT_NOT_FOUND = "not_found"
const val VALUE_PHONE_NUMBER_RESULT_SUSPENDED = "suspended"

const val VALUE_LOGIN_TYPE_PHONE = "phone"
const val VALUE_LOGIN_TYPE_ANY = "any"

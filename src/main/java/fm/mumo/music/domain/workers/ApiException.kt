/*
 * Wraps a GraphQlException and, at construction, checks each of its error messages against every
 * known code prefix, collecting each Reason that matches in reasons.
 */
package fm.mumo.music.domain.workers

import fm.mumo.music.infra.api.graphql.GraphQlException

/**
 * Custom API Exception.
 *
 * Transforms API specific GraphQL codes to simple enumerated error reasons.
 *
 */
class ApiException(graphQlException: GraphQlException) : Exception(graphQlException) {

    enum class Reason(val apiCode: String) {
        SUSPENDED("E006"),
        USER_NOT_EXIST("E012"),
        USER_PHONE_NUMBER_NOT_EXIST("E012"),
        TOKEN_PROBLEM("E1"),
        CREDENTIALS("E301"),
        COUPON_NUMBER_NOT_ACTIVE("E203"),
        COUPON_EXPIRED("E204"),
    }

    val reasons: ArrayList<Reason> = ArrayList()

    init {
        for (error in graphQlException.errors) {
            for (reason in Reason.values()) {
                // Match is by prefix, not equality, so a message "E204 ..." adds COUPON_EXPIRED,
                // one "E012" message adds both reasons sharing that code, and a null message adds
                // nothing.
                if (error.message?.startsWith(reason.apiCode) == true) {
                    reasons.add(reason)
                }
            }
        }
    }
}

/*
 * Holds an optional third-party access token and an optional phone number.
 */
package fm.mumo.music.entities

class Account(
    var thirdPartyAccessToken: String? = null,
    var phoneNumber: String? = null
)

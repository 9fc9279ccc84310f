/*
 * Mutable bundle of login inputs and carrier branding, passed to AuthApi and returned by
 * ThirdPartyAccountProvider; every field defaults to null or false.
 */
package fm.mumo.music.domain.workers

data class AccountAuthData(
    var phone: String? = null,
    var authToken: String? = null,
    var coupon: String? = null,
    var username: String? = null,
    var password: String? = null,
    var carrierKey: String? = null,
    var carrierName: String? = null,
    var carrierArtPath: String? = null,
    var carrierDarkArtPath: String? = null,
    var hasTheme : Boolean = false
)

/*
 * Holds sign-in fields for Gson; the annotations send thirdPartyAccessToken as facebook_token and
 * providerKey as carrier, and every field may be null.
 */
package fm.mumo.music.infra.api

import com.google.gson.annotations.SerializedName

class UserInput(
        @SerializedName("facebook_token")
        var thirdPartyAccessToken: String? = null,
        var phone: String? = null,
        var device: DeviceInput? = null,
        var coupon: String? = null,
        var username: String? = null,
        var password: String? = null,
        @SerializedName("carrier")
        var providerKey: String? = null,
        var platform: String? = null
)

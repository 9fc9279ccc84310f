/*
 * Gson maps the JSON key is_valid to isValid, which may be null.
 */
package fm.mumo.music.infra.api

import com.google.gson.annotations.SerializedName

class CheckCoupon(
        @SerializedName("is_valid")
        var isValid: Boolean? = null
)

/*
 * Describes a carrier with its art paths, login type and optional theme; dayNightArtPath chooses
 * between the two art paths through the context's dayNightExecute.
 */
package fm.mumo.music.infra.api

import android.content.Context
import fm.mumo.music.utils.extensions.dayNightExecute

data class Carrier(
    val name: String,
    val key: String,
    val artPath: String?,
    val darkArtPath: String?,
    val loginType: String,
    val hasTheme: Boolean,
    val theme: Theme?
) {
    companion object {
        const val TYPE_PHONE = "Phone"
        const val TYPE_COUPON = "Coupon"
        const val TYPE_ANY = "Any"
    }

    fun dayNightArtPath(context: Context): String? {
        var result: String? = null
        context.dayNightExecute(
            { result = artPath },
            { result = if (darkArtPath.isNullOrEmpty()) artPath else darkArtPath })
        return result
    }
}

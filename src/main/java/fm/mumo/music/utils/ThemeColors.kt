/*
 * Applies a style resource chosen from the cached carrier primary colour to an Activity when this
 * object is constructed. The colour is rounded per channel, written as six hex digits and given a
 * "T_" prefix to form the style name. If no theme is cached, the colour is missing or no style has
 * that name, the activity keeps its current theme.
 */
package fm.mumo.music.utils

import android.app.Activity
import android.graphics.Color
import fm.mumo.music.infra.persistence.AppCache
import kotlin.math.roundToInt

class ThemeColors(private val activity: Activity) {

    /**
     * setTheme affects only views inflated afterwards, so construct this before the activity
     * inflates its layout.
     */
    init {
        getTheme()
            ?.let { activity.setTheme(it) }
    }

    private fun getTheme(): Int? {
        return getThemeName()
            ?.let {
                activity.resources.getIdentifier(it, "style", activity.packageName)
            }
            ?.takeIf { it != 0 }
    }

    private fun getThemeName(): String? {
        return getColorHex()?.let { "T_$it" }
    }

    companion object {
        fun getColorHex(): String? {
            if (!AppCache.hasTheme) return null

            return AppCache.carrierThemePrimary?.let { color ->
                val colorInt = Color.parseColor(color)
                val colorRed = Color.red(colorInt)
                val colorGreen = Color.green(colorInt)
                val colorBlue = Color.blue(colorInt)
                // Each channel is rounded to the nearest multiple of this step
                val step = 255 / 17

                // step is 15, so a red of 127 becomes round(8.47) = 8, and 8 × 15 = 120. Color.rgb
                // adds an ff alpha byte, which substring(2) removes to leave six lowercase digits.
                val hex = Integer.toHexString(
                    Color.rgb(
                        (colorRed / step.toFloat()).roundToInt() * step,
                        (colorGreen / step.toFloat()).roundToInt() * step,
                        (colorBlue / step.toFloat()).roundToInt() * step
                    )
                )
                hex.substring(2)
            }
        }
    }
}

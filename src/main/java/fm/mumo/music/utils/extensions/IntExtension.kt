/*
 * Small numeric helpers that convert seconds to milliseconds, compute a fraction, turn dp into
 * pixels and wrap a Double as BigDecimal.
 */
package fm.mumo.music.utils.extensions

import android.content.res.Resources
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

fun Int.convertSecondsToMillis() = TimeUnit.SECONDS.toMillis(this.toLong())

fun Int.percentOf(totalCount: Int): Double {
    var percent = 0.0
    try {
        // Integer division truncates, so 1.percentOf(3) gives 33 and then 0.33, a fraction rather
        // than a percent.
        val actualPercentage = (this * 100) / totalCount
        percent = actualPercentage.toDouble() / 100
    } catch (e: ArithmeticException) { }
    // A zero total yields 0.0
    return percent
}

val Int.dp get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun Double.toBigDecimal(): BigDecimal = BigDecimal.valueOf(this)

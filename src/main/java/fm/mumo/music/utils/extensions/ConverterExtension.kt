/*
 * Converts between seconds and milliseconds and formats durations and ISO 8601 date strings for
 * display. Both String helpers parse through getDateFromString into shared SimpleDateFormat
 * instances and return null on any failure. Long.formatToTime delegates to ExoPlayer's Util, and
 * Int.formatToTime reaches it by first converting seconds to milliseconds.
 */
package fm.mumo.music.utils.extensions

import com.google.android.exoplayer2.util.Util
import com.google.gson.internal.bind.util.ISO8601Utils

import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Formatter
import java.util.Locale
import java.util.concurrent.TimeUnit

private const val TIME_FORMAT = "%02d:%02d"
private val DF_TIME_HOUR_MINUTES = SimpleDateFormat("HH:mm", Locale.getDefault())
private val DF_DAY_MONTH_NAME = SimpleDateFormat("dd MMM")

fun Long.convertMillisToSeconds(): Int = TimeUnit.MILLISECONDS.toSeconds(this).toInt()

fun Long.formatToTime(): String {
    val stringBuilder = StringBuilder()
    val mFormatter = Formatter(stringBuilder, Locale.getDefault())
    // Util writes the duration into the given builder through the formatter, giving minutes and
    // seconds, with hours added for longer durations.
    return Util.getStringForTime(stringBuilder, mFormatter, this)
}

fun Int.formatToTime(): String {
    return convertToMillis().toLong().formatToTime()
}

fun Int.secondsToTime(): String {
    // For 125 seconds, millis is 125000, minutes is 2 and seconds is 125 % 60 = 5, giving 02:05;
    // minutes are not wrapped into hours, so 3700 gives 61:40.
    val millis = (this * 1000).toLong()
    return String.format(
        TIME_FORMAT,
        TimeUnit.MILLISECONDS.toMinutes(millis),
        TimeUnit.MILLISECONDS.toSeconds(millis) % 60)
}

fun String.getDayMonthFormat(): String? {
    return try {
        val date = getDateFromString()
        // A parse failure throws and is caught, so malformed input returns null.
        DF_DAY_MONTH_NAME.format(date!!)
    } catch (ex: Exception) {
        ex.printStackTrace()
        null
    }
}

fun String.getTimeFormat(): String? {
    return try {
        val date = getDateFromString()
        DF_TIME_HOUR_MINUTES.format(date!!)
    } catch (ex: Exception) {
        ex.printStackTrace()
        null
    }
}

/**
 * Formats the current moment as ISO 8601 text, the form getDateFromString reads back.
 */
fun getCurrentDateFormat(): String = ISO8601Utils.format(Date())

@Throws(ParseException::class)
fun String.getDateFromString(): Date? = ISO8601Utils.parse(this, ParsePosition(0))

fun Int.convertToMillis() = this * 1000

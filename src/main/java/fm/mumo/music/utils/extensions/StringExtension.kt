/*
 * String helpers that hash text to hex MD5, turn HTML into plain text, and strip accents,
 * non-alphanumeric characters and spaces.
 */
package fm.mumo.music.utils.extensions

import androidx.core.text.HtmlCompat
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.Normalizer

fun String.toMd5(): String {
    try {
        val digest = MessageDigest.getInstance("MD5")
        digest.update(toByteArray())
        val messageDigest = digest.digest()

        val hexString = StringBuilder()
        messageDigest.forEach {
            // Masking with 0xFF makes negative bytes non-negative, and the loop pads each to two
            // digits; for example, byte -1 gives ff and 10 gives 0a.
            var h = Integer.toHexString(0xFF and it.toInt())
            while (h.length < 2)
                h = "0$h"
            hexString.append(h)
        }
        return hexString.toString()

    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    }
    return this
}

fun String?.normalizeHtml(): CharSequence {
    if (this == null) return ""
    @Suppress("DEPRECATION")
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)
}

fun String.removeAccents(): String {
    val temp = Normalizer.normalize(this, Normalizer.Form.NFD)
    return temp.replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
}

fun String.removeSpecialChars(): String {
    // Everything except ASCII letters, digits and spaces is removed first, then whitespace runs
    // collapse to one space; for example, "a - b" becomes "a  b", then "a b".
    return this.replace("[^A-Za-z0-9 ]".toRegex(), "")
            .replace("\\s{2,}".toRegex(), " ")
}

fun String.replaceSpaceToUnderscore() = this.replace(" ", "_")

fun String.Companion.empty(): String = ""

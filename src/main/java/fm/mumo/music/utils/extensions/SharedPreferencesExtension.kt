/*
 * Writes a single Long or String preference with apply(), which saves asynchronously and reports
 * no failure.
 */
package fm.mumo.music.utils.extensions

import android.content.SharedPreferences

fun SharedPreferences.setLong(value: Long, key: String) {
    edit().putLong(key, value).apply()
}

fun SharedPreferences.setString(value: String?, key: String) {
    edit().putString(key, value).apply()
}

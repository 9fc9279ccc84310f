/*
 * Converts between Int and Boolean: any nonzero Int, negatives included, is true.
 */
package fm.mumo.music.utils.extensions

fun Int.toBoolean(): Boolean = if (this == 0) false else true
fun Boolean.toInt(): Int = if (this) 1 else 0

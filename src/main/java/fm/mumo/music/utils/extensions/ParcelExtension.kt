/*
 * Stores Booleans in a Parcel as Ints; a null value is written as 0.
 */
package fm.mumo.music.utils.extensions

import android.os.Parcel

fun Parcel.writeBoolean(value: Boolean?) {
    writeInt(value?.toInt() ?: 0)
}

fun Parcel.readBoolean(): Boolean {
    return readInt().toBoolean()
}

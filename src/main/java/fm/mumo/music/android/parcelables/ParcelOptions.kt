/*
 * Moves a required user key and an optional art path through a Parcel. writeToParcel writes them
 * in that order, and the Parcel constructor reads them back in the same order.
 */
package fm.mumo.music.android.parcelables

import android.os.Parcel
import android.os.Parcelable

class ParcelOptions(
        var userKey: String,
        var artPath: String?
) : Parcelable {

    constructor(p: Parcel) : this(
            p.readString()!!,
            p.readString()
    )

    override fun describeContents(): Int = 0

    /**
     * When dest is null, nothing is written.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeString(this.userKey)
        dest?.writeString(this.artPath)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelOptions> = object : Parcelable.Creator<ParcelOptions> {
            override fun createFromParcel(source: Parcel): ParcelOptions = ParcelOptions(source)

            override fun newArray(size: Int): Array<ParcelOptions?> = arrayOfNulls(size)
        }
    }
}

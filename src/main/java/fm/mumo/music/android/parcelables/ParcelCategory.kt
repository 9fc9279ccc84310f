/*
 * Carries a category's name, key, order and station list across an Android Parcel. It is built
 * either from a Category entity plus stations already converted to ParcelStation, or by reading a
 * Parcel. The Parcel constructor must read fields in exactly the order writeToParcel writes them:
 * name, key, order, then the typed station list.
 */
package fm.mumo.music.android.parcelables

import android.os.Parcel
import android.os.Parcelable
import fm.mumo.music.entities.Category

class ParcelCategory(
        var name: String?,
        var key: String?,
        var order: Int?,
        var stationList: List<ParcelStation>?
) : Parcelable {

    constructor(category: Category, stations: List<ParcelStation>) : this(
            category.name,
            category.key,
            category.order,
            stations
    )

    constructor(p: Parcel) : this(
            p.readString(),
            p.readString(),
            p.readValue(Int::class.java.classLoader) as Int?,
            p.createTypedArrayList(ParcelStation.CREATOR)
    )

    /**
     * Derives a Long id from the key's String hash, so equal keys always give equal ids; throws
     * NullPointerException when key is null.
     */
    fun keyAsId(): Long = key!!.hashCode().toLong()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
        dest.writeString(this.key)
        // writeValue records a type tag along with the value, so a null order survives the round
        // trip through readValue.
        dest.writeValue(this.order)
        dest.writeTypedList(this.stationList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelCategory> = object : Parcelable.Creator<ParcelCategory> {
            override fun createFromParcel(source: Parcel): ParcelCategory = ParcelCategory(source)

            override fun newArray(size: Int): Array<ParcelCategory?> = arrayOfNulls(size)
        }
    }
}

/*
 * Wraps a home-screen highlight as a Parcelable made of a ParcelStation and text and background
 * color strings. When built from a Highlight, getParcelStation copies the highlight's station-like
 * fields into a new Station, wraps it and tags it with the highlights section type. The Parcel
 * constructor reads station, text color and background color in the same order writeToParcel
 * writes them.
 */
package fm.mumo.music.android.parcelables

import android.os.Parcel
import android.os.Parcelable
import fm.mumo.music.android.screens.home.HomePresenter
import fm.mumo.music.entities.Highlight
import fm.mumo.music.entities.Station

class ParcelHighlight(
        var station: ParcelStation?,
        var textColor: String?,
        var backgroundColor: String?
) : Parcelable {

    constructor(highlight: Highlight) : this(
            getParcelStation(highlight),
            highlight.color?.text,
            highlight.color?.background
    )

    constructor(p: Parcel) : this(
            p.readParcelable<ParcelStation>(ParcelStation::class.java.getClassLoader()),
            p.readString(),
            p.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable stores the class name with the data, which is why the Parcel constructor
        // passes ParcelStation's class loader to readParcelable.
        dest.writeParcelable(this.station, 0)
        dest.writeString(this.textColor)
        dest.writeString(this.backgroundColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelHighlight> = object : Parcelable.Creator<ParcelHighlight> {
            override fun createFromParcel(source: Parcel): ParcelHighlight = ParcelHighlight(source)


            override fun newArray(size: Int): Array<ParcelHighlight?> = arrayOfNulls(size)
        }

        private fun getParcelStation(highlight: Highlight): ParcelStation {
            val station = Station()
            station.artWork = highlight.artWork
            station.description = highlight.description
            station.key = highlight.key
            station.link = highlight.link
            station.name = highlight.name


            // The section type is set on the ParcelStation wrapper after conversion, not on the
            // underlying Station.
            return ParcelStation(station).apply {
                homeSectionType = HomePresenter.HomeSectionType.SectionHighlights
            }
        }
    }
}

/*
 * Holds what the player shows for a station or drop and passes it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle fields in the same order. Type
 * fields travel as their type strings and are mapped back on read. homeSectionType is never
 * written, so it always comes back null.
 */
package fm.mumo.music.infra.player

import android.os.Parcel
import android.os.Parcelable
import fm.mumo.music.android.screens.home.HomePresenter
import fm.mumo.music.entities.Station

data class PlayerModel(
        var key: String? = null,
        var name: String? = null,
        var title: String? = null,
        var description: String? = null,
        var artWork: String? = null,
        var hearted: Boolean? = false,
        var link: String? = null,
        var currentPlayingMusic: String? = null,
        var playerModelType: PlayerModelType? = null,
        var durationInSeconds: Int = 0,
        var dateDrop: String? = null,
        var creditsDrop: String? = null,
        var homeSectionType: HomePresenter.HomeSectionType? = null,
        var stationOriginType: Station.StationOriginType? = null) : Parcelable {

    /**
     * Reads values in exactly the order writeToParcel writes them, so adding or moving a field in
     * one place needs the same change in the other. A missing or unknown type string comes back as
     * PlayerModelType.Station.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readString(),
            parcel.readString(),
            PlayerModelType.fromValue(parcel.readString()),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            null,
            Station.StationOriginType.getByType(parcel.readString())
    )

    /**
     * An empty track string counts as absent: currentPlayingMusic "" with description "Live"
     * returns "Live".
     */
    fun getDescriptionNowPlaying(): String? = if (!currentPlayingMusic.isNullOrEmpty()) {
        currentPlayingMusic
    } else {
        description
    }

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        // A null parcel gets nothing written.
        if (parcel == null) return
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(artWork)
        // Written as a value so that readValue in the parcel constructor reads it back
        parcel.writeValue(hearted)
        parcel.writeString(link)
        parcel.writeString(currentPlayingMusic)
        // Only the type string is stored, so a null playerModelType is read back as Station rather
        // than null.
        parcel.writeString(playerModelType?.type)
        parcel.writeInt(durationInSeconds)
        parcel.writeString(dateDrop)
        parcel.writeString(creditsDrop)
        // homeSectionType is skipped here, which is why the constructor passes null in its place.
        parcel.writeString(stationOriginType?.type)
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks up a Parcelable's creator through the field named CREATOR, so this object must
     * keep that name.
     */
    companion object CREATOR : Parcelable.Creator<PlayerModel> {
        override fun createFromParcel(parcel: Parcel): PlayerModel = PlayerModel(parcel)

        override fun newArray(size: Int): Array<PlayerModel?> = arrayOfNulls(size)
    }
}

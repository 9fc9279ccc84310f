/*
 * Carries station data between screens as a Parcelable and converts it to and from the Station and
 * PlayerModel entities. writeToParcel and the Parcel constructor must keep the same field order:
 * six strings, the hearted int, category name, city, then the origin type string. isCardItemFake
 * and homeSectionType are not written, so after a round trip they come back as false and null.
 * asItemFake builds a placeholder card with every text field null.
 */
package fm.mumo.music.android.parcelables

import android.os.Parcel
import android.os.Parcelable
import fm.mumo.music.android.screens.home.HomePresenter
import fm.mumo.music.entities.Category
import fm.mumo.music.entities.Station
import fm.mumo.music.infra.player.PlayerModel
import fm.mumo.music.infra.player.PlayerModelType

class ParcelStation(
    var name: String?,
    var artUri: String?,
    var link: String?,
    var key: String?,
    var description: String?,
    var currentPlayingMusic: String?,
    var hearted: Boolean,
    var categoryName: String? = null,
    var city: String? = null,
    var isCardItemFake: Boolean? = false,
    var homeSectionType: HomePresenter.HomeSectionType? = null,
    var stationOriginType: Station.StationOriginType? = null,
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes; any change to one side must be mirrored
     * here or later fields shift.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt() == 1,
        source.readString(),
        source.readString(),
        stationOriginType = Station.StationOriginType.getByType(
            source.readString()
        )
    )

    constructor(station: Station) : this(
        station.name,
        station.artWork,
        station.link,
        station.key,
        station.description,
        station.currentPlayingMusic,
        station.hearted,
        station.category?.name,
        station.location?.city,
        stationOriginType = station.stationOriginType
    )

    /**
     * A null hearted becomes false, and category name and city are left null because PlayerModel
     * supplies neither.
     */
    constructor(playerModel: PlayerModel) : this(
        playerModel.name,
        playerModel.artWork,
        playerModel.link,
        playerModel.key,
        playerModel.description,
        playerModel.currentPlayingMusic,
        playerModel.hearted == true,
        stationOriginType = playerModel.stationOriginType
    )

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeString(name)
        dest?.writeString(artUri)
        dest?.writeString(link)
        dest?.writeString(key)
        dest?.writeString(description)
        dest?.writeString(currentPlayingMusic)
        dest?.writeInt(if (hearted) 1 else 0)
        dest?.writeString(categoryName)
        dest?.writeString(city)
        // The origin type is stored by its type string and turned back into the enum with
        // getByType when read.
        dest?.writeString(stationOriginType?.type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * City and homeSectionType are not copied, and a Category is created even when categoryName is
     * null.
     */
    fun toStation(): Station {
        val station = Station()
        station.name = name
        station.artWork = artUri
        station.link = link
        station.key = key
        station.description = description
        station.currentPlayingMusic = currentPlayingMusic
        station.hearted = hearted
        station.category = Category(categoryName)
        station.type = stationOriginType?.type
        return station
    }

    fun toPlayerModel(): PlayerModel {
        val model = PlayerModel()
        model.name = name
        model.artWork = artUri
        model.link = link
        model.key = key
        model.description = description
        model.currentPlayingMusic = currentPlayingMusic
        model.hearted = hearted
        // Always marks the model as a station, whatever the source of this parcel was.
        model.playerModelType = PlayerModelType.Station
        model.homeSectionType = homeSectionType
        model.stationOriginType = stationOriginType
        return model
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParcelStation> {
            override fun createFromParcel(source: Parcel): ParcelStation {
                return ParcelStation(source)
            }

            override fun newArray(size: Int): Array<ParcelStation?> {
                return arrayOfNulls(size)
            }
        }

        fun asItemFake(): ParcelStation {
            // The seven positional arguments fill name through hearted, so the placeholder has no
            // text and is not hearted.
            return ParcelStation(null, null, null, null, null, null, false, isCardItemFake = true)
        }
    }
}

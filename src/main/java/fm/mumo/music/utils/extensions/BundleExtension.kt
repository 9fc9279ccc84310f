/*
 * Stores and reads one ParcelStation under a fixed key; reading throws NullPointerException when
 * none was stored.
 */
package fm.mumo.music.utils.extensions

import android.os.Bundle

import fm.mumo.music.android.parcelables.ParcelStation

const val PARCEL_STATION_KEY = "parcel_station_key"

fun Bundle.putParcelStation(parcelStation: ParcelStation) {
    putParcelable(PARCEL_STATION_KEY, parcelStation)
}

fun Bundle.getParcelStation(): ParcelStation {
    return getParcelable<ParcelStation>(PARCEL_STATION_KEY)!!
}

/*
 * Holds player state in one object: retryCount and dropsUrlListened are Kotpref preferences that
 * persist across restarts, while the skip-control fields and dropPlaying are plain in-memory
 * properties that reset when the process starts.
 */
package fm.mumo.music.infra.persistence

import com.chibatching.kotpref.KotprefModel
import fm.mumo.music.android.parcelables.ParcelDrop
import fm.mumo.music.entities.Station

object AppPlayerCache : KotprefModel() {
	var retryCount by intPref(1)
	val dropsUrlListened by stringSetPref()
	var shouldShowBackwardSkipControl: Boolean = false
	var shouldShowForwardSkipControl: Boolean = false
	var stationsToSkip: List<Station> = arrayListOf()
	var positionSkipListCurrent: Int = 0
	var skipStationsOriginSize: Int = 0
	var skipStationOriginName: String = ""
	var dropPlaying: ParcelDrop? = null
	
	/**
	 * Resets the skip position, both control flags and the origin size and name, but leaves
	 * stationsToSkip and dropPlaying unchanged.
	 */
	fun resetSkip() {
		positionSkipListCurrent = 0
		shouldShowBackwardSkipControl = false
		shouldShowForwardSkipControl = false
		skipStationsOriginSize = 0
		skipStationOriginName = ""
	}
}

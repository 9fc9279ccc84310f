/*
 * Holds sign-in and carrier state only in memory, since this is a plain object with no preference
 * delegates.
 */
package fm.mumo.music.infra.persistence

import fm.mumo.music.infra.api.Carrier
import fm.mumo.music.utils.extensions.dayNightExecute

object AuthCache {
	var phoneNumber: String? = null
	var userName: String? = null
	var requestCodeFirebase: Boolean = false
	var couponValidated: Boolean = false
	var lastTimePhonesCodeSent: MutableMap<String, Long> = mutableMapOf()

	//Firebase
	var verificationIdFirebase = ""

	//Carrier
	var carrier: Carrier? = null
	/**
	 * Computed on each read. It takes artPath in day mode; in night mode it takes darkArtPath, or
	 * artPath when that is null. It is null when carrier is null.
	 */
	val carrierDayNightArtPath: String? get() {
		var dayNightArtPath: String? = null
		AppCache.context.dayNightExecute(
			day = {
				dayNightArtPath = carrier?.artPath
			},
			night = {
				dayNightArtPath = carrier?.darkArtPath ?: carrier?.artPath
			}
		)
		return dayNightArtPath
	}

	fun clear() {
		phoneNumber = null
		userName = null
		carrier = null
		requestCodeFirebase = false
		couponValidated = false
		// A new map is assigned rather than the old one cleared, so any code still holding the old
		// map keeps its entries.
		lastTimePhonesCodeSent = mutableMapOf()
		verificationIdFirebase = ""
	}
}

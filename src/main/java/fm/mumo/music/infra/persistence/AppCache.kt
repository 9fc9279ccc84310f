/*
 * Keeps session identifiers, carrier branding, liked stations and now-playing details in
 * preferences through a Kotpref model. Carrier fields are written as a group by updateCarrierCache
 * and read back individually, with carrierDayNightArtPath choosing between the stored day and dark
 * art paths.
 */
package fm.mumo.music.infra.persistence

import com.chibatching.kotpref.KotprefModel
import fm.mumo.music.infra.api.Carrier
import fm.mumo.music.utils.extensions.dayNightExecute

object AppCache : KotprefModel() {
    var userKey by nullableStringPref()
    var phoneNumber by nullableStringPref()
    var accessToken by nullableStringPref()
    var carrierName by nullableStringPref()
    val carrierDayNightArtPath: String?
        get() {
            var artPath: String? = null
            // The lambdas return nothing, so each one writes its choice into the captured local,
            // which the getter then returns.
            context.dayNightExecute({
                artPath = carrierArtPath
            }, {
                // Night mode falls back to the regular art when no dark art is cached
                artPath = carrierDarkArtPath ?: carrierArtPath
            })
            return artPath
        }

    var imagesCacheSignature: Int by intPref(0)

    var carrierThemePrimary: String? by nullableStringPref()
    var carrierArtPath: String? by nullableStringPref()
    var carrierDarkArtPath: String? by nullableStringPref()
    var hasTheme: Boolean by booleanPref(false)
    var carrierKey: String? by nullableStringPref()

    val stationsLiked by stringSetPref()
    var playingStationHearted by booleanPref()

    var playingPlayerType: String? by nullableStringPref()
    var playingPlayerStationType: String? by nullableStringPref()
    var playingPlayerDateDrop: String? by nullableStringPref()
    var playingPlayerCreditsDrop: String? by nullableStringPref()

    var loginType: String? by nullableStringPref()

    fun updateCarrierCache(carrier: Carrier?) {
        // A null carrier leaves every previously cached carrier value in place rather than
        // clearing it.
        if (carrier != null) {
            hasTheme = carrier.hasTheme
            carrierArtPath = carrier.artPath
            carrierDarkArtPath = carrier.darkArtPath
            carrierKey = carrier.key
            carrierName = carrier.name
            // A carrier without a theme stores null here, even though hasTheme is copied
            // separately.
            carrierThemePrimary = carrier.theme?.primary
        }
    }
}

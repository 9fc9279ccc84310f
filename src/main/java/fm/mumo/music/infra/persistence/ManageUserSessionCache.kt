/*
 * Persists daily session counters under explicit preference keys, so renaming a property keeps its
 * stored value.
 */
package fm.mumo.music.infra.persistence

import com.chibatching.kotpref.KotprefModel

object ManageUserSessionCache : KotprefModel() {
    var lastDayOpened by longPref(key = "sessionManagerLastDayOpened", default = 0L)
    /**
     * Starts at 1, unlike the other two counters, which start at 0.
     */
    var numberOfDaysOpened by longPref(key = "sessionManagerNumberOfDaysOpened", default = 1L)
    var numberOfSessionsInCurrentDay by longPref(
        key = "sessionManagerNumberOfSessionsInCurrentDay",
        default = 0L
    )
}

/*
 * Holds three nullable shown dates, a mutable set of played station strings and a nullable rule
 * value, plus clear.
 */
package fm.mumo.music.domain.workers

import java.util.Date

interface AppReviewCache {

    var showedFirstDate: Date?

    var showedSecondDate: Date?

    var showedThirdDate: Date?

    val stationsPlayed: MutableSet<String>

    var ruleReachedInBackground: String?

    fun clear()

}

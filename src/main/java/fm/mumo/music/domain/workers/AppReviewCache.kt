package fm.mumo.music.domain.workers

import java.util.Date

/**
 * Each of the three show dates has a nullable getter, so callers must handle a date that is not
 * set.
 */
interface AppReviewCache {

    fun setShowedFirstDate(date: Date)

    fun getShowedFirstDate(): Date?

    fun setShowedSecondDate(date: Date)

    fun getShowedSecondDate(): Date?

    fun setShowedThirdDate(date: Date)

    fun getShowedThirdDate(): Date?

    fun getStationsPlayed(): Set<String>

    fun setRuleReachedInBackground(rule: String)

    fun getRuleReachedInBackground(): String?

    fun clear()

}

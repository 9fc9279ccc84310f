/*
 * Persists review-prompt state through Kotpref and exposes the three prompt dates as nullable Date
 * values, each stored as epoch milliseconds in a long preference.
 */
package fm.mumo.music.infra.persistence

import com.chibatching.kotpref.KotprefModel
import fm.mumo.music.domain.workers.AppReviewCache
import java.util.Date
import java.util.HashSet

object AppReviewCacheImpl : KotprefModel(), AppReviewCache {
	override val stationsPlayed by stringSetPref(HashSet())
	private var showedFirst by longPref(0L)
	private var showedSecond by longPref(0L)
	private var showedThird by longPref(0L)
	override var ruleReachedInBackground by nullableStringPref()

	/**
	 * Zero stands for "not set": null is written as 0 and read back as null, so a Date at epoch
	 * zero also reads back as null.
	 */
	override var showedFirstDate: Date?
		get() = if (showedFirst == 0L) null else Date(showedFirst)
		set(value) {
			showedFirst = value?.time ?: 0
		}

	override var showedSecondDate: Date?
		get() = if (showedSecond == 0L) null else Date(showedSecond)
		set(value) {
			showedSecond = value?.time ?: 0
		}

	override var showedThirdDate: Date?
		get() = if (showedThird == 0L) null else Date(showedThird)
		set(value) {
			showedThird = value?.time ?: 0
		}
}

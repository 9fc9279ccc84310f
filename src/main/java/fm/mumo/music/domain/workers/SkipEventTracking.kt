/*
 * Skip analytics; the full-round count is passed as a String, not a number.
 */
package fm.mumo.music.domain.workers

interface SkipEventTracking {

    fun skipSwipe(skipSwipeTrigger: String)

    fun skipFullRound(skipSwipeStationName: String, skipSwipeCount: String)
}

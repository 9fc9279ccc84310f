/*
 * Logs Firebase events for station skipping. skipSwipe sends a "skip_swipe" event tagged with its
 * trigger. skipFullRound sends a "skip_full_round" event with a station name and a count. Both
 * build a bundle of string parameters and pass it to sendEvent, which catches and prints logger
 * exceptions instead of throwing.
 */
package fm.mumo.music.infra.analytics

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import fm.mumo.music.domain.workers.SkipEventTracking

import javax.inject.Inject

class SkipEventTrackingImpl @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics
) : SkipEventTracking {

    private fun sendEvent(nameEvent: String, paramsEvent: Bundle? = null) {
        try {
            firebaseAnalytics.logEvent(nameEvent, paramsEvent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun skipSwipe(skipSwipeTrigger: String) {
        val bundle = Bundle().apply {
            putString("skip_swipe_trigger", skipSwipeTrigger)
        }
        sendEvent(
            nameEvent = "skip_swipe",
            paramsEvent = bundle
        )
    }

    override fun skipFullRound(skipSwipeStationName: String, skipSwipeCount: String) {
        val bundle = Bundle().apply {
            putString("skip_swipe_station_name", skipSwipeStationName)
            // The count arrives as a String and is stored as a string parameter, not an int.
            putString("skip_station_count", skipSwipeCount)
        }
        sendEvent(
            nameEvent = "skip_full_round",
            paramsEvent = bundle
        )
    }
}

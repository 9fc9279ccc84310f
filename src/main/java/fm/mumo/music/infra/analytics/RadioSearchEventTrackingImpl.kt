/*
 * Logs Firebase events for the radio search screen. The two open methods send the same event name,
 * open_search_stations, and differ only in the type_button value. The search method sends the
 * search term and the selected city filter. Each call builds a fresh bundle and passes it to
 * sendEvent, which catches and prints any logger exception.
 */
package fm.mumo.music.infra.analytics

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import fm.mumo.music.domain.workers.RadioSearchEventTracking

import javax.inject.Inject

class RadioSearchEventTrackingImpl @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics
) : RadioSearchEventTracking {

    private fun sendEvent(nameEvent: String, paramsEvent: Bundle? = null) {
        try {
            firebaseAnalytics.logEvent(nameEvent, paramsEvent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun openRadioSearchByHeaderButton() {
        val bundle = Bundle().apply {
            putString("type_button", "header_button")
        }

        // Uses the same event name as openRadioSearchByListButton, so only type_button tells the
        // two entry points apart.
        sendEvent(
            nameEvent = "open_search_stations",
            paramsEvent = bundle
        )
    }

    override fun openRadioSearchByListButton() {
        val bundle = Bundle().apply {
            putString("type_button", "list_button")
        }

        sendEvent(
            nameEvent = "open_search_stations",
            paramsEvent = bundle
        )
    }

    override fun searchRadio(searchTerm: String, citySelectedFilter: String) {
        val bundle = Bundle().apply {
            putString("search_term", searchTerm)
            putString("location_filter_city", citySelectedFilter)
        }
        sendEvent(
            nameEvent = "search_local_station",
            paramsEvent = bundle
        )
    }
}

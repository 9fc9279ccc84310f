/*
 * Sends playback analytics to Firebase. A play call records the start time and logs a "play" event
 * with the station name and any of category, home section and origin type that are present. The
 * highlights, favorites, local and musical variants each call play with a fixed home section.
 * stopContent uses the start time stored by the latest play to log seconds listened and the stop
 * reason, so it logs nothing before the first play. Logger exceptions are caught and printed
 * instead of propagated.
 */
package fm.mumo.music.infra.analytics

import android.os.Bundle
import android.util.Log

import com.google.firebase.analytics.FirebaseAnalytics

import fm.mumo.music.domain.workers.PlayEventTracking
import fm.mumo.music.entities.Station
import fm.mumo.music.utils.extensions.convertMillisToSeconds

import java.util.Calendar

import javax.inject.Inject

class PlayEventTrackingImpl @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics
) : PlayEventTracking {

    /**
     * Holds the start of the most recent play and is null until play runs. stopContent never
     * clears it, so a second stop measures from the same start again.
     */
    private var playTime: Calendar? = null

    private fun sendEvent(nameEvent: String, paramsEvent: Bundle? = null) {
        try {
            firebaseAnalytics.logEvent(nameEvent, paramsEvent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun play(
        stationName: String,
        homeSection: String?,
        category: String?,
        stationOriginType: Station.StationOriginType?
    ) {
        playTime = Calendar.getInstance()

        Bundle().apply {
            putString("station", stationName)
            // Null optional arguments are omitted from the bundle instead of being stored as null
            // values.
            category?.let { putString("category", it) }
            homeSection?.let { putString("home_section", it) }
            stationOriginType?.let { putString("station_type", mapStationType(it)) }
        }.let { bundle ->
            sendEvent("play", bundle)
        }
    }

    private fun mapStationType(stationOriginType: Station.StationOriginType): String {
        return when(stationOriginType) {
            Station.StationOriginType.ORIGINAL -> "original"
            Station.StationOriginType.THIRD_PARTY -> "third_party"
        }
    }

    override fun playHighlights(highlightId: String, highlightPosition: String, stationName: String) {
        // Logs an ordinary "play" event with home section "highlights" first, then a separate
        // "highlights_play" event.
        play(stationName, "highlights")
        Bundle().apply {
            putString("highlight_id", highlightId)
            putString("highlight_swipe", highlightPosition)
            sendEvent("highlights_play", this)
        }
    }

    override fun playFavorites(stationName: String) {
        play(stationName, "favorites")
    }

    override fun playLocalStations(stationName: String) {
        play(stationName, "local_stations")
    }

    override fun playMusicalStations(stationName: String, category: String?) {
        play(stationName, "musical_stations", category)
    }

    override fun stopContent(isStopButton: Boolean, isKillApp: Boolean) {
        // Without a prior play there is no start to measure from, so the event is skipped.
        playTime ?: return
        val endPlay = Calendar.getInstance().timeInMillis
        val secondsPlayed = (endPlay - playTime!!.timeInMillis).convertMillisToSeconds()
        // If both flags are true, "kill_app" wins. If neither is set, stop_type is sent as an
        // empty string.
        val type = when {
            isKillApp -> "kill_app"
            isStopButton -> "stop_button"
            else -> ""
        }
        Bundle().apply {
            putInt("play_time", secondsPlayed)
            putString("stop_type", type)
            Log.d("TAG_EVENT", "stopContent")
            sendEvent("user_stop_content", this)
        }
    }
}

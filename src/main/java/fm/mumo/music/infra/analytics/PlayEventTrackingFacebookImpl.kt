/*
 * Logs a Facebook "play" app event with the station name and category name, deferred inside a
 * Completable so nothing is sent until it is subscribed.
 */
package fm.mumo.music.infra.analytics

import android.os.Bundle

import com.facebook.appevents.AppEventsLogger

import fm.mumo.music.domain.workers.PlayEventTrackingFacebook
import fm.mumo.music.entities.Station

import io.reactivex.Completable

import javax.inject.Inject

class PlayEventTrackingFacebookImpl @Inject constructor(private val facebookLogger: AppEventsLogger) : PlayEventTrackingFacebook {

    override fun play(station: Station): Completable = Completable.fromAction {

        Bundle().apply {

            putString("station", station.name)
            // A null category is stored as a null value under "category" rather than left out.
            putString("category", station.category?.name)

            facebookLogger.logEvent("play", this)

        }
    }
}

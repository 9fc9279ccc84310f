/*
 * Logs station like and unlike events to both Firebase and Facebook, each wrapped in a
 * Completable, so nothing is logged until the Completable is subscribed. Both methods share
 * logEvent, which sends one Bundle holding the station name under STATION_KEY.
 */
package fm.mumo.music.infra.analytics

import android.os.Bundle

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

import fm.mumo.music.domain.workers.LoveApi

import io.reactivex.Completable

import javax.inject.Inject

class Lover @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val facebookLogger: AppEventsLogger
) : LoveApi
{
    override fun love(nameStation: String): Completable
    {
        return Completable.fromAction()
        {
            logEvent(LOVE_EVENT, nameStation)
        }
    }

    override fun unLove(nameStation: String): Completable
    {
        return Completable.fromAction()
        {
            logEvent(UNLOVE_EVENT, nameStation)
        }
    }

    // There is no try block here, so an exception from either logger ends the Completable with an
    // error; if Firebase throws, Facebook is not called.
    private fun logEvent(event: String, nameStation: String)
    {
        with(Bundle())
        {
            putString(STATION_KEY, nameStation)
            firebaseAnalytics.logEvent(event, this)
            facebookLogger.logEvent(event, this)
        }

    }

    companion object
    {
        const val LOVE_EVENT = "like_station"
        const val UNLOVE_EVENT = "dislike_station"

        const val STATION_KEY = "station_name"
    }
}

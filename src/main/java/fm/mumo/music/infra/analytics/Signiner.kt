/*
 * Records a sign-in outcome by logging one "signin" event, with a boolean success parameter, to
 * both Firebase Analytics and the Facebook logger. The work is deferred in a Completable until it
 * is subscribed.
 */
package fm.mumo.music.infra.analytics

import android.os.Bundle

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

import fm.mumo.music.domain.workers.SigninApi

import io.reactivex.Completable

import javax.inject.Inject

class Signiner @Inject constructor(val firebaseAnalytics: FirebaseAnalytics, val facebookLogger: AppEventsLogger): SigninApi {


    override fun signin(success: Boolean): Completable = Completable.fromAction {
        val bundle = Bundle().apply { putBoolean(SUCCESS_KEY, success) }
        firebaseAnalytics.logEvent(SIGNIN_EVENT, bundle)
        // With no try/catch, an exception from either logger ends the Completable with an error.
        // If Firebase throws, Facebook is never called.
        facebookLogger.logEvent(SIGNIN_EVENT, bundle)
    }

    companion object {
        const val SIGNIN_EVENT = "signin"
        const val SUCCESS_KEY = "success"
    }
}

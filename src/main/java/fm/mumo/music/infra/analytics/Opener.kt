/*
 * Logs the Facebook app-activation event lazily, only when the returned Completable is subscribed;
 * each subscription logs it again.
 */
package fm.mumo.music.infra.analytics

import com.facebook.appevents.AppEventsLogger

import fm.mumo.music.domain.workers.OpenApi

import io.reactivex.Completable

import javax.inject.Inject

class Opener @Inject constructor(val facebookLogger: AppEventsLogger) : OpenApi
{
    override fun open(): Completable
    {
        return Completable.fromAction()
        {
            facebookLogger.logEvent("fb_mobile_activate_app")
        }
    }

}

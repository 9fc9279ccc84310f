/*
 * Connects to the media browser service named by componentName and turns a successful connection
 * into a controller for the activity. Each subscription builds a new browser whose callback emits
 * Unit on connect, or an error on failure or suspension. The session token then yields a
 * MediaControllerCompat, which is registered on the activity and wrapped in
 * CompatControllerFacade. Disposing the subscription disconnects the browser.
 */
package fm.mumo.music.infra.player.browser

import android.app.Activity
import android.content.ComponentName
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat

import fm.mumo.music.domain.workers.MediaControllerFacade
import fm.mumo.music.infra.player.controller.CompatControllerFacade

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposables

import javax.inject.Inject

class MediaControllerProvider @Inject constructor(
    val activity: Activity,
    val componentName: ComponentName
) {
    /**
     * Assigned at the start of each subscription and read by the map step to get the session
     * token.
     */
    private lateinit var mediaBrowser: MediaBrowserCompat

    fun controllerObservable(): Observable<MediaControllerFacade> =
        Observable
            .create<Unit> { emitter ->
                mediaBrowser = initMediaBrowser(emitter)
                // Runs after the assignment, so the callback's emission finds the field set when
                // the map step reads it.
                mediaBrowser.connect()
                emitter.setDisposable(Disposables.fromAction {
                    // Disconnecting also cancels a connection still being made.
                    mediaBrowser.disconnect()
                })
            }
            .map {
                // Create the MediaControllerCompat instance once connected to media browser.
                MediaControllerCompat(activity, mediaBrowser.sessionToken)
            }
            .doOnNext { MediaControllerCompat.setMediaController(activity, it) }
            .map<MediaControllerFacade> { CompatControllerFacade(it) }

    /**
     * A failed or suspended connection ends the stream with an error, so a suspended connection is
     * not resumed here and a new subscription is needed.
     */
    private fun initMediaBrowser(emitter: ObservableEmitter<Unit>) =
        MediaBrowserCompat(activity, componentName,
            BrowserCompatEmitterCallback(
                onConnectedAction = { emitter.onNext(Unit) },
                onConnectionFailedAction = { emitter.onError(MediaBrowserConnectionException(false)) },
                onConnectionSuspendedAction = { emitter.onError(MediaBrowserConnectionException(true)) }
            ), null)
}

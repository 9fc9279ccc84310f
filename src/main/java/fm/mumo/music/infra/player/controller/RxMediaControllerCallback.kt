/*
 * Exposes a MediaControllerCompat's callback events as RxJava Observables, one per event kind, all
 * fed by a single shared ControllerCompatEmitterCallback. Subscribing to any observable registers
 * that callback with the controller if none is registered yet. The subscriber's emitter is then
 * stored in the callback's matching field. Disposing the subscription that caused registration
 * unregisters the callback, completes its emitters and clears it, so the next subscription
 * registers a fresh one.
 */
package fm.mumo.music.infra.player.controller

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposables

class RxMediaControllerCallback(
        val mediaControllerCompat: MediaControllerCompat
) {
    /**
     * This is null before the first subscription to any stream and again after the registering
     * subscription is disposed.
     */
    private var callback : ControllerCompatEmitterCallback? = null

    /**
     * Because of lazy, each Observable is built once and reused, while the create block runs again
     * for every subscriber.
     */
    val audioInfoObservable : Observable<MediaControllerCompat.PlaybackInfo> by lazy {
        Observable.create<MediaControllerCompat.PlaybackInfo> {
            registerCallbackIfNeeded(it)
            // This replaces any earlier emitter for the same stream, so only the latest subscriber
            // of each stream receives events.
            callback?.audioInfoEmitter = it
        }
    }

    val extrasObservable : Observable<Bundle> by lazy {
        Observable.create<Bundle> {
            registerCallbackIfNeeded(it)
            callback?.extrasEmitter = it
        }
    }

    val metadataObservable : Observable<MediaMetadataCompat> by lazy {
        Observable.create<MediaMetadataCompat> {
            registerCallbackIfNeeded(it)
            callback?.metadataEmitter = it
        }
    }

    val playbackObservable : Observable<PlaybackStateCompat> by lazy {
        Observable.create<PlaybackStateCompat> {
            registerCallbackIfNeeded(it)
            callback?.playbackEmitter = it
        }
    }

    val queueObservable : Observable<List<MediaSessionCompat.QueueItem>> by lazy {
        Observable.create<List<MediaSessionCompat.QueueItem>> {
            registerCallbackIfNeeded(it)
            callback?.queueEmitter = it
        }
    }

    val queueTitleObservable : Observable<CharSequence> by lazy {
        Observable.create<CharSequence> {
            registerCallbackIfNeeded(it)
            callback?.queueTitleEmitter = it
        }
    }

    val repeatModeObservable : Observable<Int> by lazy {
        Observable.create<Int> {
            registerCallbackIfNeeded(it)
            callback?.repeatModeEmitter = it
        }
    }

    val shuffleModeObservable : Observable<Boolean> by lazy {
        Observable.create<Boolean> {
            registerCallbackIfNeeded(it)
            callback?.shuffleModeEmitter = it
        }
    }

    val sessionObservable : Observable<SessionEventEmission> by lazy {
        Observable.create<SessionEventEmission> {
            registerCallbackIfNeeded(it)
            // Session events reach subscribers even when their name or extras are null.
            callback?.sessionEmitter = it
        }
    }

    /**
     * The lock on this stops two simultaneous first subscriptions from each creating and
     * registering a callback.
     */
    private fun registerCallbackIfNeeded(emitter : ObservableEmitter<*>) {
        synchronized(this, {
            if (callback == null) {
                val c = ControllerCompatEmitterCallback()
                callback = c

                val controller = mediaControllerCompat
                controller.registerCallback(c)

                // Only the emitter that triggered registration gets this disposable; disposing any
                // other subscription leaves the callback registered.
                emitter.setDisposable(Disposables.fromAction {
                    controller.unregisterCallback(callback!!)
                    // This completes the emitters of all the other streams. Nulling the field
                    // afterwards makes the next subscription register anew.
                    callback?.finish()
                    callback = null
                })
            }
        })
    }
}

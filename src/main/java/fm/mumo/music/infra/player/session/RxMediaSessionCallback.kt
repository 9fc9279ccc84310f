/*
 * Exposes each media session callback event as an RxJava Observable, all backed by one
 * SessionCompatEmitterCallback registered on the session. Subscribing to an observable stores that
 * subscription's emitter in a matching slot on compatCallback, where the callback can push events
 * into it. Every observable shares the single session. Disposing almost any of them deactivates
 * and releases that session for all of them, and release itself runs at most once.
 */
package fm.mumo.music.infra.player.session

import android.content.Intent
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaSessionCompat
import android.util.SparseBooleanArray
import io.reactivex.Observable
import io.reactivex.disposables.Disposables

/**
 * RX wrapper around [MediaSessionCompat.Callback]
 *
 * The media session will be released after an emitter is disposed.
 *
 * **Note** the methods below manage their own disposables :
 *  - [seekToObservable]
 *  - [skipToNextObservable]
 *  - [skipToPreviousObservable]
 */
class RxMediaSessionCallback(val mediaSessionCompat: MediaSessionCompat){

    /**
     * Registered once as the session callback. Each observable's subscribe lambda writes its
     * emitter into one field here, so the latest subscriber of a given observable replaces the
     * previous one.
     */
    val compatCallback: SessionCompatEmitterCallback
    /**
     * Set to true only inside release, under the instance lock. Once it is true, later release
     * calls do nothing, so the session is deactivated and released at most once.
     */
    var released = false
    val disposables = SparseBooleanArray(24)

    /**
     * The callback is attached at construction, before any observable is subscribed, so the
     * session already points at compatCallback when the emitter slots are filled in later.
     */
    init {
        compatCallback = SessionCompatEmitterCallback()
        mediaSessionCompat.setCallback(compatCallback)
    }


    /**
     * Locks on this instance because disposals of different subscriptions may run on different
     * threads. Checking and setting released inside the lock keeps two concurrent disposals from
     * releasing the session twice. Deactivation comes before release, so the session stops being
     * active before its resources are freed.
     */
    private fun release() {
        synchronized(this) {
            if (!released) {
                mediaSessionCompat.setActive(false)
                mediaSessionCompat.release()
                released = true
            }
        }
    }


    /**
     * by lazy yields one Observable per property, but Observable.create runs its lambda on every
     * subscribe. A second subscription therefore overwrites addQueueEmitter, and the first
     * subscriber stops receiving queue additions.
     */
    val addQueueObservable: Observable<QueueEmission> by lazy {
        Observable.create<QueueEmission> { emitter ->
            compatCallback.addQueueEmitter = emitter
            // Disposing this subscription releases the whole shared session, which ends events on
            // every other observable too, not just this one.
            emitter.setDisposable(Disposables.fromAction { release() })
        }
    }

    val removeQueueObservable: Observable<QueueEmission> by lazy {
        Observable.create<QueueEmission> { emitter ->
            compatCallback.removeQueueEmitter = emitter
            emitter.setDisposable(Disposables.fromAction { release() })
        }
    }


    val commandObservable: Observable<CommandEmission> by lazy {
        Observable.create<CommandEmission> { emitter ->
            compatCallback.commandEmitter = emitter
            emitter.setDisposable(Disposables.fromAction { release() })
        }
    }


    val customActionObservable: Observable<CustomActionEmission> by lazy {
        Observable.create<CustomActionEmission> { emitter ->
            compatCallback.customActionEmitter = emitter
            emitter.setDisposable(Disposables.fromAction { release() })
        }
    }


    val fastForwardObservable: Observable<Unit> by lazy {
        Observable.create<Unit> { emitter ->
            compatCallback.fastForwardEmitter = emitter
            emitter.setDisposable(Disposables.fromAction { release() })
        }
    }


    val mediaButtonEventObservable: Observable<Intent> by lazy {
        Observable.create<Intent> { emitter ->
            compatCallback.mediaButtonEventEmitter = emitter
            emitter.setDisposable(Disposables.fromAction { release() })
        }
    }

    val prepareObservable: Observable<Unit> by lazy {
        Observable.create<Unit> { emitter ->
            compatCallback.prepareEmitter = emitter
            emitter.setDisposable(Disposables.fromAction { release() })

        }
    }

    val prepareFromMediaObservable: Observable<FromMediaIdEmission> by lazy {
        Observable.create<FromMediaIdEmission> { emitter ->
            compatCallback.prepareFromMediaIdEmitter = emitter
            emitter.setDisposable(Disposables.fromAction { release() })
        }
    }

    val prepareFromSearchObservable: Observable<FromSearchEmission> by lazy {
        Observable.create<FromSearchEmission> { emitter ->
            compatCallback.prepareFromSearchEmitter = emitter
            emitter.setDisposable(Disposables.fromAction { release() })
        }
    }

    val prepareFromUriObservable: Observable<FromUriEmission> by lazy {
        Observable.create<FromUriEmission> { emitter ->
            compatCallback.prepareFromUriEmitter = emitter
            emitter.setDisposable(Disposables.fromAction { release() })
        }
    }


    val rewindObservable: Observable<Unit> by lazy {
        Observable.create<Unit> { emitter ->
            compatCallback.rewindEmitter = emitter
            emitter.setDisposable(Disposables.fromAction { release() })
        }
    }


    /**
     * Unlike most observables here, disposal runs an empty action. Unsubscribing from seek events
     * leaves the session active, and the emitter stays stored in compatCallback.
     */
    val seekToObservable: Observable<Long> by lazy {
        Observable.create<Long> { emitter ->
            compatCallback.seekToEmitter = emitter
            emitter.setDisposable(Disposables.fromAction { })
        }
    }


    val setRatingObservable: Observable<RatingCompat> by lazy {
        Observable.create<RatingCompat> { emitter ->
            compatCallback.setRatingEmitter = emitter
            emitter.setDisposable(Disposables.fromAction { release() })
        }
    }


    val setRepeatObservable: Observable<Int> by lazy {
        Observable.create<Int> { emitter ->
            compatCallback.setRepeatModeEmitter = emitter
            emitter.setDisposable(Disposables.fromAction { release() })
        }
    }


    val setShuffleModeEnabledObservable: Observable<Boolean> by lazy {
        Observable.create<Boolean> { emitter ->
            compatCallback.setShuffleModeEnabledEmitter = emitter
            emitter.setDisposable(Disposables.fromAction { release() })
        }
    }


    val skipToNextObservable: Observable<Unit> by lazy {
        Observable.create<Unit> { emitter ->
            compatCallback.skipToNextEmitter = emitter
            // Disposal is empty here as well, so ending a skip-to-next subscription never touches
            // the session.
            emitter.setDisposable(Disposables.fromAction {})
        }
    }


    val skipToPreviousObservable: Observable<Unit> by lazy {
        Observable.create<Unit> { emitter ->
            compatCallback.skipToPreviousEmitter = emitter
            emitter.setDisposable(Disposables.fromAction {})
        }
    }


    val skipToQueueItemObservable: Observable<Long> by lazy {
        Observable.create<Long> { emitter ->
            compatCallback.skipToQueueItemEmitter = emitter
            emitter.setDisposable(Disposables.fromAction { release() })
        }
    }


    val pauseObservable: Observable<Unit> by lazy {
        Observable.create<Unit> { emitter ->
            compatCallback.pauseEmitter = emitter
            emitter.setDisposable(Disposables.fromAction { release() })
        }
    }

    val playObservable: Observable<Unit> by lazy {
        Observable.create<Unit> { emitter ->
            compatCallback.playEmitter = emitter
            emitter.setDisposable(Disposables.fromAction { release() })
        }
    }


    val playFromMediaIdObservable: Observable<FromMediaIdEmission> by lazy{
        Observable.create<FromMediaIdEmission> { emitter ->
            compatCallback.playFromMediaIdEmitter = emitter
            emitter.setDisposable(Disposables.fromAction { release() })
        }
    }

    val playFromSearchObservable: Observable<FromSearchEmission> by lazy{
        Observable.create<FromSearchEmission> { emitter ->
            compatCallback.playFromSearchEmitter = emitter
            emitter.setDisposable(Disposables.fromAction { release() })
        }
    }

    val playFromUriObservable: Observable<FromUriEmission> by lazy{
        Observable.create<FromUriEmission> { emitter ->
            compatCallback.playFromUriEmitter = emitter
            emitter.setDisposable(Disposables.fromAction { release() })
        }
    }


    /**
     * Disposing the stop subscription releases the session like the other observables do.
     * Subscribing again afterwards only refills the emitter slot, because released stays true and
     * nothing here reactivates the session.
     */
    val stopObservable: Observable<Unit> by lazy {
        Observable.create<Unit> { emitter ->
            compatCallback.stopEmitter = emitter
            emitter.setDisposable(Disposables.fromAction { release() })
        }
    }
}

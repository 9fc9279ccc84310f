/*
 * Forwards MediaControllerCompat callback events to RxJava emitters, one emitter field per event
 * kind. Each callback method passes its non-null argument to the matching emitter if one is set;
 * otherwise the event is dropped. The emitter fields are assigned from outside by
 * RxMediaControllerCallback. finish completes every set emitter, and it runs automatically when
 * the session is destroyed.
 */
package fm.mumo.music.infra.player.controller

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import io.reactivex.ObservableEmitter

class ControllerCompatEmitterCallback : MediaControllerCompat.Callback() {
    /**
     * Each field stays null until a subscriber assigns it, and while null the matching event is
     * dropped.
     */
    var audioInfoEmitter: ObservableEmitter<MediaControllerCompat.PlaybackInfo>? = null
    var extrasEmitter: ObservableEmitter<Bundle>? = null
    var metadataEmitter: ObservableEmitter<MediaMetadataCompat>? = null
    var playbackEmitter: ObservableEmitter<PlaybackStateCompat>? = null
    var queueEmitter: ObservableEmitter<List<MediaSessionCompat.QueueItem>>? = null
    var queueTitleEmitter: ObservableEmitter<CharSequence>? = null
    var repeatModeEmitter: ObservableEmitter<Int>? = null
    var sessionEmitter: ObservableEmitter<SessionEventEmission>? = null
    var shuffleModeEmitter: ObservableEmitter<Boolean>? = null

    override fun onAudioInfoChanged(info: MediaControllerCompat.PlaybackInfo?) {
        super.onAudioInfoChanged(info)
        // Null values are skipped because RxJava 2 does not allow null items.
        info?.let { audioInfoEmitter?.onNext(it) }
    }

    override fun onExtrasChanged(extras: Bundle?) {
        super.onExtrasChanged(extras)
        extras?.let { extrasEmitter?.onNext(it) }
    }

    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        super.onMetadataChanged(metadata)
        metadata?.let { metadataEmitter?.onNext(it) }
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        super.onPlaybackStateChanged(state)
        state?.let { playbackEmitter?.onNext(it) }
    }

    override fun onQueueChanged(queue: MutableList<MediaSessionCompat.QueueItem>?) {
        super.onQueueChanged(queue)
        queue?.let { queueEmitter?.onNext(it) }
    }

    override fun onQueueTitleChanged(title: CharSequence?) {
        super.onQueueTitleChanged(title)
        title?.let { queueTitleEmitter?.onNext(it) }
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        super.onRepeatModeChanged(repeatMode)
        // repeatMode is a primitive Int, so it needs no null check.
        repeatModeEmitter?.onNext(repeatMode)
    }

    override fun onSessionEvent(event: String?, extras: Bundle?) {
        super.onSessionEvent(event, extras)
        // The event name and extras may each be null; wrapping them means the emitted item itself
        // is never null.
        sessionEmitter?.onNext(SessionEventEmission(event, extras))
    }

    override fun onShuffleModeChanged(repeatMode: Int) {
        super.onShuffleModeChanged(repeatMode)
        // The mode becomes a boolean: SHUFFLE_MODE_NONE gives false, and any other mode, such as
        // SHUFFLE_MODE_ALL, gives true.
        shuffleModeEmitter?.onNext(repeatMode != PlaybackStateCompat.SHUFFLE_MODE_NONE)
    }

    override fun onSessionDestroyed() {
        super.onSessionDestroyed()
        // Ending the session sends onComplete to every subscriber.
        finish()
    }

    /**
     * The fields are not cleared here, and RxJava create emitters ignore onNext after onComplete.
     */
    fun finish() {
        audioInfoEmitter?.onComplete()
        extrasEmitter?.onComplete()
        metadataEmitter?.onComplete()
        playbackEmitter?.onComplete()
        queueEmitter?.onComplete()
        queueTitleEmitter?.onComplete()
        repeatModeEmitter?.onComplete()
        sessionEmitter?.onComplete()
        shuffleModeEmitter?.onComplete()
    }
}

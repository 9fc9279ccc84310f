/*
 * Requests Android audio focus for music playback and reports whether the app holds it as Boolean
 * values. Both requestAudioFocus and the lazily built observable go through
 * internalRequestAudioFocus, which creates one shared focus-change listener on first use. That
 * method uses the AudioFocusRequest API on Android O and later, and the stream-based call before
 * that. The observable stores its emitter so later focus changes reach the subscriber as true on
 * gain and false on loss. A loss that allows ducking lowers the music volume and remembers the old
 * level, which is restored on the next gain.
 */
package fm.mumo.music.infra.player.audio

import android.media.AudioAttributes
import android.media.AudioAttributes.CONTENT_TYPE_MUSIC
import android.media.AudioAttributes.USAGE_MEDIA
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.AudioManager.AUDIOFOCUS_GAIN
import android.media.AudioManager.AUDIOFOCUS_LOSS
import android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
import android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
import android.media.AudioManager.AUDIOFOCUS_REQUEST_FAILED
import android.media.AudioManager.AUDIOFOCUS_REQUEST_GRANTED
import android.media.AudioManager.OnAudioFocusChangeListener
import android.media.AudioManager.STREAM_MUSIC
import android.os.Build
import android.os.Build.VERSION.SDK_INT

import fm.mumo.music.domain.workers.AudioFocusUpdater

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.disposables.Disposables

import javax.inject.Inject

/**
 * The system service concrete [AudioFocusUpdater] implementation.
 */
class AudioFocusRequester @Inject constructor(private val audioManager: AudioManager) :
    AudioFocusUpdater {

    /**
     * Built on the first request and reused by later ones; disposal sets it back to null so the
     * next request builds a new one.
     */
    private var listener: OnAudioFocusChangeListener? = null
    /**
     * Volume to restore when focus returns after ducking; it is read again each time ducking
     * starts.
     */
    private var previousVolume: Int = audioManager.getStreamVolume(STREAM_MUSIC)
    private var ducked = false
    private var audioAttributes =
        AudioAttributes.Builder().setUsage(USAGE_MEDIA).setContentType(CONTENT_TYPE_MUSIC).build()
    /**
     * Null until the observable is subscribed; until then focus changes still duck and restore the
     * volume but emit nothing.
     */
    private var emitter: ObservableEmitter<Boolean>? = null

    override fun requestAudioFocus(): Single<Boolean> =
        Single.fromCallable { internalRequestAudioFocus() == AUDIOFOCUS_REQUEST_GRANTED }

    /**
     * Each subscription overwrites the stored emitter, so only the latest subscriber receives
     * later focus changes.
     */
    override val observable: Observable<Boolean> by lazy {
        Observable.create<Boolean> { emitter ->
            this.emitter = emitter
            val result = internalRequestAudioFocus()
            // A refused request ends the stream with an error, while any other result that is not
            // a grant, such as a delayed one, is emitted as false.
            if (result == AUDIOFOCUS_REQUEST_FAILED) {
                emitter.onError(AudioFocusRequestException())
            } else {
                emitter.onNext(result == AUDIOFOCUS_REQUEST_GRANTED)
            }
            // Disposal abandons focus and drops the listener.
            emitter.setDisposable(Disposables.fromAction {
                audioManager.abandonAudioFocus(listener)
                listener = null
            })
        }
    }

    private fun onReceiveAudioFocusChanges(focusChange: Int) {
        when (focusChange) {
            AUDIOFOCUS_GAIN -> {
                // The volume is only restored if it was lowered by ducking, so a plain gain leaves
                // any volume the user set untouched.
                if (ducked) {
                    audioManager.setStreamVolume(STREAM_MUSIC, previousVolume, 0)
                    ducked = false
                }
                emitter?.onNext(true)
            }
            AUDIOFOCUS_LOSS, AUDIOFOCUS_LOSS_TRANSIENT -> emitter?.onNext(false)
            // Playback keeps going at a lower volume, so nothing is emitted.
            AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> setToLowerVolume()
        }
    }

    private fun internalRequestAudioFocus(): Int {
        if (listener == null) {
            listener = OnAudioFocusChangeListener { onReceiveAudioFocusChanges(it) }
        }
        // The builder route takes a non-null listener, which the check above guarantees.
        return if (SDK_INT >= Build.VERSION_CODES.O) {
            val audioFocusRequest = AudioFocusRequest.Builder(AUDIOFOCUS_GAIN)
                .setAudioAttributes(audioAttributes)
                .setOnAudioFocusChangeListener(listener!!)
                .build()
            audioManager.requestAudioFocus(audioFocusRequest)
        } else {
            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(listener, STREAM_MUSIC, AUDIOFOCUS_GAIN)
        }
    }

    private fun setToLowerVolume() {
        previousVolume = audioManager.getStreamVolume(STREAM_MUSIC)
        // The volume drops to 30% and is rounded down: a volume of 10 becomes 3, and 7 becomes 2.
        // Flags 0 means no volume UI is shown.
        audioManager.setStreamVolume(STREAM_MUSIC, (previousVolume * .3).toInt(), 0)
        ducked = true
    }
}

/*
 * Turns MediaControllerCompat.Callback events into RxJava emissions: each callback forwards its
 * argument to the matching emitter field. The emitters are public vars set from outside, and while
 * one is null its events are dropped. Null arguments are filtered out, except for session events,
 * which pass event and extras as they are. Destroying the session completes every emitter that is
 * set.
 */
package fm.mumo.music.infra.player.controller

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import io.reactivex.ObservableEmitter

class ControllerCompatCallback : MediaControllerCompat.Callback() {

  /**
   * Each field holds the emitter of one Observable; assigning a new one replaces the old emitter
   * without completing it.
   */
  var audioInfoEmitter: ObservableEmitter<MediaControllerCompat.PlaybackInfo>? = null
  var extrasEmitter: ObservableEmitter<Bundle>? = null
  var metadataEmitter: ObservableEmitter<MediaMetadataCompat>? = null
  var playbackEmitter: ObservableEmitter<PlaybackStateCompat>? = null
  var queueEmitter: ObservableEmitter<MutableList<MediaSessionCompat.QueueItem>>? = null
  var queueTitleEmitter: ObservableEmitter<CharSequence>? = null
  var repeatModeEmitter: ObservableEmitter<Int>? = null
  var sessionEmitter: ObservableEmitter<SessionEventEmission>? = null
  var shuffleModeEmitter: ObservableEmitter<Boolean>? = null

  override fun onAudioInfoChanged(info: MediaControllerCompat.PlaybackInfo?) {
    super.onAudioInfoChanged(info)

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

    // The repeat mode is a primitive Int, so it needs no null check.
    repeatModeEmitter?.onNext(repeatMode)
  }

  override fun onSessionEvent(event: String?, extras: Bundle?) {
    super.onSessionEvent(event, extras)

    // Event and extras may both be null and are wrapped unchanged.
    sessionEmitter?.onNext(SessionEventEmission(event, extras))
  }

  override fun onShuffleModeChanged(repeatMode: Int) {
    super.onShuffleModeChanged(repeatMode)

    // The shuffle mode Int becomes a Boolean: SHUFFLE_MODE_NONE (0) gives false, while ALL (1) or
    // GROUP (2) give true.
    shuffleModeEmitter?.onNext(repeatMode != 0)
  }

  override fun onSessionDestroyed() {
    super.onSessionDestroyed()
    // The emitters are completed but stay assigned; RxJava ignores onNext on an emitter that has
    // already completed.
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

/*
 * Bridges media-session commands into RxJava streams: each callback override first runs the
 * library's default handling through super, then hands the command's arguments to the emitter
 * field for that command. Those emitter fields are public and set from outside, and a command that
 * arrives while its field is null is dropped. Commands that carry several arguments are wrapped
 * into one emission object, so a subscriber gets a single value per command. Add, remove,
 * play-from and prepare-from commands share emitters or emission types, as noted below.
 */
package fm.mumo.music.infra.player.session

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaSessionCompat

import io.reactivex.ObservableEmitter

/**
 * A [MediaSessionCompat.Callback] that passes each session command on to its own
 * [ObservableEmitter]. A command is only forwarded while the matching emitter is set.
 */
class SessionCompatEmitterCallback : MediaSessionCompat.Callback() {

    /**
     * A field holds at most one emitter, so assigning a new one redirects later commands away from
     * the previous subscriber; setting it back to null stops forwarding for that command.
     */
    var skipToNextEmitter: ObservableEmitter<Unit>? = null

    var skipToPreviousEmitter: ObservableEmitter<Unit>? = null

    var stopEmitter: ObservableEmitter<Unit>? = null

    var seekToEmitter: ObservableEmitter<Long>? = null

    var playEmitter: ObservableEmitter<Unit>? = null

    var pauseEmitter: ObservableEmitter<Unit>? = null

    /**
     * Receives both onAddQueueItem overloads; subscribers tell them apart only by whether the
     * emission carries an index.
     */
    var addQueueEmitter: ObservableEmitter<QueueEmission>? = null

    /**
     * Receives both removal by description and removal by position, each filling only the field
     * its callback supplies.
     */
    var removeQueueEmitter: ObservableEmitter<QueueEmission>? = null

    var prepareEmitter: ObservableEmitter<Unit>? = null

    var rewindEmitter: ObservableEmitter<Unit>? = null

    var fastForwardEmitter: ObservableEmitter<Unit>? = null

    var skipToQueueItemEmitter: ObservableEmitter<Long>? = null

    var customActionEmitter: ObservableEmitter<CustomActionEmission>? = null

    /**
     * Prepare-from and play-from commands reuse the same emission classes, so only the emitter
     * that delivers a value shows whether it meant prepare or play.
     */
    var prepareFromMediaIdEmitter: ObservableEmitter<FromMediaIdEmission>? = null

    var prepareFromSearchEmitter: ObservableEmitter<FromSearchEmission>? = null

    var prepareFromUriEmitter: ObservableEmitter<FromUriEmission>? = null

    var playFromMediaIdEmitter: ObservableEmitter<FromMediaIdEmission>? = null

    var playFromSearchEmitter: ObservableEmitter<FromSearchEmission>? = null

    var playFromUriEmitter: ObservableEmitter<FromUriEmission>? = null

    var commandEmitter: ObservableEmitter<CommandEmission>? = null

    var mediaButtonEventEmitter: ObservableEmitter<Intent>? = null

    var setRatingEmitter: ObservableEmitter<RatingCompat>? = null

    var setRepeatModeEmitter: ObservableEmitter<Int>? = null

    /**
     * Carries a Boolean rather than the session's shuffle mode, so distinct non-zero modes reach
     * subscribers as the same value.
     */
    var setShuffleModeEnabledEmitter: ObservableEmitter<Boolean>? = null

    override fun onAddQueueItem(description: MediaDescriptionCompat?) {
        super.onAddQueueItem(description)
        // No index is given here, so QueueEmission keeps whatever default its index has.
        addQueueEmitter?.onNext(QueueEmission(description = description))
    }

    override fun onAddQueueItem(description: MediaDescriptionCompat?, index: Int) {
        super.onAddQueueItem(description, index)
        addQueueEmitter?.onNext(QueueEmission(description = description, index = index))
    }

    override fun onRemoveQueueItem(description: MediaDescriptionCompat?) {
        super.onRemoveQueueItem(description)
        removeQueueEmitter?.onNext(QueueEmission(description = description))
    }

    override fun onRemoveQueueItemAt(index: Int) {
        super.onRemoveQueueItemAt(index)
        // Only the position is known, so the description stays at QueueEmission's default.
        removeQueueEmitter?.onNext(QueueEmission(index = index))
    }

    override fun onCustomAction(action: String?, extras: Bundle?) {
        super.onCustomAction(action, extras)
        customActionEmitter?.onNext(CustomActionEmission(action = action, extras = extras))
    }

    /**
     * The value returned by super is ignored; whether the event counts as handled depends only on
     * this class's emitter and the event itself.
     */
    override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean {
        super.onMediaButtonEvent(mediaButtonEvent)
        // The null check matters because RxJava 2 rejects null values passed to onNext.
        mediaButtonEvent?.let { mediaButtonEventEmitter?.onNext(it) }
        // Reports the event as handled only when an emitter is set, not disposed, and the intent
        // is non-null: a live emitter with an intent gives true, while a null emitter or a null
        // intent gives false.
        return mediaButtonEventEmitter?.isDisposed?.not() == true && mediaButtonEvent != null
    }

    override fun onCommand(command: String?, extras: Bundle?, cb: ResultReceiver?) {
        super.onCommand(command, extras, cb)
        // The ResultReceiver is passed through untouched, so any reply to the sender is up to the
        // subscriber; this class never sends one.
        commandEmitter?.onNext(CommandEmission(command, extras, cb))
    }

    override fun onSeekTo(pos: Long) {
        super.onSeekTo(pos)
        seekToEmitter?.onNext(pos)
    }

    override fun onSetRating(rating: RatingCompat?) {
        super.onSetRating(rating)
        // Unlike the wrapped commands, a null rating is dropped rather than forwarded, since it
        // would go to onNext bare.
        rating?.let { setRatingEmitter?.onNext(rating) }
    }

    override fun onSetRepeatMode(repeatMode: Int) {
        super.onSetRepeatMode(repeatMode)
        setRepeatModeEmitter?.onNext(repeatMode)
    }

    override fun onSetShuffleMode(shuffleMode: Int) {
        super.onSetShuffleMode(shuffleMode)
        // Any non-zero mode maps to true: mode 0 gives false, while modes 1 and 2 both give true.
        setShuffleModeEnabledEmitter?.onNext(shuffleMode != 0)
    }

    override fun onPlay() {
        super.onPlay()
        playEmitter?.onNext(Unit)
    }

    override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
        super.onPlayFromMediaId(mediaId, extras)
        playFromMediaIdEmitter?.onNext(FromMediaIdEmission(mediaId, extras))
    }

    override fun onPlayFromSearch(query: String?, extras: Bundle?) {
        super.onPlayFromSearch(query, extras)
        playFromSearchEmitter?.onNext(FromSearchEmission(query, extras))
    }

    override fun onPlayFromUri(uri: Uri?, extras: Bundle?) {
        super.onPlayFromUri(uri, extras)
        playFromUriEmitter?.onNext(FromUriEmission(uri, extras))
    }

    override fun onPause() {
        super.onPause()
        pauseEmitter?.onNext(Unit)
    }

    override fun onStop() {
        super.onStop()
        stopEmitter?.onNext(Unit)
    }

    override fun onSkipToNext() {
        super.onSkipToNext()
        skipToNextEmitter?.onNext(Unit)
    }

    override fun onSkipToPrevious() {
        super.onSkipToPrevious()
        skipToPreviousEmitter?.onNext(Unit)
    }

    override fun onSkipToQueueItem(id: Long) {
        super.onSkipToQueueItem(id)
        skipToQueueItemEmitter?.onNext(id)
    }

    override fun onFastForward() {
        super.onFastForward()
        fastForwardEmitter?.onNext(Unit)
    }

    override fun onRewind() {
        super.onRewind()
        rewindEmitter?.onNext(Unit)
    }

    override fun onPrepare() {
        super.onPrepare()
        prepareEmitter?.onNext(Unit)
    }

    override fun onPrepareFromMediaId(mediaId: String?, extras: Bundle?) {
        super.onPrepareFromMediaId(mediaId, extras)
        prepareFromMediaIdEmitter?.onNext(FromMediaIdEmission(mediaId, extras))
    }

    override fun onPrepareFromSearch(query: String?, extras: Bundle?) {
        super.onPrepareFromSearch(query, extras)
        prepareFromSearchEmitter?.onNext(FromSearchEmission(query, extras))
    }

    override fun onPrepareFromUri(uri: Uri?, extras: Bundle?) {
        super.onPrepareFromUri(uri, extras)
        prepareFromUriEmitter?.onNext(FromUriEmission(uri, extras))
    }
}

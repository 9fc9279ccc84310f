/*
 * Builds a MediaControllerCompat.Callback that forwards metadata changes, playback state changes
 * and session destruction to three caller-supplied lambdas. It registers that callback on this
 * controller and returns it, so the caller can unregister it later.
 */
package fm.mumo.music.utils.extensions

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

fun MediaControllerCompat.registerCallback(
        onMetadataChangedAction: (MediaMetadataCompat?) -> Unit,
        onPlaybackStateChangedAction: (PlaybackStateCompat?) -> Unit,
        onSessionDestroyed: () -> Unit
) = object : MediaControllerCompat.Callback() {
    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        super.onMetadataChanged(metadata)
        onMetadataChangedAction(metadata)
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        super.onPlaybackStateChanged(state)
        onPlaybackStateChangedAction(state)
    }

    override fun onSessionDestroyed() {
        super.onSessionDestroyed()
        onSessionDestroyed()
    }
}.also {
    // This registerCallback(it) resolves to the controller's own one-argument member, not this
    // three-argument extension.
    this.registerCallback(it)
}

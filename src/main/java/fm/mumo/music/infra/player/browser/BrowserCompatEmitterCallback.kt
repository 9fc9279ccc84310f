package fm.mumo.music.infra.player.browser

import android.support.v4.media.MediaBrowserCompat

/**
 * Connection callback to the media browser service that forwards each connection event to the
 * given action.
 */
internal class BrowserCompatEmitterCallback(
    val onConnectedAction: () -> Unit,
    val onConnectionFailedAction: () -> Unit,
    val onConnectionSuspendedAction: () -> Unit
) : MediaBrowserCompat.ConnectionCallback() {

    /**
     * Each callback runs the base implementation and then its action, so a later reconnection
     * invokes onConnectedAction again.
     */
    override fun onConnected() {
        super.onConnected()
        onConnectedAction()
    }

    override fun onConnectionFailed() {
        super.onConnectionFailed()
        onConnectionFailedAction()
    }

    override fun onConnectionSuspended() {
        super.onConnectionSuspended()
        onConnectionSuspendedAction()
    }
}

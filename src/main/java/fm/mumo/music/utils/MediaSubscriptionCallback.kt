/*
 * Adapts MediaBrowserCompat subscription events to two lambdas. After the base class handles an
 * event, it forwards the parent id with the loaded children, or the parent id that failed.
 */
package fm.mumo.music.utils

import android.support.v4.media.MediaBrowserCompat

class MediaSubscriptionCallback(
    val onChildrenLoadedAction: (String, List<MediaBrowserCompat.MediaItem>) -> Unit,
    val onErrorAction: (String) -> Unit
) : MediaBrowserCompat.SubscriptionCallback() {
    override fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) {
        super.onChildrenLoaded(parentId, children)
        onChildrenLoadedAction.invoke(parentId, children)
    }

    override fun onError(parentId: String) {
        super.onError(parentId)
        onErrorAction.invoke(parentId)
    }
}

/*
 * Filters out rapid repeat clicks for each view. A click reaches onDebouncedClick only when more
 * than minimumInterval milliseconds have passed since that view's previous click.
 */
package fm.mumo.music.utils

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

abstract class DebouncedOnClickListener(val minimumInterval: Long) : View.OnClickListener {
    /**
     * Weak keys let views that have been discarded drop out of the map.
     */
    private val lastClickMap: WeakHashMap<View, Long> = WeakHashMap()

    override fun onClick(v: View) {
        val previousClickTimestamp = lastClickMap[v]
        val currentTimestamp = SystemClock.uptimeMillis()

        // The time is recorded even for swallowed clicks, so with a 500 ms interval, clicks at 0,
        // 400 and 800 fire only at 0.
        lastClickMap[v] = currentTimestamp
        if (!(previousClickTimestamp != null && currentTimestamp - previousClickTimestamp <= minimumInterval)) {
            onDebouncedClick(v)
        }
    }

    abstract fun onDebouncedClick(v: View)
}

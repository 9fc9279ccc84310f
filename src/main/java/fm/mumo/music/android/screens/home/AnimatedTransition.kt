/*
 * Contract for running a transition animation on a given Activity.
 */
package fm.mumo.music.android.screens.home

import android.app.Activity

interface AnimatedTransition {
    fun transition(activity: Activity)
}

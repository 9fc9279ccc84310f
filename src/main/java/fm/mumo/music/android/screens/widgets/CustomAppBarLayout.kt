/*
 * Gives the app bar a coordinator behavior whose drag callback always allows dragging, so the bar
 * can be dragged by touch in any scroll state.
 */
package fm.mumo.music.android.screens.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout

class CustomAppBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppBarLayout(context, attrs, defStyleAttr) {

    /**
     * Builds a new behavior on each call, with the drag callback attached to that instance.
     */
    override fun getBehavior(): CoordinatorLayout.Behavior<AppBarLayout> {
        val behavior = CustomAppBarBehavior()
        behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                // Allow user to always be able to drag the top bar
                return true
            }
        })
        return behavior
    }
}

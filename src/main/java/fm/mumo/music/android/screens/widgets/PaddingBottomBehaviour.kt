/*
 * Keeps a RecyclerView's bottom padding in step with a MiniPlayerView sibling in a
 * CoordinatorLayout. Each time the player's top edge moves, the list gets padding equal to the
 * player's height while the player sits above the parent's bottom edge. Once the player's top
 * reaches the parent height, the padding is animated back to zero. previousDependencyTop persists
 * between callbacks so that repeated positions are skipped.
 */
package fm.mumo.music.android.screens.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fm.mumo.music.android.screens.miniplayer.MiniPlayerView
import fm.mumo.music.utils.extensions.doActionWithAnimation
import org.jetbrains.anko.bottomPadding

internal class PaddingBottomBehaviour(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<RecyclerView>(context, attrs) {
    /**
     * Seeded with the current top on the first callback, so that first call reports no change.
     */
    var previousDependencyTop: Int? = null

    override fun layoutDependsOn(parent: CoordinatorLayout, child: RecyclerView, dependency: View): Boolean {
        return dependency is MiniPlayerView
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: RecyclerView, dependency: View): Boolean {
        val dependencyTop: Int = dependency.top

        if (previousDependencyTop == null) {
            previousDependencyTop = dependencyTop
        }

        // Returning false tells CoordinatorLayout that the child was not altered.
        return when (previousDependencyTop != dependencyTop) {
            false -> false
            else -> {
                if (dependencyTop != parent.height) {
                    addPaddingToChild(child, dependency.height)
                } else {
                    setChildPadding(child, 0)
                }
                previousDependencyTop = dependencyTop
                true
            }
        }
    }

    private fun addPaddingToChild(child: RecyclerView?, bottomPadding: Int) {
        (child?.layoutManager as? LinearLayoutManager)?.let { linearLayoutManager ->
            val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
            child.bottomPadding = bottomPadding
            // When the last item was showing, scrolling by the padding keeps it from being hidden
            // behind the player.
            if (lastVisibleItemPosition == linearLayoutManager.itemCount - 1) {
                child.smoothScrollBy(0, bottomPadding)
            }
        } ?: setChildPadding(child, bottomPadding)
    }

    private fun setChildPadding(child: RecyclerView?, padding: Int) {
        // Animates bottomPadding from its current value to the target, reading each animated frame
        // as an Int.
        child?.doActionWithAnimation({ valueAnimator -> child.bottomPadding = valueAnimator.animatedValue as Int }, 100, child.bottomPadding, padding)
    }
}

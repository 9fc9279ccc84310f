/*
 * Grid scroll listener for paging. On each downward scroll, unless a load is running, it notifies
 * the subclass and then requests more items near the end of the list.
 */
package fm.mumo.music.android.screens.widgets

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationScrollListener(
        private var layoutManager: GridLayoutManager) : RecyclerView.OnScrollListener() {

    private var visibleThreshold = 1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        if (isLoading() || isScrollingToTop(dy)) {
            return
        }

        scrollingToBottom()

        val totalItemCount = layoutManager.itemCount

        // With 20 items and a threshold of 1, loading starts once position 19 is visible (19 + 1
        // >= 20).
        if (layoutManager.findLastVisibleItemPosition() + visibleThreshold >= totalItemCount) {
            loadMoreItems()
        }
    }

    private fun isScrollingToTop(dy: Int): Boolean {
        return dy <= 0
    }

    protected abstract fun scrollingToBottom()

    protected abstract fun loadMoreItems()

    abstract fun isLoading(): Boolean

}

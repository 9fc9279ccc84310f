/*
 * RecyclerView adapter that forwards binding, holder creation and view-type lookup to a Delegate,
 * so a screen supplies this behaviour without subclassing. The item count also comes from the
 * delegate, unless it returns NO_ITEM_COUNT; then the MvpRecyclerAdapter count is used.
 */
package fm.mumo.music.android.screens.commons

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fm.mumo.music.android.screens.mvp.MvpRecyclerAdapter

open class DelegatedAdapter<T, VH : RecyclerView.ViewHolder>(
        private val delegate: Delegate<VH>
) : MvpRecyclerAdapter<T, VH>() {

    interface Delegate<VH> {

        fun onBindViewHolder(holder: VH, position: Int)

        fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

        /**
         * Every item gets view type 0 unless the delegate overrides this.
         */
        fun getItemViewType(position: Int): Int {
            return 0
        }

        fun getItemCount(): Int {
            return NO_ITEM_COUNT
        }
    }

    companion object {
        const val NO_ITEM_COUNT: Int = -1
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        delegate.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return delegate.onCreateViewHolder(parent, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        return delegate.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        // If the delegate returns -1, the base count is used. A return of 0 shows zero items, even
        // when the base holds data.
        return delegate.getItemCount().takeIf { it != NO_ITEM_COUNT } ?: super.getItemCount()
    }
}

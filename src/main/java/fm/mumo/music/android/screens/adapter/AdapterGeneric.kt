/*
 * Provides a list adapter that inflates one data-binding layout for every row. The layout id is
 * returned as the view type, and DataBindingAdapter inflates that id as the row layout.
 */
package fm.mumo.music.android.screens.adapter

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import fm.mumo.music.android.screens.playing.viewState.ContentCardNowPlayingViewState

class AdapterGeneric<T>(
    private val layoutId: Int,
    onItemListClicked: ((View, T) -> Unit)? = null
) : DataBindingAdapter<T>(DiffCallback(), onItemListClicked) {

    override fun getItemViewType(position: Int): Int {
        return layoutId
    }

    class DiffCallback<T> : DiffUtil.ItemCallback<T>() {

        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            // Now-playing cards count as the same item only when both station key and position
            // match, so one station can appear at several positions.
            if (oldItem is ContentCardNowPlayingViewState && newItem is ContentCardNowPlayingViewState) {
                return (oldItem.keyStation == newItem.keyStation
                        && oldItem.positionItem == newItem.positionItem)
            }

            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any) = oldItem == newItem
    }
}

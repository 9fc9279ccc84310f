/*
 * Binds list items to rows through data binding, inflating the layout whose id arrives as the view
 * type. Each bind passes the item and a click listener that reports the clicked view with that
 * item.
 */
package fm.mumo.music.android.screens.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class DataBindingAdapter<T>(
    diffCallback: DiffUtil.ItemCallback<T>,
    private val onItemListClicked: ((View, T) -> Unit)? = null
) : ListAdapter<T, DataBindingViewHolder<T>>(diffCallback) {

    override abstract fun getItemViewType(position: Int): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder<T> {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            viewType, parent, false
        )
        return DataBindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<T>, position: Int) {
        val item = getItem(position)
        // The listener captures the item at bind time; with no callback set, clicks do nothing.
        holder.bind(View.OnClickListener { onItemListClicked?.invoke(it, item) }, item)
    }
}

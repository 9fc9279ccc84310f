/*
 * Holds one row binding and pushes an item and click listener into it.
 */
package fm.mumo.music.android.screens.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class DataBindingViewHolder<T>(private val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(onClickListener: View.OnClickListener, item: T) {
        // Generated binding variable ids: 2 is the item, 1 the click listener
        binding.setVariable(2, item)
        binding.setVariable(1, onClickListener)
        // Applies bindings now rather than on the next frame, so the row shows the new item before
        // it is laid out.
        binding.executePendingBindings()
    }
}

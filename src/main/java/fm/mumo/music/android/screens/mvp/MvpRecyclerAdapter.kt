/*
 * Implements the list view edits on a RecyclerView adapter. Each edit changes the backing
 * ArrayList first and then sends the narrowest matching notification, so only the affected rows
 * rebind or animate. getItemCount reads the same list, so list and notifications must stay in
 * step.
 */
package fm.mumo.music.android.screens.mvp

import androidx.recyclerview.widget.RecyclerView
import fm.mumo.music.utils.extensions.removeRange

abstract class MvpRecyclerAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>(), MvpListView<T> {

    var list: ArrayList<T> = ArrayList()

    override fun getItemCount(): Int = list.size

    override fun put(elements: List<T>?) {
        if (elements == null) {
            list.clear()
        } else {
            // Copies the caller's list, so later changes to that list don't reach the adapter
            // unnoticed.
            list = ArrayList(elements)
        }
        notifyDataSetChanged()
    }

    override fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    override fun add(element: T) {
        list.add(element)
        notifyItemInserted(list.size - 1)
    }

    override fun add(index: Int, element: T) {
        list.add(index, element)
        notifyItemInserted(index)
    }

    override fun addAll(elements: Collection<T>) {
        list.addAll(elements)
        // Insertion started at the old size. Example: 3 items plus 2 added gives size 5, reported
        // as 2 items inserted at 5 - 2 = 3.
        notifyItemRangeInserted(list.size - elements.size, elements.size)
    }

    override fun addAll(index: Int, elements: Collection<T>) {
        list.addAll(index, elements)
        notifyItemRangeInserted(index, elements.size)
    }

    override fun removeAt(index: Int) {
        list.removeAt(index)
        notifyItemRemoved(index)
    }

    override fun removeRange(fromIndex: Int, toIndex: Int) {
        list.removeRange(fromIndex, toIndex)
        // Example: (2, 5) removes and reports 3 items starting at position 2.
        notifyItemRangeRemoved(fromIndex, toIndex - fromIndex)
    }

    override fun set(index: Int, t: T) {
        list[index] = t
        notifyItemChanged(index)
    }

    override fun setRange(index: Int, elements: Collection<T>) {
        var position = index
        // Overwrites in place and never grows the list. index + elements.size must not exceed the
        // list size, or ArrayList.set throws IndexOutOfBoundsException.
        for (element in elements) list[position++] = element
        notifyItemRangeChanged(index, elements.size)
    }
}

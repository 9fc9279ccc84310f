/*
 * List edits a presenter can send to its view. Each implementation changes its items and reports
 * just the affected positions.
 */
package fm.mumo.music.android.screens.mvp

interface MvpListView<T> {
    fun put(elements: List<T>?)
    fun clear()
    fun add(element: T)
    fun add(index: Int, element: T)
    fun addAll(elements: Collection<T>)
    fun addAll(index: Int, elements: Collection<T>)
    fun set(index: Int, t: T)
    fun setRange(index: Int, elements: Collection<T>)
    fun removeAt(index: Int)
    /**
     * toIndex is exclusive, as the adapter's count of toIndex - fromIndex shows.
     */
    fun removeRange(fromIndex: Int, toIndex: Int)
}

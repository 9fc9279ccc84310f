/*
 * List helpers: mapping that keeps the ArrayList type, range removal, a chaining addAll and
 * mapping in place.
 */
package fm.mumo.music.utils.extensions

import java.util.ArrayList

fun <T, R> ArrayList<T>.mapArrayList(transform: (T) -> R): ArrayList<R> {

    return map(transform) as ArrayList<R>

}

/**
 * Removes fromIndex up to toIndex, excluding toIndex; for [a,b,c,d] with 1 and 3 the list becomes
 * [a,d].
 */
fun <T> ArrayList<T>.removeRange(fromIndex: Int, toIndex: Int) {
    subList(fromIndex, toIndex).clear()
}

fun <T> MutableList<T>.addList(toAdd: List<T>): MutableList<T> {
    addAll(toAdd)
    return this
}

fun <T> MutableList<T>.mapInPlace(mutator: (T) -> T): MutableList<T> {
    val iterator = this.listIterator()
    while (iterator.hasNext()) {
        val oldValue = iterator.next()
        val newValue = mutator(oldValue)
        // Writes a slot only when the mutator returns a different reference.
        if (newValue !== oldValue) {
            iterator.set(newValue)

        }
    }
    return this
}

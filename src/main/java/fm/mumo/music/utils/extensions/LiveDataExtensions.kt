/*
 * Wraps a Kotlin lambda in an Observer that is registered for the owner's lifecycle.
 */
package fm.mumo.music.utils.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

// Only non-null values reach the observer.
fun <T> LiveData<T>.observeValue(owner: LifecycleOwner, observer: (T) -> Unit) {
    this.observe(owner, Observer {
        it?.let { t -> observer(t) }
    })
}

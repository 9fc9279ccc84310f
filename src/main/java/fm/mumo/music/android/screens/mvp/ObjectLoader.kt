/*
 * Loader that builds its object synchronously through an ObjectManager. Start delivers the cached
 * object when there is one and otherwise forces a load. Reset drops the object, so the next start
 * creates a new one.
 */
package fm.mumo.music.android.screens.mvp

import android.content.Context
import android.content.Loader

class ObjectLoader<T> constructor(context: Context, val objectManager: ObjectManager<T>) : Loader<T>(context) {

    var obj: T? = null

    override fun onStartLoading() {
        super.onStartLoading()
        if (obj != null) {
            deliverResult(obj)
        } else {
            forceLoad()
        }
    }

    override fun onForceLoad() {
        super.onForceLoad()
        // A null result is delivered but not cached, so the next start calls createObject again.
        obj = objectManager.createObject()
        deliverResult(obj)
    }

    override fun onReset() {
        super.onReset()
        obj = null
    }

    interface ObjectManager<out T> {
        fun createObject(): T?
    }
}

/*
 * Holds the presenter in a platform Loader, so the presenter outlives a single activity instance.
 * onCreate starts loader 101, whose ObjectLoader calls createObject; that runs assignDependencies
 * and hands back the injected presenter. onStart attaches the view at once if a presenter is
 * already set. Otherwise it raises a flag, and onLoadFinished attaches when delivery arrives.
 * onStop detaches, and a loader reset destroys the presenter and clears it.
 */
package fm.mumo.music.android.screens.mvp

import android.app.LoaderManager
import android.content.Loader
import android.os.Bundle
import fm.mumo.music.android.screens.commons.BaseActivity
import java.util.concurrent.atomic.AtomicBoolean

abstract class MvpActivity<T : MvpPresenter<*>> : BaseActivity(), ObjectLoader.ObjectManager<T>, LoaderManager.LoaderCallbacks<T> {
    private val needToCallStart = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loaderManager.initLoader(LOADER_ID, null, this)
    }

    override fun onStart() {
        super.onStart()
        if (presenter == null) {
            // Presenter is not loaded yet; attach once the loader delivers it
            needToCallStart.set(true)
        } else {
            attachViewToPresenter()
        }
    }

    override fun onStop() {
        presenter?.onDetachView()
        super.onStop()
    }

    abstract var presenter: T?

    abstract fun attachViewToPresenter()

    final override fun onCreateLoader(id: Int, args: Bundle?): Loader<T> = ObjectLoader(this, this)

    final override fun onLoadFinished(loader: Loader<T>, data: T) {
        presenter = data
        // compareAndSet clears the flag as it reads it, so one pending start causes one attach. A
        // delivery while the flag is false only stores the presenter, and the next onStart
        // attaches it.
        if (needToCallStart.compareAndSet(true, false)) {
            attachViewToPresenter()
        }
    }

    final override fun onLoaderReset(loader: Loader<T>) {
        presenter?.onDestroyed()
        presenter = null
    }

    /**
     * Called from ObjectLoader.onForceLoad. Injection sets the presenter property, so the value
     * returned is the freshly injected presenter.
     */
    override fun createObject(): T? {
        assignDependencies()
        return presenter
    }

    companion object {
        const val LOADER_ID = 101
    }
}

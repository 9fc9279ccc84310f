/*
 * Base presenter that holds its view between attach and detach and owns two tiers of Rx
 * subscriptions. The outer group lives until onDestroyed. Each attach creates a fresh inner group,
 * which is disposed on detach. addDisposable with disposeWhenDetach = true needs onAttachView to
 * have run first, because the inner group is lateinit.
 */
package fm.mumo.music.android.screens.mvp

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class MvpPresenter<T>  {

    private val disposables = CompositeDisposable()

    fun addDisposable(disposable: Disposable, disposeWhenDetach: Boolean = false) {
        if (disposeWhenDetach) {
            disposablesForDetachEvent.add(disposable)
        } else {
            disposables.add(disposable)
        }
    }

    private lateinit var disposablesForDetachEvent: CompositeDisposable
    protected var view: T? = null

    protected open fun onViewAttached(firstStart: Boolean) {}

    fun onAttachView(attachedView: T, firstStart: Boolean) {
        view = attachedView
        disposablesForDetachEvent = CompositeDisposable()
        // Nesting the inner group in the outer one means onDestroyed also disposes subscriptions
        // that are still attached.
        disposables.add(disposablesForDetachEvent)
        onViewAttached(firstStart)
    }

    open fun onDetachView() {
        disposablesForDetachEvent.dispose()
        // delete drops the already disposed inner group from the outer one without disposing it
        // again, so groups don't pile up over repeated attaches.
        disposables.delete(disposablesForDetachEvent)
        view = null
    }

    open fun onDestroyed() {
        disposables.dispose()
    }
}

/*
 * Keeps RxJava subscriptions in one file-level CompositeDisposable, and lets each Flowable
 * subscription made through baseSubscribe remove itself from it once it ends.
 */
package fm.mumo.music.utils.extensions

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

private val compositeDisposable = CompositeDisposable()

fun Disposable.disposeIfNeeded() {
    if (!isDisposed) dispose()
}

fun Disposable.addToDisposable() {
    compositeDisposable.add(this)
}

fun <T> Flowable<T>.baseSubscribe(observeOn: Scheduler?, subscribeOn: Scheduler,
                                   onError: ((Throwable) -> Unit)? = null,
                                   onSuccess: (T) -> Unit) {
    var subscription = this.subscribeOn(subscribeOn)
    observeOn?.let { subscription = subscription.observeOn(it) }
    var disposable: Disposable? = null
    // doFinally reads disposable, which is set only after subscribe returns, so a Flowable that
    // finishes synchronously finds it null and is removed by the isDisposed check at the end
    // instead.
    val subscribed = subscription
            .doFinally { disposable?.let { compositeDisposable.delete(it) } }
            .subscribe({ onSuccess(it) }, { onError?.invoke(it) })
    disposable = subscribed
    subscribed.addToDisposable()
    if (subscribed.isDisposed) compositeDisposable.delete(subscribed)
}

/*
 * Adds scheduler shortcuts for Completable, Single, Maybe and Observable, plus helpers that unwrap
 * GraphQL Response objects. The unwrap helpers throw GraphQlException when a response has any
 * errors. Placing wrapsIfErrorIsGraphQlException after them turns that exception into an
 * ApiException for subscribers.
 */
package fm.mumo.music.utils.extensions

import fm.mumo.music.domain.workers.ApiException
import fm.mumo.music.infra.api.graphql.GraphQlException
import fm.mumo.music.infra.api.graphql.Response
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Upstream work is subscribed on the IO scheduler and results are delivered on the Android main
 * thread. Because observeOn only affects what comes after it, anything chained after this call
 * also runs on the main thread.
 */
fun Completable.saveMainThread() = subscribeOnIo().observeOnMainThread()

fun Completable.observeOnMainThread() = observeOn(AndroidSchedulers.mainThread())

fun Completable.subscribeOnIo() = subscribeOn(Schedulers.io())

fun Completable.observeOnIo() = observeOn(Schedulers.io())

fun <R> Single<R>.saveMainThread() = subscribeOnIo().observeOnMainThread()

fun <T> Single<T>.observeOnMainThread() = observeOn(AndroidSchedulers.mainThread())

fun <T> Single<T>.subscribeOnIo() = subscribeOn(Schedulers.io())

fun <T> Single<T>.observeOnIo() = observeOn(Schedulers.io())

fun <R> Maybe<R>.saveMainThread() = subscribeOnIo().observeOnMainThread()

fun <T> Maybe<T>.observeOnMainThread() = observeOn(AndroidSchedulers.mainThread())

fun <T> Maybe<T>.subscribeOnIo() = subscribeOn(Schedulers.io())

fun <T> Maybe<T>.observeOnIo() = observeOn(Schedulers.io())

fun <R> Observable<R>.saveMainThread() = subscribeOnIo().observeOnMainThread()

fun <T> Observable<T>.observeOnMainThread() = observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.subscribeOnIo() = subscribeOn(Schedulers.io())

fun <T> Observable<T>.observeOnIo() = observeOn(Schedulers.io())

fun <T, R> Observable<Response<T>>.flatMapResponseBy(
        collectionSelector: (T?) -> Iterable<R>
): Observable<R> {
    return flatMapIterable {
        // A non-empty errors list fails the stream even when data is present; a null errors list
        // counts as empty. Otherwise the selector's Iterable is flattened into separate emissions,
        // so an empty Iterable emits nothing.
        if (it.errors.orEmpty().isNotEmpty()) throw GraphQlException(it.errors!!)
        collectionSelector.invoke(it.data)
    }
}

fun <T, R> Observable<Response<T>>.mapResponseBy(
        func: (T?) -> R
): Observable<R> {
    return map {
        if (it.errors.orEmpty().isNotEmpty()) throw GraphQlException(it.errors!!)
        func.invoke(it.data)
    }
}

/**
 * Only GraphQlException is wrapped; any other error passes through unchanged.
 */
fun <T> Observable<T>.wrapsIfErrorIsGraphQlException() = onErrorResumeNext { error: Throwable ->
    if (error is GraphQlException) Observable.error(ApiException(error)) else Observable.error(error)
}

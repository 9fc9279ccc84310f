/*
 * A single shared object that pushes each string passed to emit into the Observable returned by
 * emissions. The emitter is captured only when that Observable is subscribed, so messages emitted
 * before any subscription are dropped.
 */
package fm.mumo.music.infra.push

import fm.mumo.music.domain.workers.PushManager

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

object PushManagerImpl : PushManager {
    private var emitter: ObservableEmitter<String>? = null
    private val observable: Observable<String> = Observable.create {
        emitter = it
    }

    override fun emit(message: String) {
        emitter?.onNext(message)
    }

    override fun emissions(): Observable<String> {
        return observable
    }
}

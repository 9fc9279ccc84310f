/*
 * Process-wide holder of the media duration: updateDuration stores the value (null becomes 0) and
 * emits it. Subscribers of fetch get only later updates, and cleanStation resets the value without
 * emitting.
 */
package fm.mumo.music.domain.usecases

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object MediaDurationFetcher {

    var duration = 0L
        private set

    private val publishSubject = PublishSubject.create<Long>()

    fun updateDuration(duration: Long?) {
        val newDuration = duration ?: 0L
        this.duration = newDuration
        publishSubject.onNext(newDuration)
    }

    fun cleanStation() {
        this.duration = 0
    }

    fun fetch(): Observable<Long> {
        return publishSubject
    }
}

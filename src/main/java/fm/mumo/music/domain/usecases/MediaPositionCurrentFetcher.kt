/*
 * Process-wide holder of the playback position: updatePosition stores the value (null becomes 0)
 * and emits it to fetch subscribers. clean resets it silently, and hasPaused is a freely writable
 * flag.
 */
package fm.mumo.music.domain.usecases

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object MediaPositionCurrentFetcher {

    var position = 0L
        private set

    var hasPaused = false

    private val publishSubject = PublishSubject.create<Long>()

    fun updatePosition(duration: Long?) {
        val newDuration = duration ?: 0L
        this.position = newDuration
        publishSubject.onNext(newDuration)
    }

    fun clean() {
        this.position = 0
    }

    fun fetch(): Observable<Long> {
        return publishSubject
    }

}

/*
 * Names the three RxJava schedulers that callers choose from, leaving implementations to supply
 * them.
 */
package fm.mumo.music.utils

import io.reactivex.Scheduler

interface BaseSchedulerProvider {
    fun computation(): Scheduler
    fun io(): Scheduler
    fun ui(): Scheduler
}

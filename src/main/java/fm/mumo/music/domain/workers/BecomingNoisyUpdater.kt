/*
 * Streams valueless Unit events, so subscribers react to each emission itself.
 */
package fm.mumo.music.domain.workers

import io.reactivex.Observable

interface BecomingNoisyUpdater {

    val observable: Observable<Unit>
}

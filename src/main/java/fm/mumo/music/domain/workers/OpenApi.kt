/*
 * A single call that completes without a value, so callers see only completion or error.
 */
package fm.mumo.music.domain.workers

import io.reactivex.Completable

interface OpenApi {
    fun open(): Completable
}

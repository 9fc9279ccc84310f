/*
 * Marks or unmarks a station as loved by name, completing without a value.
 */
package fm.mumo.music.domain.workers

import io.reactivex.Completable

interface LoveApi {
    fun love(nameStation: String): Completable

    fun unLove(nameStation: String): Completable
}

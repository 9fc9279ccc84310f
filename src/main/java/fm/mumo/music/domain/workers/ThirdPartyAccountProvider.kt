/*
 * Supplies AccountAuthData as a Single and releases it through a value-less Completable.
 */
package fm.mumo.music.domain.workers

import io.reactivex.Completable
import io.reactivex.Single

interface ThirdPartyAccountProvider {
    fun getAccount(): Single<AccountAuthData>

    fun releaseAccount(): Completable
}

/*
 * Contract for observing player changes as a stream of station and player-state pairs.
 */
package fm.mumo.music.domain.usecases

import fm.mumo.music.entities.PlayerState
import fm.mumo.music.entities.Station
import io.reactivex.Observable

interface ManagePlayerSessionUseCase {
    fun playerChangesObservable(): Observable<Pair<Station, PlayerState>>
}

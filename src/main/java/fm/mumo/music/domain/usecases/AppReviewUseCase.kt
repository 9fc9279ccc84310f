/*
 * Contract for deciding when to prompt an app review, based on station playback.
 */
package fm.mumo.music.domain.usecases

import io.reactivex.Observable

interface AppReviewUseCase {
    fun playing(station: String)
    fun stoppedPlaying()
    fun reviewRuleReached(): Observable<String>
    fun reviewRuleReachedInBackground(): String?
    fun reviewShowed(ruleName: String)
}

/*
 * Contract for counting app days and sessions within the current day.
 */
package fm.mumo.music.domain.usecases

interface ManageUserSessionUseCase {
    var numberOfDaysOpened: Long
    var numberOfSessionsInCurrentDay: Long

    fun isFirstSessionOfTheDay(): Boolean
    fun onApplicationStart()
    fun reset()
}

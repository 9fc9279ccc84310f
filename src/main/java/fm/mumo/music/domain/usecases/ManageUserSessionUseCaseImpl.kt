/*
 * Counts app usage in ManageUserSessionCache: days on which the app was opened, and sessions
 * within the current day. onApplicationStart compares the current time with the stored last-day
 * timestamp to choose which counter to advance. reset wipes this cache and AppCache.
 */
package fm.mumo.music.domain.usecases

import fm.mumo.music.infra.persistence.AppCache
import fm.mumo.music.infra.persistence.ManageUserSessionCache

import java.util.Date
import java.util.concurrent.TimeUnit

class ManageUserSessionUseCaseImpl : ManageUserSessionUseCase {

    override var numberOfDaysOpened: Long
        set(x) {
            ManageUserSessionCache.numberOfDaysOpened = x
        }
        get() = ManageUserSessionCache.numberOfDaysOpened

    override var numberOfSessionsInCurrentDay: Long
        set(x) {
            ManageUserSessionCache.numberOfSessionsInCurrentDay = x
        }
        get() = ManageUserSessionCache.numberOfSessionsInCurrentDay

    /**
     * Counts 0 as well as 1: the counter is 1 right after a day rollover and 0 before any start
     * has been counted.
     */
    override fun isFirstSessionOfTheDay() = numberOfSessionsInCurrentDay == 0L || numberOfSessionsInCurrentDay == 1L

    override fun onApplicationStart() {
        val dayInMillis = TimeUnit.DAYS.toMillis(1)
        var lastDayOpened = ManageUserSessionCache.lastDayOpened
        // On the first start, now is stored as the reference, so days comes out 0 and the start is
        // counted as a session.
        if (lastDayOpened == 0L) {
            lastDayOpened = Date().time

            ManageUserSessionCache.lastDayOpened = lastDayOpened
        }

        val currentTime = Date().time
        // Whole 24-hour periods, not calendar days: 23 hours later gives 0 (same day), 25 hours
        // later gives 1.
        val days = (currentTime - lastDayOpened) / dayInMillis
        if (days > 0) {
            numberOfDaysOpened = numberOfDaysOpened + 1

            // Moves the reference time to now and restarts the day's session count at 1.
            ManageUserSessionCache.lastDayOpened = currentTime
            ManageUserSessionCache.numberOfSessionsInCurrentDay = 1
        } else {
            numberOfSessionsInCurrentDay++
        }
    }

    override fun reset() {
        ManageUserSessionCache.clear()
        AppCache.clear()
    }
}

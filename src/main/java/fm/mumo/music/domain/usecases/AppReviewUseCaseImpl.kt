/*
 * Decides when to ask for an app review from station play time and the months since the previous
 * prompt. A call to playing picks the current rule and starts a timer. When the timer expires, the
 * rule name is stored in the cache as reached in background and emitted on the subject returned by
 * reviewRuleReached. stoppedPlaying cancels the timer. reviewShowed clears the pending name and
 * records the date for that rule, which getCurrentRule then uses to move to the next rule or to
 * none. Until then, the pending name stays readable through reviewRuleReachedInBackground.
 */
package fm.mumo.music.domain.usecases

import fm.mumo.music.domain.workers.AppReviewCache
import fm.mumo.music.utils.extensions.observeOnMainThread
import fm.mumo.music.utils.extensions.toMd5

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class AppReviewUseCaseImpl @Inject constructor(private val cache: AppReviewCache) : AppReviewUseCase {

    /**
     * True from a playing call that starts a timer until stoppedPlaying, so repeated playing calls
     * for the same station leave the running timer alone.
     */
    private var isPlaying = false
    private var timeLapseSubscription: Disposable? = null
    /**
     * Shown dates are read from the cache only once, here, so reviewShowed must update both the
     * cache and the rule's own copy. The first rule also fires at once, with no timer, when it was
     * never shown and at least PLAYED_STATIONS_LIMIT stations are recorded.
     */
    private val ruleFirst: ReviewRule = ReviewRule(
        "review_first",
        cache.showedFirstDate,
        15,
        0,
        { cache.showedFirstDate == null && cache.stationsPlayed.size >= PLAYED_STATIONS_LIMIT }
    )
    private val ruleSecond: ReviewRule = ReviewRule("review_second", cache.showedSecondDate, 5, 1)
    private val ruleThird: ReviewRule = ReviewRule("review_third", cache.showedThirdDate, 5, 6)
    private val reviewSubject: PublishSubject<String> = PublishSubject.create()
    private var currentStation: String = ""

    override fun playing(station: String) {
        getCurrentRule()?.let {
            if (it.specialRule()) reviewSubject.onNext(it.ruleName)
            else {
                val isNewRule = !isPlaying
                val differentStation = isPlaying && station != currentStation
                // A repeat call for the same station keeps the running timer, while a new station
                // disposes it and restarts the full delay.
                if (isNewRule || differentStation) {
                    stopTimer()
                    isPlaying = true
                    currentStation = station
                    stationId(station).let { stationId ->
                        cache.stationsPlayed.add(stationId)
                        startPlayingTimer(it)
                    }
                }
            }
        }
    }

    private fun startPlayingTimer(rule: ReviewRule) {
        // Example: for the first rule the name is stored and emitted 15 minutes after play starts,
        // unless stopTimer disposes it first.
        timeLapseSubscription = Observable.just(rule.ruleName)
            .delay(rule.playingMinuteLimit, TimeUnit.MINUTES)
            .observeOnMainThread()
            .subscribe {
                cache.ruleReachedInBackground = it
                reviewSubject.onNext(it)
            }
    }

    // Later rules win once enough months have passed since the previous one was shown
    private fun getCurrentRule(): ReviewRule? {
        if (ruleThird.showedDate != null) {
            return null
        }
        ruleSecond.showedDate?.let {
            if (getElapsedMonthsFromRuleShowed(it) >= ruleThird.monthLimit) {
                return ruleThird
            }
            return null
        }
        ruleFirst.showedDate?.let {
            if (getElapsedMonthsFromRuleShowed(it) >= ruleSecond.monthLimit) {
                return ruleSecond
            }
            return null
        }
        return ruleFirst
    }

    private fun getElapsedMonthsFromRuleShowed(date: Date): Int {
        val currentDate = Calendar.getInstance()
        val dateReviewShowed = Calendar.getInstance()
        dateReviewShowed.time = date
        // Counts calendar-month changes, not full months. Shown in November 2023 and checked in
        // January 2024 gives 12 + 0 - 10 = 2, and the 31st to the 1st of the next month gives 1.
        return (currentDate[Calendar.YEAR] - dateReviewShowed[Calendar.YEAR]) * 12 +
            currentDate[Calendar.MONTH] - dateReviewShowed[Calendar.MONTH]
    }

    override fun stoppedPlaying() {
        if (isPlaying) {
            stopTimer()
            isPlaying = false
            currentStation = ""
        }
    }

    private fun stopTimer() {
        timeLapseSubscription?.dispose()
        timeLapseSubscription = null
    }

    override fun reviewRuleReached(): Observable<String> {
        return reviewSubject
    }

    override fun reviewRuleReachedInBackground(): String? {
        return cache.ruleReachedInBackground
    }

    /**
     * A name that matches no rule only clears the pending background rule.
     */
    override fun reviewShowed(ruleName: String) {
        cache.ruleReachedInBackground = null
        when (ruleName) {
            ruleFirst.ruleName -> {
                cache.showedFirstDate = Date()
                ruleFirst.showedDate = cache.showedFirstDate
            }
            ruleSecond.ruleName -> {
                cache.showedSecondDate = Date()
                ruleSecond.showedDate = cache.showedSecondDate
            }
            ruleThird.ruleName -> {
                cache.showedThirdDate = Date()
                ruleThird.showedDate = cache.showedThirdDate
            }
        }
    }

    private fun stationId(station: String) = station.toMd5()

    inner class ReviewRule(
        val ruleName: String,
        var showedDate: Date?,
        val playingMinuteLimit: Long,
        val monthLimit: Int,
        val specialRule: () -> Boolean = { false }
    )

    companion object {
        private const val PLAYED_STATIONS_LIMIT = 5
    }
}

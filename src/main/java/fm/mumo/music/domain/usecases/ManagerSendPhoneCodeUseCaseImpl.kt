/*
 * Enforces a wait of timeMinInSeconds between phone code sends for each number. newCodeSend stores
 * the send time in AuthCache under the current AuthCache.phoneNumber. The other methods compare
 * that time with now.
 */
package fm.mumo.music.domain.usecases

import fm.mumo.music.infra.persistence.AuthCache
import fm.mumo.music.utils.extensions.convertMillisToSeconds
import fm.mumo.music.utils.extensions.formatToTime

import java.util.Date

import javax.inject.Inject

class ManagerSendPhoneCodeUseCaseImpl @Inject constructor() :
    ManagerSendPhoneCodeUseCase {

    private val timeMinInSeconds = 59

    override fun newCodeSend() {
        AuthCache.lastTimePhonesCodeSent.put(AuthCache.phoneNumber.orEmpty(), Date().time)
    }

    /**
     * Example: a code sent 20 s ago leaves 59 - 20 = 39, so sending is refused. From 59 s onward
     * it is allowed. A number with no record counts from time 0, so it is allowed.
     */
    override fun canSendNewCode() = (timeMinInSeconds - getRemainingTimeInMillis()) <= 0

    /**
     * Drops the first character of the formatted remaining time.
     */
    override fun getRemainingTime() = (timeMinInSeconds - getRemainingTimeInMillis())
        .formatToTime()
        .removeRange(0, 1)

    /**
     * Despite the name, returns seconds elapsed since the last send for the current number.
     */
    private fun getRemainingTimeInMillis(): Int {
        val lastTime = AuthCache.lastTimePhonesCodeSent[AuthCache.phoneNumber.orEmpty()] ?: 0L
        val currentTime = Date().time

        return (currentTime - lastTime).convertMillisToSeconds()
    }
}

/*
 * Contract for rate-limiting phone code sends and reporting wait time.
 */
package fm.mumo.music.domain.usecases

interface ManagerSendPhoneCodeUseCase {
    fun newCodeSend()
    fun canSendNewCode(): Boolean
    fun getRemainingTime(): String
}

/*
 * Synchronous connectivity check returning a plain Boolean, not a reactive type.
 */
package fm.mumo.music.domain.workers

interface InternetManager {

    fun hasInternetConnection() : Boolean
}

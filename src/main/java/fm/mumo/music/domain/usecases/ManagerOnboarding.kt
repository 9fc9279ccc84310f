/*
 * Contract for deciding whether onboarding shows and marking it done.
 */
package fm.mumo.music.domain.usecases

interface ManagerOnboarding {
    fun shouldBeShown(): Boolean
    fun completed()
}

/*
 * Contract for showing the skip-stations onboarding once, station players only.
 */
package fm.mumo.music.domain.usecases

import fm.mumo.music.infra.player.PlayerModelType

interface ManagerSkipStationsOnboardingUseCase {
    fun shouldDisplay(playerModelType: PlayerModelType): Boolean
    fun setOnboardingDisplayed()
}

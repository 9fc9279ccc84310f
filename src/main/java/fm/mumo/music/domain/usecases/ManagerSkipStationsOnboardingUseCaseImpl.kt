/*
 * Displays only for the Station player type, until setOnboardingDisplayed persists the
 * AppOnboardingCache flag; after that, never again.
 */
package fm.mumo.music.domain.usecases

import fm.mumo.music.infra.persistence.AppOnboardingCache
import fm.mumo.music.infra.player.PlayerModelType

import javax.inject.Inject

class ManagerSkipStationsOnboardingUseCaseImpl @Inject constructor(
) : ManagerSkipStationsOnboardingUseCase {

    override fun shouldDisplay(playerModelType: PlayerModelType) =
        playerModelType == PlayerModelType.Station && !AppOnboardingCache.wasDisplayed

    override fun setOnboardingDisplayed() {
        AppOnboardingCache.wasDisplayed = true
    }
}

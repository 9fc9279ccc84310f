/*
 * Onboarding is shown only on non-TV devices until completed() sets the persistent OnboardingCache
 * flag.
 */
package fm.mumo.music.domain.usecases

import android.content.Context

import fm.mumo.music.infra.persistence.OnboardingCache
import fm.mumo.music.utils.extensions.isTv

import javax.inject.Inject

class ManagerOnboardingImpl @Inject constructor(private val context: Context) :
    ManagerOnboarding {

    override fun shouldBeShown() = !context.isTv() && !OnboardingCache.onboardingCompleted

    override fun completed() {
        OnboardingCache.onboardingCompleted = true
    }
}

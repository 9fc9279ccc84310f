/*
 * Persists whether onboarding has finished; it is false until set.
 */
package fm.mumo.music.infra.persistence

import com.chibatching.kotpref.KotprefModel

object OnboardingCache : KotprefModel() {
	var onboardingCompleted by booleanPref(false)
}

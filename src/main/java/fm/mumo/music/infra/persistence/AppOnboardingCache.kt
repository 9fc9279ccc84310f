/*
 * Stores whether onboarding was already shown; it reads false until set.
 */
package fm.mumo.music.infra.persistence

import com.chibatching.kotpref.KotprefModel

object AppOnboardingCache : KotprefModel() {
    //region Onboarding
    var wasDisplayed by booleanPref(false)
    //endregion
}

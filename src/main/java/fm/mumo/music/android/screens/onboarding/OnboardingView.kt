/*
 * Callback the onboarding presenter calls once onboarding is completed.
 */
package fm.mumo.music.android.screens.onboarding

interface OnboardingView {
    fun goToHomeScreen()
}

/*
 * Navigation callbacks the splash presenter invokes on its view.
 */
package fm.mumo.music.android.screens.splash

interface SplashView {
    fun goToSignInActivity()
    fun goToHomeActivity()
}

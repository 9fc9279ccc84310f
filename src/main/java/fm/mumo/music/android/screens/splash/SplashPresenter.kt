/*
 * On attach, sends the user home when an access token is cached, otherwise to sign-in.
 */
package fm.mumo.music.android.screens.splash

import android.os.Handler

import fm.mumo.music.android.screens.mvp.MvpPresenter
import fm.mumo.music.domain.usecases.AuthUseCase
import fm.mumo.music.infra.persistence.AppCache

import javax.inject.Inject

class SplashPresenter @Inject constructor(val authUseCase: AuthUseCase) :
    MvpPresenter<SplashView>() {

    override fun onViewAttached(firstStart: Boolean) {
        super.onViewAttached(firstStart)

        checkUserData()
    }

    private fun checkUserData() {
        if (AppCache.accessToken != null) {
            view?.goToHomeActivity()
            return
        }

        // With no token, the cache is wiped and sign-in opens after 2000 ms; the view may be
        // detached by then, so the call is null-safe.
        AppCache.clear()
        Handler().postDelayed({
            view?.goToSignInActivity()
        }, 2000)
    }
}

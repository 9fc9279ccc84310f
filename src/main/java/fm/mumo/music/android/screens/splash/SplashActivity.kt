/*
 * Splash screen that shows a full-screen layout and leaves the choice of next screen to
 * SplashPresenter. Injection fills presenter, attachViewToPresenter hands this view to it, and the
 * presenter calls back one of the two navigation methods, each of which starts its target and
 * closes the splash.
 */
package fm.mumo.music.android.screens.splash

import android.os.Bundle

import fm.mumo.music.R
import fm.mumo.music.android.screens.auth.SignInActivity
import fm.mumo.music.android.screens.home.HomeActivity
import fm.mumo.music.android.screens.mvp.MvpActivity
import fm.mumo.music.injection.ActivityMobileModule
import fm.mumo.music.utils.extensions.getMumoApp
import fm.mumo.music.utils.extensions.hideSystemUI

import javax.inject.Inject

import org.jetbrains.anko.clearTask
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask

class SplashActivity : MvpActivity<SplashPresenter>(), SplashView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        hideSystemUI()
    }

    /**
     * Stays null until injected; attachViewToPresenter uses a safe call, so nothing happens if
     * injection has not run.
     */
    override var presenter: SplashPresenter? = null
        @Inject set

    override fun assignDependencies() {
        getMumoApp().applicationComponent.plus(ActivityMobileModule(this)).inject(this)
    }

    override fun attachViewToPresenter() {
        presenter?.onAttachView(this, firstStart)
    }

    override fun goToSignInActivity() {
        // clearTask together with newTask discards the existing back stack, so pressing back
        // cannot return to the splash.
        startActivity(
            intentFor<SignInActivity>()
                .clearTask()
                .newTask()
        )

        finishAfterTransition()
    }

    override fun goToHomeActivity() {
        startActivity(
            intentFor<HomeActivity>()
                .clearTask()
                .newTask()
        )

        finishAfterTransition()
    }

}

/*
 * Splash screen for the TV app that either sends a signed-in user straight to the home screen or
 * shows the sign-in and about buttons. In onCreate the nav bar is hidden, the layout is set, both
 * buttons are made invisible and wired, and startUp runs. startUp fires OpenApi.open without
 * waiting for its result, then branches on whether AppCache holds an access token.
 */
package fm.mumo.music.android.screens.tv.splash

import android.os.Bundle
import android.view.View
import android.widget.Button
import fm.mumo.music.R
import fm.mumo.music.android.screens.commons.BaseActivity
import fm.mumo.music.android.screens.tv.about.AboutActivity
import fm.mumo.music.android.screens.tv.auth.SignInActivity
import fm.mumo.music.android.screens.tv.home.HomeActivity
import fm.mumo.music.domain.usecases.ManageUserSessionUseCase
import fm.mumo.music.domain.workers.OpenApi
import fm.mumo.music.infra.persistence.AppCache
import fm.mumo.music.injection.ActivityTVModule
import fm.mumo.music.utils.Logger
import fm.mumo.music.utils.extensions.getMumoApp
import fm.mumo.music.utils.extensions.hideNavigationBar
import fm.mumo.music.utils.extensions.subscribeOnIo
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.startActivity
import javax.inject.Inject

class SplashActivity : BaseActivity() {
    @Inject
    lateinit var manageUserSession: ManageUserSessionUseCase

    @Inject
    lateinit var opener: OpenApi
    private val buttonSignIn: Button by lazy { findViewById<Button>(R.id.login_button) }
    private val buttonAbout: Button by lazy { findViewById<Button>(R.id.about_button) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideNavigationBar()
        setContentView(R.layout.activity_tv_splash)
        // Must run before startUp, so the buttons stay invisible whenever the user is sent on to
        // the home screen.
        setupButtons()
        startUp()
    }

    private fun startUp() {
        // The result is ignored, and a failure is only logged, so startup goes on either way.
        opener.open().subscribeOnIo().subscribe({}, { e ->
            Logger.e(e, "error log")
        })
        if (AppCache.accessToken != null) {
            manageUserSession.onApplicationStart()
            // The new-task and clear-task flags empty the back stack, so Back from HomeActivity
            // cannot return here.
            startActivity(intentFor<HomeActivity>().newTask().clearTask())
            finish()
        } else {
            buttonSignIn.visibility = View.VISIBLE
            // Gives D-pad navigation a starting point on the TV screen.
            buttonSignIn.requestFocus()

            buttonAbout.visibility = View.VISIBLE
        }
    }

    override fun assignDependencies() {
        getMumoApp().applicationComponent
                .plus(ActivityTVModule(this))
                .inject(this)
    }

    private fun setupButtons() {
        buttonSignIn.run {
            visibility = View.INVISIBLE
            setOnClickListener { startActivity<SignInActivity>() }
        }
        buttonAbout.run {
            visibility = View.INVISIBLE
            setOnClickListener { startActivity<AboutActivity>() }
        }
    }
}

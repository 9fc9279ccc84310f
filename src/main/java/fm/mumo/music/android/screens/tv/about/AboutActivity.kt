/*
 * TV about screen that sets its layout and then wires three clickable views: a terms link that
 * opens the browser, a back button, and a sign-in button that starts the TV SignInActivity.
 * Dependencies come from the TV activity module instead of the mobile one.
 */
package fm.mumo.music.android.screens.tv.about

import android.os.Bundle
import android.view.View
import android.widget.Button

import fm.mumo.music.R
import fm.mumo.music.android.screens.commons.BaseActivity
import fm.mumo.music.android.screens.tv.auth.SignInActivity
import fm.mumo.music.injection.ActivityTVModule
import fm.mumo.music.utils.extensions.getMumoApp
import fm.mumo.music.utils.extensions.openBrowser

import org.jetbrains.anko.startActivity

class AboutActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv_about)

        setupLinks()
        setupBackButton()
        setupLoginButton()
    }

    private fun setupLoginButton() {
        findViewById<Button>(R.id.signin_button).setOnClickListener {
            // Starts sign-in on top of this screen without finishing it, so back returns here.
            startActivity<SignInActivity>()
        }
    }

    override fun assignDependencies() {
        getMumoApp().applicationComponent.plus(ActivityTVModule(this)).inject(this)
    }

    private fun setupBackButton() {
        findViewById<View>(R.id.back_button).setOnClickListener {
            onBackPressed()
        }
    }

    private fun setupLinks() {
        findViewById<View>(R.id.terms_text).setOnClickListener {
            // The second argument is passed to openBrowser along with the terms URL.
            openBrowser("http://radioapp.example/termos-de-uso", "Termos de uso")
        }
    }

}

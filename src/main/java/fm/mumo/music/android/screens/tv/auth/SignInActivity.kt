/*
 * Shows the TV sign-in menu with two cards, one for carrier login and one for the app's own login.
 * The carrier card first checks the network and then opens SelectCarrierActivity, which goes on to
 * the carrier's login. The other card goes straight to PhoneAuthActivity with a fixed carrier name
 * and key. Dependencies are injected through assignDependencies, as in SelectCarrierActivity.
 */
package fm.mumo.music.android.screens.tv.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import fm.mumo.music.R
import fm.mumo.music.android.screens.commons.BaseActivity
import fm.mumo.music.domain.workers.SigninApi
import fm.mumo.music.injection.ActivityTVModule
import fm.mumo.music.utils.extensions.getMumoApp
import fm.mumo.music.utils.extensions.isNetworkAvailable
import fm.mumo.music.utils.extensions.openBrowser
import fm.mumo.music.utils.extensions.snackbar
import javax.inject.Inject

class SignInActivity : BaseActivity() {

    @Inject lateinit var signiner: SigninApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv_sign_in)

        setupLinks()
        setupCards()

        setupBackButton()
    }

    override fun assignDependencies() {
        getMumoApp().applicationComponent.plus(ActivityTVModule(this)).inject(this)
    }

    private fun setupBackButton() {
        findViewById<View>(R.id.back_button).setOnClickListener { onBackPressed() }
    }

    private fun setupCards() {
        setupCarrierCard()
        setupMumoCard()
    }

    private fun setupCarrierCard() {

        val cardviewLoginWithCarrier = findViewById<SignInOptionsCardView>(R.id.card_login_with_carrier)

        // Delayed 250 ms so the carrier card takes initial focus once the screen is shown and
        // becomes the default D-pad target.
        cardviewLoginWithCarrier.postDelayed( { cardviewLoginWithCarrier.requestFocus() }, 250)
        cardviewLoginWithCarrier.titleText = getString(R.string.login_with_carrier)
        cardviewLoginWithCarrier.mainImageView.setImageDrawable(resources.getDrawable(R.drawable.login_with_carrier, theme))
        cardviewLoginWithCarrier.setOnClickListener { onLoginWithCarrierButtonClick() }
    }

    private fun setupMumoCard() {

        val cardviewLoginWithMumo = findViewById<SignInOptionsCardView>(R.id.card_login_with_mumo)

        cardviewLoginWithMumo.titleText = getString(R.string.login_with_mumo)
        cardviewLoginWithMumo.mainImageView.setImageDrawable(resources.getDrawable(R.drawable.login_with_mumo, theme))
        cardviewLoginWithMumo.setOnClickListener { onLoginWithMumoButtonClick() }
    }

    private fun setupLinks() {
        findViewById<View>(R.id.terms_text).setOnClickListener { openBrowser("http://music.example/termos-de-uso", "Termos de uso") }
    }

    private fun onLoginWithCarrierButtonClick() {
        // With no network the selection screen is not opened, since it needs to load carriers, and
        // only a snackbar is shown.
        if (isNetworkAvailable()) {
            startActivity(Intent(this, SelectCarrierActivity::class.java))
        } else {
            snackbar(R.string.message_error_internet_connection)
        }
    }

    private fun onLoginWithMumoButtonClick() {
        // Unlike the extras sent from SelectCarrierActivity, no art path or primary color is sent,
        // so PhoneAuthActivity receives only a name and a key here, and no network check is made
        // first.
        val carrierName = "ExampleMusic"
        val carrierKey = "mumo"

        val intent = Intent(this, PhoneAuthActivity::class.java)
        intent.putExtra("carrier_name", carrierName)
        intent.putExtra("carrier_key", carrierKey)
        startActivity(intent)
    }
}

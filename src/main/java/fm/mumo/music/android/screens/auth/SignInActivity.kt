/*
 * Entry screen for signing in. After onCreate sets the layout, the sign-in card opens
 * AuthPhoneNumberActivity and the terms label opens a terms-of-use page through openBrowser.
 * Dependencies come from an activity-scoped component built on the application component.
 */
package fm.mumo.music.android.screens.auth

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView

import fm.mumo.music.R
import fm.mumo.music.android.screens.commons.BaseActivity
import fm.mumo.music.domain.workers.SigninApi
import fm.mumo.music.infra.analytics.LoginEventTrackingImpl
import fm.mumo.music.injection.ActivityMobileModule
import fm.mumo.music.utils.extensions.getMumoApp
import fm.mumo.music.utils.extensions.openBrowser

import javax.inject.Inject

class SignInActivity : BaseActivity() {

	@Inject
	lateinit var signiner: SigninApi

	@Inject
	lateinit var loginEventTracking: LoginEventTrackingImpl

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_sign_in)
		initComponents()
	}

	/**
	 * These lookups must run after setContentView, otherwise findViewById returns null and the
	 * listener calls fail.
	 */
	private fun initComponents() {
		findViewById<CardView>(R.id.btn_sign_in).setOnClickListener {
			onLoginPhoneNumber()
		}
		findViewById<AppCompatTextView>(R.id.btn_terms_of_use_sing_in).setOnClickListener {
			openBrowser("http://streaming.example/termos-de-uso", "Termos de uso")
		}
	}

	private fun onLoginPhoneNumber() {
		startActivity(Intent(this, AuthPhoneNumberActivity::class.java))
	}

	override fun assignDependencies() {
		getMumoApp().applicationComponent.plus(ActivityMobileModule(this)).inject(this)
	}

	companion object {
		const val TOKEN_AUTH_REQUEST_CODE = 70
	}
}

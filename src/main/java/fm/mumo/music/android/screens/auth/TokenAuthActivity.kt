/*
 * Loading screen that hands the carrier credentials from its launching Intent to
 * TokenAuthPresenter. When the view is attached, the presenter gets the optional coupon and the
 * AccountAuthData built from the extras. The show methods are the view callbacks for each outcome.
 * Success starts session handling and replaces the task with HomeActivity. Specific failures open
 * the matching GenericErrorActivity screen and finish. A generic error returns UNKNOWN_ERROR to
 * the caller.
 */
package fm.mumo.music.android.screens.auth

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import fm.mumo.music.R
import fm.mumo.music.android.screens.commons.GenericErrorActivity
import fm.mumo.music.android.screens.home.HomeActivity
import fm.mumo.music.android.screens.mvp.MvpActivity
import fm.mumo.music.domain.usecases.ManageUserSessionUseCase
import fm.mumo.music.domain.workers.AccountAuthData
import fm.mumo.music.injection.ActivityMobileModule
import fm.mumo.music.utils.extensions.getMumoApp
import fm.mumo.music.utils.extensions.isTv

import javax.inject.Inject

class TokenAuthActivity : MvpActivity<TokenAuthPresenter>(), TokenAuthView {

	@set:Inject
	override var presenter: TokenAuthPresenter? = null

	@Inject
	lateinit var manageUserSession: ManageUserSessionUseCase

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		if (isTv()) {
			setContentView(R.layout.tv_layout_loading)
			setTheme(R.style.AppTheme_TV)
		} else {
			setContentView(R.layout.layout_loading)
		}
		// Both the TV layout and the regular loading layout must contain message_text.
		this.findViewById<TextView>(R.id.message_text).setText(R.string.message_getting_auth_token)
	}

	override fun assignDependencies() {
		getMumoApp().applicationComponent.plus(ActivityMobileModule(this)).inject(this)
	}

	override fun attachViewToPresenter() {
		// The coupon is set before onAttachView so the presenter has it at attach time; without
		// the extra, the presenter's coupon stays as it was.
		intent.extras?.also { bundle ->
			bundle.getString(SignInConstants.COUPON_KEY, null)?.also {
				presenter?.coupon = it
			}
		}
		presenter?.authData = getAuthData()
		presenter?.onAttachView(this, firstStart)
	}

	/**
	 * Returns null unless key, password and username are all present. For example, extras with key
	 * and username but no password yield null. Name and art paths may be null, and hasTheme
	 * defaults to false.
	 */
	private fun getAuthData(): AccountAuthData? {
		intent.extras?.also { bundle ->
			val key = bundle.getString(SignInConstants.CARRIER_KEY, null)
			val name = bundle.getString(SignInConstants.CARRIER_NAME, null)
			val artPath = bundle.getString(SignInConstants.CARRIER_ART_PATH, null)
			val darkArtPath = bundle.getString(SignInConstants.CARRIER_DARK_ART_PATH, null)
			val password = bundle.getString(SignInConstants.PASSWORD, null)
			val username = bundle.getString(SignInConstants.USERNAME, null)
			val hasTheme = bundle.getBoolean(SignInConstants.CARRIER_HAS_THEME, false)
			if (key != null && password != null && username != null) {
				return AccountAuthData(
					null,
					null,
					null,
					username,
					password,
					key,
					name,
					artPath,
					darkArtPath,
					hasTheme
				).apply {
					carrierKey = key
					this.password = password
					this.username = username
				}
			}
		}
		return null
	}

	override fun showSuccess() {
		manageUserSession.onApplicationStart()
		val intent = Intent(this, HomeActivity::class.java)
		// NEW_TASK with CLEAR_TASK drops this screen and the earlier sign-in screens, so pressing
		// Back from home cannot return to them.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
		startActivity(intent)
	}

	override fun showSuspendedAccountError() {
		GenericErrorActivity.startSuspendedAccount(this)
		finish()
	}

	override fun showInvalidCredentialsError() {
		// Without extras this returns without navigating or finishing, and a missing carrier name
		// becomes an empty string.
		val extras = this.intent.extras ?: return
		val carrierName = extras.getString(SignInConstants.CARRIER_NAME, "")
		GenericErrorActivity.startInvalidCredentials(this, carrierName)
		finish()
	}

	override fun showPhoneDoesNotExistError() {
		GenericErrorActivity.startPhoneDoesNotExist(this)
		finish()
	}

	override fun showExpiredCouponError() {
		GenericErrorActivity.startExpiredCoupon(this)
		finish()
	}

	override fun showGenericError() {
		// Sets -1 as the result code for the activity that started this one for a result, then
		// closes.
		setResult(UNKNOWN_ERROR)
		finish()
	}

	companion object {
		const val UNKNOWN_ERROR = -1
	}
}

/*
 * Shows the phone number and carrier image that the presenter supplies, and lets the user confirm
 * the number or go back and change it. A tap on the confirm card goes to
 * ConfirmPhoneNumberPresenter. The presenter calls back through the ConfirmPhoneNumberView methods
 * here to toggle loading, recolor the button, move on to AuthPhoneNumberActivity or open an error
 * screen. The presenter is set by setter injection in assignDependencies, so every call on it is
 * null-safe and does nothing while it is still null.
 */
package fm.mumo.music.android.screens.auth

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.app.TaskStackBuilder

import fm.mumo.music.R
import fm.mumo.music.android.screens.commons.GenericErrorActivity
import fm.mumo.music.android.screens.mvp.MvpActivity
import fm.mumo.music.injection.ActivityMobileModule
import fm.mumo.music.utils.extensions.getMumoApp
import fm.mumo.music.utils.extensions.loadImageUrl
import fm.mumo.music.utils.extensions.setStatusBar
import fm.mumo.music.utils.extensions.setToolbar
import fm.mumo.music.utils.extensions.setUnderline
import fm.mumo.music.utils.extensions.snackbar

import javax.inject.Inject

import org.jetbrains.anko.onClick

class ConfirmPhoneNumberActivity : MvpActivity<ConfirmPhoneNumberPresenter>(),
    ConfirmPhoneNumberView {

    /**
     * Filled through the injection setter when assignDependencies runs, and null before that.
     */
    @set:Inject
    override var presenter: ConfirmPhoneNumberPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_phone_number)
        initComponents()
    }

    private fun initComponents() {
        setStatusBar()
        setToolbar(findViewById<Toolbar>(R.id.tb_confirm_phone_number), true, true)
        setupButtonConfirmPhoneNumber()
        setupButtonChangePhoneNumber()
    }

    private fun setupButtonConfirmPhoneNumber() {
        findViewById<CardView>(R.id.btn_confirm_phone_number).onClick {
            presenter?.handlerButtonConfirmPhoneNumber()
        }
    }

    private fun setupButtonChangePhoneNumber() {
        val txtBtnChangePhoneNumber = findViewById<TextView>(R.id.btn_change_phone_number)
        txtBtnChangePhoneNumber.setUnderline()

        txtBtnChangePhoneNumber.setOnClickListener {
            // Sign-in screen sits below the phone number screen in the back stack
            val intentSingIn = Intent(this, SignInActivity::class.java)
            val intentPhoneNumber = Intent(this, AuthPhoneNumberActivity::class.java)
            // startActivities launches the whole stack at once, with the phone number screen on
            // top. The builder also adds any parent activities declared for that screen ahead of
            // it.
            TaskStackBuilder.create(this)
                .addNextIntent(intentSingIn)
                .addNextIntentWithParentStack(intentPhoneNumber)
                .startActivities();
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar's up arrow is handled, as a plain back press, and every other item
        // returns false.
        if (item.itemId == android.R.id.home){
            onBackPressed()
            return true
        }
        return false
    }

    override fun assignDependencies() {
        getMumoApp()
            .applicationComponent
            .plus(ActivityMobileModule(this))
            .inject(this)
    }

    override fun attachViewToPresenter() {
        presenter?.onAttachView(this, firstStart)
    }

    override fun showLoading(show: Boolean) {
        // GONE removes the bar from the layout, so the views around it shift when it appears.
        findViewById<ProgressBar>(R.id.progress_bar_loading_confirm_phone_number).visibility =
            if (show) View.VISIBLE else View.GONE
    }

    override fun changeStateButtonConfirm(enabled: Boolean) {
        val btnConfirmPhoneNumber = findViewById<CardView>(R.id.btn_confirm_phone_number)
        // Only the card's background color changes to mark the state.
        val color = if (enabled) R.color.colorPrimary else R.color.color_button_disabled
        btnConfirmPhoneNumber.setCardBackgroundColor(btnConfirmPhoneNumber.resources.getColor(color))
    }

    override fun setTextPhoneNumber(phoneNumber: String) {
        // The number text sits inside an included card layout, so it is looked up within that
        // include.
        val contentLayout: View = findViewById(R.id.include_card_confirm_phone_number)
        contentLayout.findViewById<TextView>(R.id.txt_phone_number).text = phoneNumber
    }

    override fun setImageBrand(urlImage: String) {
        // The presenter passes an empty string when the cache holds no art path.
        findViewById<AppCompatImageView>(R.id.img_brand_auth_phone_number)
            .loadImageUrl(urlImage, R.drawable.logo_mumo)
    }

    override fun navigateToPhoneNumberActivity() {
        val intent = Intent(this, AuthPhoneNumberActivity::class.java)
        startActivity(intent)
    }

    override fun showGenericError() {
        snackbar(R.string.message_error_generic)
    }

    override fun showSuspendedAccountError() {
        // Only this error closes the screen. The invalid-credentials and expired-coupon screens
        // open on top of it, so back returns here.
        GenericErrorActivity.startSuspendedAccount(this)
        finish()
    }

    override fun showPhoneDoesNotExistError(carrierName: String) {
        GenericErrorActivity.startInvalidCredentials(this, carrierName)
    }

    override fun showExpiredCouponError() {
        GenericErrorActivity.startExpiredCoupon(this)
    }

}

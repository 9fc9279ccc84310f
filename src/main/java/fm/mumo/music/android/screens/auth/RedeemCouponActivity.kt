/*
 * Shows a coupon redemption screen with the cached phone number, a brand image, a validate button,
 * an already-validated link and a help email link. It is a passive view: assignDependencies
 * injects the presenter, attachViewToPresenter passes this view and firstStart to it, and the
 * presenter then fills the screen through the RedeemCouponView methods. Clicks are forwarded to
 * the presenter, which tracks them and decides when the link appears and when to move on to phone
 * authentication.
 */
package fm.mumo.music.android.screens.auth

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.app.TaskStackBuilder
import fm.mumo.music.R
import fm.mumo.music.android.screens.mvp.MvpActivity
import fm.mumo.music.injection.ActivityMobileModule
import fm.mumo.music.utils.extensions.openRedeemCouponMumo
import fm.mumo.music.utils.extensions.sendHelpEmail
import fm.mumo.music.utils.extensions.getMumoApp
import fm.mumo.music.utils.extensions.setStatusBar
import fm.mumo.music.utils.extensions.setToolbar
import fm.mumo.music.utils.extensions.snackbar
import fm.mumo.music.utils.extensions.loadImageUrl
import fm.mumo.music.utils.extensions.setUnderline
import javax.inject.Inject
import org.jetbrains.anko.onClick

class RedeemCouponActivity : MvpActivity<RedeemCouponPresenter>(), RedeemCouponView {

    /**
     * Filled by injection in assignDependencies; every use goes through a safe call, so clicks do
     * nothing while it is still null.
     */
    @set:Inject
    override var presenter: RedeemCouponPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_redeem_coupon)
        initComponents()
    }

    /**
     * Must run after setContentView, because each setup step finds its view by id in the inflated
     * layout.
     */
    private fun initComponents() {
        setupToolbar()
        setupButtonValidateCoupon()
        setupButtonCouponValidated()
        setupButtonSendEmailMumo()
    }

    private fun setupToolbar() {
        setStatusBar()
        val toolbar = findViewById<Toolbar>(R.id.tb_redeem_coupon)
        setToolbar(toolbar, true, true)
    }

    private fun setupButtonValidateCoupon() {
        val buttonValidateCoupon = findViewById<CardView>(R.id.btn_validate_coupon)
        buttonValidateCoupon.onClick {
            // The presenter is told first, so it records that the browser was opened and shows the
            // already-validated link on a later attach; openRedeemCouponMumo runs after that.
            presenter?.validateCouponClicked()
            openRedeemCouponMumo()
        }
    }

    private fun setupButtonCouponValidated() {
        val buttonCouponValidated = findViewById<TextView>(R.id.btn_coupon_already_validated)
        buttonCouponValidated.setUnderline()
        buttonCouponValidated.onClick {
            presenter?.handlerButtonCouponValidated()
        }
    }

    private fun setupButtonSendEmailMumo() {
        val buttonSendEmailMumo = findViewById<TextView>(R.id.btn_help_mumo_email)
        buttonSendEmailMumo.onClick {
            // sendHelpEmail reports whether the email could be started; on false the user gets a
            // generic error snackbar instead.
            val isSend = sendHelpEmail()
            if (!isSend) {
                snackbar(R.string.message_error_generic, 0)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar home arrow is handled, as a back press; any other item returns false
        // and is left unconsumed.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return false
    }

    override fun assignDependencies() {
        // Builds the activity-scoped component from the application component and injects this
        // activity's presenter setter.
        getMumoApp()
                .applicationComponent
                .plus(ActivityMobileModule(this))
                .inject(this)
    }

    override fun attachViewToPresenter() {
        presenter?.onAttachView(this, firstStart)
    }

    override fun setTextPhoneNumber(phoneNumber: String?) {
        // The phone number text sits inside an included card, so the lookup goes through the
        // include root first.
        val textViewPhoneNumber = findViewById<View>(R.id.include_card_confirm_phone_number_redeem_coupon)
                .findViewById<TextView>(R.id.txt_phone_number)
        textViewPhoneNumber.text = phoneNumber
    }

    override fun setImageBrand(urlImage: String?) {
        // A null URL leaves the brand image as the layout defines it.
        if (urlImage != null) {
            val imageBrand = findViewById<AppCompatImageView>(R.id.img_brand_redeem_coupon)
            imageBrand.loadImageUrl(urlImage)
        }
    }

    override fun changeStateButtonCouponValidated(isShow: Boolean) {
        val buttonCouponAlreadyValidated = findViewById<TextView>(R.id.btn_coupon_already_validated)
        buttonCouponAlreadyValidated.visibility = if (isShow) View.VISIBLE else View.GONE

        val txtLabelYouNeedRedeem = findViewById<TextView>(R.id.txt_label_you_need_redeem_your_coupon)
        // INVISIBLE, not GONE, keeps the label's space so the layout does not shift when the link
        // shows.
        txtLabelYouNeedRedeem.visibility = if (isShow) View.INVISIBLE else View.VISIBLE
    }

    override fun goToAuthPhoneActivity() {
        val signInIntent = Intent(this, SignInActivity::class.java)
        val phoneIntent = Intent(this, AuthPhoneNumberActivity::class.java)

        // Builds a new stack of sign-in, then the phone screen's manifest parents, then phone
        // entry, so back from phone entry leads to sign-in.
        TaskStackBuilder.create(this)
                .addNextIntent(signInIntent)
                .addNextIntentWithParentStack(phoneIntent)
                .startActivities()
    }
}

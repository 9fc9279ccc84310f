/*
 * Hosts a username and password login screen. Each keystroke in either field is forwarded to
 * LoginPresenter as the full current text, and the confirm card calls handlerButtonLoginConfirm.
 * The presenter, set by setter injection in assignDependencies, then drives the screen through the
 * LoginView methods here. It can lock the inputs and button, flag field errors, swap in a success
 * panel that leads to HomeActivity, or open a GenericErrorActivity screen. The suspended,
 * phone-not-found and expired-coupon errors finish this activity after opening their screen, so
 * back does not return to the form.
 */
package fm.mumo.music.android.screens.auth

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import fm.mumo.music.R
import fm.mumo.music.android.screens.commons.GenericErrorActivity
import fm.mumo.music.android.screens.home.HomeActivity
import fm.mumo.music.android.screens.mvp.MvpActivity
import fm.mumo.music.infra.api.Carrier
import fm.mumo.music.injection.ActivityMobileModule
import fm.mumo.music.utils.extensions.getMumoApp
import fm.mumo.music.utils.extensions.loadImageUrl
import fm.mumo.music.utils.extensions.setToolbar
import fm.mumo.music.utils.extensions.snackbar

import javax.inject.Inject

class LoginActivity : MvpActivity<LoginPresenter>(), LoginView {

    @set:Inject
    override var presenter: LoginPresenter? = null
    private var carrier: Carrier? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        carrier?.let {
            Glide.with(this)
                .load(it.dayNightArtPath(this))
                .placeholder(R.drawable.big_placeholder)
                .into(findViewById<ImageView>(R.id.carrier_image))
        }
        setupToolbar()
        setupButtonConfirm()
        setupInputs()
    }

    private fun setupToolbar() {
        setToolbar(findViewById<Toolbar>(R.id.toolbar), true, true)
    }

    private fun setupButtonConfirm() {
        findViewById<CardView>(R.id.btn_confirm_login_user).setOnClickListener {
            presenter?.handlerButtonLoginConfirm()
        }
    }

    private fun setupInputs() {
        val edtInputUserName = findViewById<TextInputEditText>(R.id.edt_input_user_name)
        // Reads the field's own text rather than the listener's arguments, so the presenter
        // receives the whole current value after each change.
        edtInputUserName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                presenter?.userNameTextChanged(edtInputUserName.text.toString())
            }
        })

        val edtInputUserPassword = findViewById<TextInputEditText>(R.id.edt_input_user_password)
        // Uses the same forwarding as the user name field, but sends the text to
        // userPasswordTextChanged.
        edtInputUserPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                presenter?.userPasswordTextChanged(edtInputUserPassword.text.toString())

            }
        })
    }

    /**
     * Builds an activity subcomponent with ActivityMobileModule and injects this activity, which
     * fills presenter.
     */
    override fun assignDependencies() {
        getMumoApp()
            .applicationComponent
            .plus(ActivityMobileModule(this))
            .inject(this)
    }

    override fun attachViewToPresenter() {
        presenter?.onAttachView(this, firstStart)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts as back, and other items go to the default handling.
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else ->
                super.onOptionsItemSelected(item)
        }
    }

    override fun showLoading(show: Boolean) {
        // INVISIBLE keeps the bar's space in the layout, so nothing shifts when loading toggles.
        findViewById<ProgressBar>(R.id.progress_bar_loading_login_user).visibility =
            if (show) View.VISIBLE else View.INVISIBLE
    }

    /**
     * A null number leaves the TextView empty.
     */
    override fun setTextPhoneNumber(phoneNumber: String?) {
        val contentLayout: View = findViewById(R.id.include_card_phone_number_login)
        contentLayout.findViewById<TextView>(R.id.txt_phone_number).text = phoneNumber
    }

    override fun setUrlCarrierImage(artPath: String) {
        // No fallback drawable is passed here, unlike the logo image on the confirmation screen.
        findViewById<AppCompatImageView>(R.id.carrier_image).loadImageUrl(artPath)
    }

    override fun changeStateButtonConfirm(enabled: Boolean) {
        val btnConfirmLoginUser = findViewById<CardView>(R.id.btn_confirm_login_user)
        // Only the card's background color is changed to mark the state.
        val color = if (enabled) R.color.colorPrimary else R.color.color_button_disabled
        btnConfirmLoginUser.setCardBackgroundColor(btnConfirmLoginUser.resources.getColor(color))
    }

    /**
     * Toggling focusability, clickability and the cursor together keeps the fields from being
     * focused or edited while disabled. The text is recolored to match.
     */
    override fun changeStateInputs(enabled: Boolean) {
        val color = if (enabled) R.color.colorPrimary else R.color.color_input_text_disabled
        val colorText = resources.getColor(color)

        findViewById<TextInputEditText>(R.id.edt_input_user_name).run {
            isFocusable = enabled
            isClickable = enabled
            isCursorVisible = enabled
            isFocusableInTouchMode = enabled
            setTextColor(colorText)
        }

        findViewById<TextInputEditText>(R.id.edt_input_user_password).run {
            isFocusable = enabled
            isClickable = enabled
            isCursorVisible = enabled
            isFocusableInTouchMode = enabled
            setTextColor(colorText)
        }
    }

    /**
     * Both layouts get a fixed message and share the same flag, so the two errors always show or
     * hide together.
     */
    override fun showErrorInputs(enabled: Boolean) {
        val passwordTextInputLayout = findViewById<TextInputLayout>(R.id.txt_input_user_password)
        passwordTextInputLayout.error = "Senha incorreta"
        passwordTextInputLayout.isErrorEnabled = enabled

        val userNameTextInputLayout = findViewById<TextInputLayout>(R.id.txt_input_user_name)
        userNameTextInputLayout.error = "Usuário não encontrado"
        userNameTextInputLayout.isErrorEnabled = enabled
    }

    override fun showSuccess() {
        // Hides the form and reveals the included success panel in its place.
        val layoutSuccess = findViewById<ConstraintLayout>(R.id.cl_content_login)
        layoutSuccess.visibility = View.GONE

        val layoutContent = findViewById<View>(R.id.include_layout_success_phone_number_linked)
        layoutContent.visibility = View.VISIBLE

        val cardBtnKeepListening = layoutContent.findViewById<CardView>(R.id.btn_continue_welcome_mumo)

        cardBtnKeepListening.setOnClickListener {
            val intent = Intent(this, HomeActivity::class.java)
            // CLEAR_TASK with NEW_TASK empties the current task before HomeActivity starts, so
            // back cannot return to this screen or any earlier auth screen.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    override fun showSuspendedAccountError() {
        GenericErrorActivity.startSuspendedAccount(this)
        finish()
    }

    override fun showInvalidUsernamePasswordError() {
        // Without intent extras nothing is shown and the screen stays open. A missing carrier_name
        // key gives an empty name.
        val extras = intent.extras ?: return
        val carrierName = extras.getString("carrier_name", "")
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
        // Unlike the other errors, this keeps the user on the form and shows a snackbar.
        snackbar(R.string.message_error_generic)
    }

    override fun navigateToPhoneNumberActivity() {
        // Starts the phone number screen on top of this one without finishing it.
        val intent = Intent(this, AuthPhoneNumberActivity::class.java)
        startActivity(intent)
    }

}

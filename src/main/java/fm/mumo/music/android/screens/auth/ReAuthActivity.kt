/*
 * Hosts the re-authentication screen: it wires the password field, the confirm card and the logout
 * link to the presenter, and implements ReAuthView so the presenter can set labels, toggle states
 * and navigate. assignDependencies fills the presenter field through setter injection, and
 * attachViewToPresenter then hands this activity and the firstStart flag to it; while presenter is
 * null, the safe calls do nothing. Keystrokes and taps go to the presenter, and its decisions come
 * back as calls on the view methods below. Back presses are swallowed, so the screen is left only
 * by going home, going to sign-in or opening an error screen.
 */
package fm.mumo.music.android.screens.auth

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import fm.mumo.music.R
import fm.mumo.music.android.screens.commons.GenericErrorActivity
import fm.mumo.music.android.screens.home.HomeActivity
import fm.mumo.music.android.screens.mvp.MvpActivity
import fm.mumo.music.injection.ActivityMobileModule
import fm.mumo.music.utils.extensions.getMumoApp
import fm.mumo.music.utils.extensions.isShowing
import fm.mumo.music.utils.extensions.loadImageUrl
import fm.mumo.music.utils.extensions.setStatusBar
import fm.mumo.music.utils.extensions.setUnderline
import fm.mumo.music.utils.extensions.snackbar
import javax.inject.Inject
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.onClick

class ReAuthActivity : MvpActivity<ReAuthPresenter>(), ReAuthView {

    //region Dependencies
    @set:Inject
    override var presenter: ReAuthPresenter? = null
    //endregion

    //region Life cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_re_auth)

        // The setup runs after setContentView because every helper looks up views in the inflated
        // layout with findViewById.
        initComponents()
    }

    /**
     * Atribuir listeners ou implementar alguma lógica para os componentes da tela
     **/
    private fun initComponents() {

        setStatusBar()

        setupInputPhoneNumber()

        setupButtonConfirmReAuth()

        setupButtonLogoutAccount()
    }
    //endregion

    //region Setup Component
    private fun setupInputPhoneNumber() {
        val inputMobile = findViewById<TextInputEditText>(R.id.edt_input_user_password_re_auth)
        // This watches the password field, not a phone number. Only afterTextChanged reports to
        // the presenter; the other two callbacks are required by TextWatcher and left empty.
        inputMobile.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Chamar o listener do textChange que irá ficar no Presenter
                presenter?.userPasswordTextChanged(s?.length, inputMobile.text.toString())
            }

            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }
        })
    }

    private fun setupButtonConfirmReAuth() {
        val button = findViewById<CardView>(R.id.btn_confirm_re_auth)
        // Each tap is forwarded even when the card looks disabled, so the presenter's own checks
        // decide what a tap does.
        button.onClick {
            presenter?.handlerButtonConfirmAuthenticate()
        }
    }

    private fun setupButtonLogoutAccount() {
        val button = findViewById<AppCompatTextView>(R.id.btn_logout_re_auth)
        // The underline is a visual style only, applied once before the click listener is
        // attached.
        button.setUnderline()
        button.setOnClickListener {
            presenter?.handlerButtonLogoutAccount()
        }
    }
    //endregion

    override fun assignDependencies() {
        // Builds a subcomponent from the application component with an ActivityMobileModule bound
        // to this activity, and injects it, which sets presenter through its setter.
        getMumoApp()
            .applicationComponent
            .plus(ActivityMobileModule(this))
            .inject(this)
    }

    override fun attachViewToPresenter() {
        // firstStart is passed through so the presenter runs its initial screen setup only when
        // the flag is true.
        presenter?.onAttachView(this, firstStart)
    }

    /**
     * Used for the "Any" login type: it reveals both the user-name layout and the password layout
     * and swaps the body text for the confirm-your-data label.
     */
    override fun showAsUserPassword() {
        val userPasswordLayout = findViewById<TextInputLayout>(R.id.txt_input_user_name_re_auth)
        userPasswordLayout.visibility = View.VISIBLE
        val passwordLayout = findViewById<TextInputLayout>(R.id.txt_input_user_password_re_auth)
        passwordLayout.visibility = View.VISIBLE
        val label = findViewById<TextView>(R.id.txt_label_body_reauthorize_your_count)
        label.setText(R.string.label_confirm_your_user_data)
    }

    override fun setTextPhoneNumber(phoneNumberMasked: String) {
        val includeView = findViewById<View>(R.id.include_card_phone_number_authorization)
        // The phone label sits inside an included card, so the lookup goes through the include's
        // root view.
        val label = includeView.findViewById<TextView>(R.id.txt_phone_number)
        label.text = phoneNumberMasked
    }

    override fun setTextUserName(userName: String) {
        val inputUser = findViewById<TextInputEditText>(R.id.edt_input_user_name_re_auth)
        inputUser.setText(userName)
    }

    override fun setUrlCarrierImage(artPath: String) {
        val image = findViewById<AppCompatImageView>(R.id.img_brand_re_auth)
        image.loadImageUrl(artPath, R.drawable.logo_mumo)
    }

    override fun changeStateButtonConfirm(enabled: Boolean) {
        val buttonConfirm = findViewById<CardView>(R.id.btn_confirm_re_auth)
        // This only recolours the card and its label, for example enabled = true gives a
        // colorPrimary card with white text. The click listener stays attached either way.
        val colorButtonPrimary = if (enabled) R.color.colorPrimary else R.color.color_button_disabled
        val colorButtonText = if (enabled) R.color.white else R.color.color_button_text_disabled
        buttonConfirm.setCardBackgroundColor(buttonConfirm.resources.getColor(colorButtonPrimary))
        val labelButton = findViewById<TextView>(R.id.txt_btn_confirm_auth_phone_number)
        labelButton.setTextColor(buttonConfirm.resources.getColor(colorButtonText))
    }

    override fun changeStateInputUserPassword(enabled: Boolean) {

        val colorFocusInputText = if (enabled) R.color.colorPrimary else R.color.color_input_text_disabled
        val colorInputText = resources.getColor(colorFocusInputText)

        val inputPassword = findViewById<TextInputEditText>(R.id.edt_input_user_password_re_auth)

        // Turning off focus, touch focus, clicks and the cursor stops the user from editing while
        // a request runs, but the field stays visible. Only the text colour changes to show the
        // state.
        inputPassword.isFocusable = enabled
        inputPassword.isClickable = enabled
        inputPassword.isCursorVisible = enabled
        inputPassword.isFocusableInTouchMode = enabled

        inputPassword.setTextColor(colorInputText)
    }

    override fun showErrorInputs(show: Boolean) {
        val inputPhoneNumberLayout = findViewById<TextInputLayout>(R.id.txt_input_user_password_re_auth)
        // The message is set on every call, and isErrorEnabled alone decides whether it shows. The
        // presenter calls this with false on each keystroke to hide it.
        inputPhoneNumberLayout.error = "Senha incorreta"
        inputPhoneNumberLayout.isErrorEnabled = show
    }

    override fun showLoading(show: Boolean) {
        val progressBar = findViewById<ProgressBar>(R.id.progress_bar_loading_re_auth)
        progressBar.isShowing(show)
    }

    override fun showSuspendedAccountError() {
        // Each error route starts the error screen and then finishes this activity, so back from
        // the error screen does not return here.
        GenericErrorActivity.startSuspendedAccount(this)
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

    override fun goToHomeActivity() {
        val intent = intentFor<HomeActivity>()
        // NEW_TASK together with CLEAR_TASK empties the current task, so back from home cannot
        // reach this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun showGenericError() {
        snackbar(R.string.message_error_generic)
    }

    override fun clearDiskImagesCache() {
        // Glide requires clearDiskCache to run off the main thread. The presenter calls it from
        // its io-scheduled logout step.
        Glide.get(applicationContext).clearDiskCache()
    }

    override fun clearMemoryImagesCache() {
        // Glide requires clearMemory to run on the main thread. The presenter reaches it after
        // switching logout back to the main thread.
        Glide.get(applicationContext).clearMemory()
    }

    override fun navigateToSigInActivity() {
        val intent = intentFor<SignInActivity>()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun onBackPressed() {
        // No op
    }
}

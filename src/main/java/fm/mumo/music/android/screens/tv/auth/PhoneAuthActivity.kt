/*
 * Runs a TV sign-in screen that verifies a phone number through Firebase phone authentication and
 * then hands the login to the presenter. Pressing send first requests an SMS for the typed number;
 * the callback stores the returned verification id, and the next press turns the typed code into a
 * credential and signs in with it. The nullable verificationId is the shared state that decides
 * which of the two steps the send button runs. A ViewAnimator switches between the form and a
 * status panel that shows progress or errors. onCreate must read the intent extras through
 * onNewIntent before the carrier artwork is set up.
 */
package fm.mumo.music.android.screens.tv.auth

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewAnimator

import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider

import fm.mumo.music.R
import fm.mumo.music.android.screens.auth.PhoneAuthPresenter
import fm.mumo.music.android.screens.auth.PhoneAuthView
import fm.mumo.music.android.screens.commons.GenericErrorActivity
import fm.mumo.music.android.screens.mvp.MvpActivity
import fm.mumo.music.android.screens.tv.home.HomeActivity
import fm.mumo.music.android.screens.widgets.BRPhoneFormatter
import fm.mumo.music.domain.usecases.ManageUserSessionUseCase
import fm.mumo.music.infra.api.Carrier
import fm.mumo.music.infra.api.Theme
import fm.mumo.music.injection.ActivityTVModule
import fm.mumo.music.utils.Logger
import fm.mumo.music.utils.extensions.getMumoApp
import fm.mumo.music.utils.extensions.hideKeyboard
import fm.mumo.music.utils.extensions.isShowing
import fm.mumo.music.utils.extensions.openBrowser
import fm.mumo.music.utils.extensions.setUnderline
import fm.mumo.music.utils.extensions.showKeyboard

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.jetbrains.anko.intentFor
import org.jetbrains.anko.onClick
import org.jetbrains.anko.onFocusChange
import org.jetbrains.anko.setImage

class PhoneAuthActivity : MvpActivity<PhoneAuthPresenter>(), PhoneAuthView {

    /**
     * Filled by Dagger through the setter in assignDependencies; it is nullable, so every call
     * goes through ?. and is silently skipped while it is unset.
     */
    @set:Inject
    override var presenter: PhoneAuthPresenter? = null

    @Inject lateinit var manageUserSession: ManageUserSessionUseCase
    /**
     * Assigned in onCreate; the SMS request and sign-in both read it, so neither may run before
     * onCreate.
     */
    private lateinit var auth: FirebaseAuth

    /**
     * Built from intent extras in onNewIntent; when it is null the bundled logo is shown and login
     * skips the cache step.
     */
    private var carrier: Carrier? = null
    private var coupon: String? = null
    /**
     * Stays null until onCodeSent runs, and this is what sends the send button to the SMS step
     * instead of the code step.
     */
    private var verificationId: String? = null

    /**
     * The lazy lookups resolve on first use, so none of these views may be touched before
     * setContentView in onCreate.
     */
    private val viewAnimator by lazy { findViewById<ViewAnimator>(R.id.view_animator) }
    private val errorImage by lazy { findViewById<ImageView>(R.id.error_image) }
    private val errorHeader by lazy { findViewById<TextView>(R.id.head_message) }
    private val errorMessage by lazy { findViewById<TextView>(R.id.error_message) }
    private val progressBar by lazy { findViewById<ProgressBar>(R.id.progress_bar) }
    private val infoMessage by lazy { findViewById<TextView>(R.id.info_message) }
    private val inputPhone by lazy { findViewById<EditText>(R.id.input_phone) }
    private val inputCode by lazy { findViewById<EditText>(R.id.input_code) }
    private val insertCodeLayout by lazy { findViewById<LinearLayout>(R.id.insert_code) }
    private val insertPhoneLayout by lazy { findViewById<LinearLayout>(R.id.insert_phone) }
    private val sendButton by lazy { findViewById<Button>(R.id.send) }
    private val termsText by lazy { findViewById<TextView>(R.id.terms_text) }
    private val inputCountryCodePicker by lazy { findViewById<EditText>(R.id.input_country_code) }
    private val errorLayout by lazy { findViewById<LinearLayout>(R.id.error_layout) }

    /**
     * The order here matters: the layout has to exist for the lazy views, and the extras have to
     * be read before setupCarrierImages reads carrier.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv_phone_auth)

        onNewIntent(intent)

        auth = FirebaseAuth.getInstance()
        auth.setLanguageCode("pt-br")

        // The screen starts on phone entry; the code entry only appears once showCodeView runs.
        insertCodeLayout.visibility = View.GONE
        insertPhoneLayout.visibility = View.VISIBLE

        termsText.setOnClickListener {
            openBrowser("http://app.example/termos-de-uso", "Termos de uso")
        }

        setupCarrierImages()
        setupButtonSend()
        setupInputCountryCode()
        setupInputCode()
        setupInputPhone()
        setupBackButton()
        setupErrorLayout()
        setupButtonReSendCode()
    }

    /**
     * The form image and the loading-panel image get the same art, so the carrier branding stays
     * the same on both panels. With no art path both fall back to the bundled logo, and otherwise
     * Glide shows a placeholder until the URL loads.
     */
    private fun setupCarrierImages() {
        val background = carrier?.artPath
        val image: ImageView = findViewById(R.id.carrier_image)
        val imageLoading: ImageView = findViewById(R.id.carrier_image_loading)

        if(background == null){
            image.setImage(resources.getDrawable(R.drawable.logo_mumo, theme))
            imageLoading.setImage(resources.getDrawable(R.drawable.logo_mumo, theme))

        } else {
            Glide.with(this).load(background).
                    placeholder(R.drawable.big_placeholder).into(image)
            Glide.with(this).load(background).
                    placeholder(R.drawable.big_placeholder).into(imageLoading)
        }
    }

    private fun setupErrorLayout() {
        // The panel gets focus from showError and showLoading, and the border marks that it can be
        // clicked with the remote.
        errorLayout.setOnFocusChangeListener{
            _, focused ->
            if(focused){
                errorLayout.background = resources.getDrawable(R.drawable.card_border, theme)
            } else {
                errorLayout.background = null
            }
        }
    }

    private fun setupBackButton() {
        val backButton = findViewById<View>(R.id.back_button)
        backButton.setOnClickListener {
            onBackPressed()
        }
        // Hides any open keyboard when focus moves from a text field to the back button.
        backButton.onFocusChange { _, focused ->
            if(focused){
                backButton.hideKeyboard()
            }
        }
    }

    private fun setupInputCountryCode() {
        val inputCountryCode: LinearLayout = findViewById(R.id.input_country_code_layout)
        // The border goes on the wrapping layout rather than on the EditText, and focusing the
        // field opens the keyboard right away.
        inputCountryCodePicker.setOnFocusChangeListener { view, isFocused ->
            if(isFocused){
                inputCountryCodePicker.showKeyboard()
                inputCountryCode.background = resources.getDrawable(R.drawable.card_border, theme)
            } else {
                inputCountryCode.background = null

            }
        }
    }

    private fun setupInputCode() {
        val inputCodeLayout: LinearLayout = findViewById(R.id.input_code_layout)
        // Works like the country-code field; showCodeView's requestFocus on this field triggers
        // it.
        inputCode.setOnFocusChangeListener { view, isFocused ->
            if(isFocused){
                inputCode.showKeyboard()
                inputCodeLayout.background = resources.getDrawable(R.drawable.card_border, theme)
            } else {
                inputCodeLayout.background = null

            }
        }
    }

    private fun setupInputPhone() {
        val inputPhoneLayout: LinearLayout = findViewById(R.id.input_phone_layout)
        // Works like the other fields; onAttachedToWindow focuses this field first, so its
        // keyboard opens when the screen appears.
        inputPhone.setOnFocusChangeListener { view, isFocused ->
            if(isFocused){
                inputPhone.showKeyboard()
                inputPhoneLayout.background = resources.getDrawable(R.drawable.card_border, theme)
            } else {
                inputPhoneLayout.background = null
            }
        }

        // The formatter holds the field only weakly. Any formatting characters it adds are removed
        // again by the digit filter in sendAuthenticationSMS.
        inputPhone.addTextChangedListener(BRPhoneFormatter(WeakReference(inputPhone)))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        inputPhone.requestFocus();
    }

    @SuppressLint("SetTextI18n")
    override fun updateTimeReSendCode(remainingTime: String) {
        val txtPadraoReSend = getText(R.string.text_re_send_code)
        val txtTimeRemaining = findViewById<AppCompatTextView>(R.id.txt_remaining_time_re_send_code)
        // The result is the localized prefix, a space, then remainingTime exactly as the presenter
        // sent it.
        txtTimeRemaining.text = "$txtPadraoReSend $remainingTime"
    }

    override fun showLabelsReSendCode(showLabels: Boolean) {
        val txtTimeRemaining = findViewById<AppCompatTextView>(R.id.txt_remaining_time_re_send_code)
        // The countdown text and the label for a code that did not arrive are shown or hidden
        // together.
        txtTimeRemaining.isShowing(showLabels)
        val txtLabelNotReceivedCode = findViewById<AppCompatTextView>(R.id.txt_label_not_received_code)
        txtLabelNotReceivedCode.isShowing(showLabels)
    }

    override fun showButtonReSendCode(showButton: Boolean) {
        // The resend button and the countdown are mutually exclusive: showing one always hides the
        // other.
        findViewById<AppCompatTextView>(R.id.btn_re_send_code).isShowing(showButton)
        findViewById<AppCompatTextView>(R.id.txt_remaining_time_re_send_code).isShowing(!showButton)
    }

    private fun setupButtonSend() {
        // This one button drives both steps, switching on whether a verification id has arrived.
        sendButton.onClick {
            if (verificationId == null){
                sendAuthenticationSMS()
            } else {
                sendAuthenticationCode()
            }
        }
        sendButton.onFocusChange {
            _, focused ->
            if(focused){
                hideKeyboard()
            }
        }
    }

    private fun setupButtonReSendCode() {
        findViewById<AppCompatTextView>(R.id.btn_re_send_code).run {
            setUnderline()
            // Runs the full SMS request again, which re-reads both fields; the new onCodeSent then
            // overwrites verificationId.
            onClick {
                sendAuthenticationSMS()
            }
        }
    }

    private fun sendAuthenticationSMS() {
        var hasError = false

        // Anything that is not a digit is removed, so "+55" becomes "55".
        val countryCode = inputCountryCodePicker.text.toString().replace("[^0-9]".toRegex(), "")
        // city and phoneNumber hold the same digits; city only takes part in the emptiness check.
        val city = inputPhone.text.toString().replace("[^0-9]".toRegex(), "")
        val phoneNumber = inputPhone.text.toString().replace("[^0-9]".toRegex(), "")

        // Both checks run before returning, so both fields can show their error at the same time.
        if(city.isBlank()) {
            hasError = true
            inputPhone.error = getString(R.string.obligatory_field)
        }

        if(countryCode.isBlank()){
            hasError = true
            inputCountryCodePicker.error = getString(R.string.obligatory_field)
        }

        if(hasError){
            return
        }

        // For example, a country field of "55" and a phone of "(12) 3456-7890" give
        // "+551234567890".
        val phone = "+$countryCode" + phoneNumber
        // The status panel is shown before the request, so the callbacks below report their
        // results on that panel.
        showLoading()

        // The activity is passed to the options so the verification callbacks are bound to it.
        val options = PhoneAuthOptions.newBuilder(auth)
                .setPhoneNumber(phone)
                .setTimeout(60L, TimeUnit.SECONDS)
                .setActivity(this)
                .setCallbacks(callback())
                .build()
        try {
            // Only exceptions thrown right away are caught here; failures that happen later arrive
            // in onVerificationFailed.
            PhoneAuthProvider.verifyPhoneNumber(options)
        } catch(e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * This is only reached when verificationId is set, which is what makes the !! below hold. The
     * code is not trimmed, and input made only of spaces counts as blank.
     */
    private fun sendAuthenticationCode() {
        var hasError = false
        val verificationCode = inputCode.text.toString()

        if(verificationCode.isBlank()){
            hasError = true
            inputCode.error = getString(R.string.obligatory_field)
        }

        if(hasError){
            return
        }

        showLoading()

        // Combines the id from onCodeSent with the code the user typed.
        val credential = PhoneAuthProvider.getCredential(verificationId!!, verificationCode)
        sendCodeConfirmation(credential)
    }

    override fun showGenericError() {
        // Unlike the methods below, this keeps the user on this screen, showing the error in the
        // status panel.
        showError(R.string.login_error_header, R.string.login_error)
    }

    override fun showSuspendedAccountError() {
        // Each of these presenter-driven failures opens a dedicated error screen and finishes this
        // one, so back does not return here.
        GenericErrorActivity.startSuspendedAccount(this)
        finish()
    }

    override fun showInvalidCredentialsError() {
        GenericErrorActivity.startInvalidCredentials(this, carrier!!.name)
        finish()
    }

    override fun showPhoneDoesNotExistError() {
        GenericErrorActivity.startPhoneDoesNotExist(this)
        finish()
    }

    override fun showCouponExpiredError() {
        GenericErrorActivity.startExpiredCoupon(this)
        finish()
    }

    override fun showCodeExpiredError() {
        GenericErrorActivity.startCodeSmsExpired(this)
        finish()
    }

    private fun showCodeFailedError() {
        // An inline error, so the user can click the panel and try another code.
        showError(R.string.error_header_invalid_code, R.string.error_message_invalid_code)
    }

    private fun showInvalidPhoneError() {
        showError(R.string.error_header_incorrect_phone, R.string.error_message_incorrect_phone)
    }

    private fun showGenericErrorCodeFirebase() {
        showError(R.string.login_error_header, R.string.login_error_code)
    }

    /**
     * This takes over the panel that showLoading opened, swapping the spinner for the error image.
     * The click handler advances the animator to its next child, which moves the user on from the
     * error.
     */
    private fun showError(header: Int, message: Int) {
        progressBar.visibility = View.INVISIBLE
        errorImage.visibility = View.VISIBLE
        errorHeader.visibility = View.VISIBLE
        errorHeader.setText(header)
        errorMessage.setText(message)
        errorLayout.requestFocus()
        errorLayout.onClick {
            viewAnimator.showNext()
        }
    }

    private fun showLoading() {
        // Advances the animator one child from the form. The empty click handler replaces any
        // handler a previous showError set, so clicks do nothing while loading.
        hideKeyboard()

        viewAnimator.showNext()
        errorHeader.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        errorImage.visibility = View.INVISIBLE
        errorMessage.setText(R.string.verify_number)

        errorLayout.requestFocus()
        errorLayout.onClick {
        }
    }

    /**
     * After showLoading, this advances the animator again, then swaps the phone entry for the code
     * entry and focuses the code field.
     */
    private fun showCodeView() {
        viewAnimator.showNext()
        infoMessage.setText(R.string.tv_code_auth_info)
        insertCodeLayout.visibility = View.VISIBLE
        inputCode.requestFocus();
        insertPhoneLayout.visibility = View.GONE
    }

    /**
     * Reached both from a typed code and from onVerificationCompleted. The listener is registered
     * with the activity, so it is removed when the activity stops.
     */
    private fun sendCodeConfirmation(credential: PhoneAuthCredential) {
        auth.signInWithCredential(credential)
                .addOnCompleteListener(this){
                    task: Task<AuthResult> ->
                    if(task.isSuccessful){
                        login()
                    } else {
                        val e = task.exception
                        if(e is FirebaseAuthInvalidCredentialsException){
                            // An expired session leaves this screen, a wrong code stays here so
                            // the user can retry, and any other credential error code is logged
                            // and shown inline.
                            when(e.errorCode){
                                "ERROR_SESSION_EXPIRED" -> showCodeExpiredError()
                                "ERROR_INVALID_VERIFICATION_CODE" -> showCodeFailedError()
                                else -> {
                                    Logger.e(e, "Firebase Auth Invalid Credentials Exception")
                                    showGenericErrorCodeFirebase()
                                }
                            }
                        } else {
                            // For failures that are not credential errors, only the cause is
                            // logged, and only when there is one.
                            if(e?.cause != null){
                                Logger.e(e.cause as Throwable, "Error validating code")
                            }
                            showGenericError()
                        }
                    }
                }
    }
    private fun login() {
        // The carrier is cached before login when one exists; coupon may be null. The presenter
        // then calls back showSuccess or one of the error methods.
        carrier?.let {
            presenter?.saveDataToCache(it)
        }
        presenter?.login(coupon)
    }

    private fun callback(): PhoneAuthProvider.OnVerificationStateChangedCallbacks {
        // A new callback object is created for each request.
        return object: PhoneAuthProvider.OnVerificationStateChangedCallbacks(){
            override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
                presenter?.codeSent()
                // The qualified this is needed because the parameter has the same name as the
                // field.
                this@PhoneAuthActivity.verificationId = verificationId

                showCodeView()

            }
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                // Firebase supplied a credential without the user typing a code, so sign-in starts
                // directly.
                sendCodeConfirmation(credential)
            }

            override fun onVerificationFailed(e: FirebaseException) {
                // Only an invalid phone number gets its own message; every other failure is logged
                // and shown as the generic error.
                when {
                    e is FirebaseAuthInvalidCredentialsException -> {
                        when (e.errorCode){
                            "ERROR_INVALID_PHONE_NUMBER" -> showInvalidPhoneError()
                            else -> {
                                Logger.e(e, "Error validating phone")
                                showGenericError()
                            }
                        }
                    }
                    else -> {
                        Logger.e(e, "Error validating phone")
                        showGenericError()
                    }
                }
            }
        }
    }

    override fun assignDependencies() {
        // Builds the TV subcomponent for this activity and injects presenter and
        // manageUserSession.
        getMumoApp().applicationComponent.plus(ActivityTVModule(this)).inject(this)
    }

    override fun attachViewToPresenter() {
        presenter?.onAttachView(this, firstStart)
    }

    override fun showSuccess() {
        // The flags clear the task, so back from the home screen cannot return to authentication.
        manageUserSession.onApplicationStart()
        startActivity(intentFor<HomeActivity>().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    /**
     * Also called by hand from onCreate. coupon is overwritten on every call, even with null.
     * carrier is rebuilt only when both the name and key extras are present and otherwise keeps
     * its earlier value, which is null on the first call. A theme is made only when a primary
     * color extra is present.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        coupon = intent?.getStringExtra("coupon_key")
        carrier = when {
            intent?.getStringExtra("carrier_name") != null && intent.getStringExtra("carrier_key") != null -> {
                Carrier(
                        intent.getStringExtra("carrier_name"),
                        intent.getStringExtra("carrier_key"),
                        intent.getStringExtra("carrier_art_path"),
                        null,
                        "Phone",
                        intent.getBooleanExtra("carrier_has_theme", false),
                        intent.getStringExtra("carrier_primary_color")?.let { Theme(it) }
                )
            }
            else -> carrier
        }
    }
}

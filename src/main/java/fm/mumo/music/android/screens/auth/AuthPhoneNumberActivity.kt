/*
 * Runs the phone-number sign-in screen: the user types a number, Firebase Phone Auth sends an SMS
 * code, and the typed or auto-retrieved code signs the user in. The activity is a passive view. It
 * forwards text changes and button taps to the injected presenter, and the presenter calls back
 * into it to switch layouts, enable inputs and start verification. Firebase results come back
 * through the verification callbacks and the sign-in task listeners, and are reported to the
 * presenter as success or failure. A shared flag keeps a second credential sign-in from starting
 * while one is pending, and the auth-state listener is added in onCreate and removed in onDestroy.
 */
package fm.mumo.music.android.screens.auth

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider

import fm.mumo.music.R
import fm.mumo.music.android.screens.commons.GenericErrorActivity
import fm.mumo.music.android.screens.home.HomeActivity
import fm.mumo.music.android.screens.mvp.MvpActivity
import fm.mumo.music.injection.ActivityMobileModule
import fm.mumo.music.utils.Logger
import fm.mumo.music.utils.extensions.mumoApp
import fm.mumo.music.utils.extensions.hideKeyboard
import fm.mumo.music.utils.extensions.setStatusBar
import fm.mumo.music.utils.extensions.setToolbar
import fm.mumo.music.utils.extensions.snackbar
import fm.mumo.music.utils.extensions.addPhoneNumberMask
import fm.mumo.music.utils.extensions.getString
import fm.mumo.music.utils.extensions.isShowing
import fm.mumo.music.utils.extensions.loadImageUrl
import fm.mumo.music.utils.extensions.setUnderline

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import fm.mumo.music.databinding.ActivityAuthPhoneNumberBinding

import org.jetbrains.anko.onClick
import org.jetbrains.anko.intentFor

/**
 * The presenter is nullable and every call goes through a safe call, so a missing presenter turns
 * taps and Firebase results into no-ops instead of crashes.
 */
class AuthPhoneNumberActivity : MvpActivity<AuthPhoneNumberPresenter>(), AuthPhoneNumberView {

    @set:Inject
    override var presenter: AuthPhoneNumberPresenter? = null

    private lateinit var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks
    private var forceResendingToken: PhoneAuthProvider.ForceResendingToken? = null
    private lateinit var auth: FirebaseAuth
    private var authStateListener: FirebaseAuth.AuthStateListener? = null
    private lateinit var binding: ActivityAuthPhoneNumberBinding

    // Prevents starting a second sign-in while one is already in progress
    private var processingSignInFirebase: Boolean = false

    /**
     * Auth must be set up before the callbacks and views, because the callbacks and
     * verifyPhoneNumberFirebase read auth.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthPhoneNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupFirebaseAuth()
        setupCallbackFirebaseAuth()
        initComponents()
    }

    /**
     * The listener is removed before super.onDestroy so Firebase stops reporting sign-in state to
     * a presenter whose view is gone.
     */
    override fun onDestroy() {
        authStateListener?.let { auth.removeAuthStateListener(it) }
        authStateListener = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return false
    }

    /**
     * The language code sets the language Firebase uses for the SMS it sends. Firebase also calls
     * an auth-state listener once when it is added, so a user who is already signed in is reported
     * to the presenter as a success right away.
     */
    private fun setupFirebaseAuth() {
        auth = FirebaseAuth.getInstance().apply {
            setLanguageCode("pt-br")
        }
        authStateListener = FirebaseAuth.AuthStateListener {
            if (it.currentUser != null) {
                presenter?.signInCodeFirebaseSuccess()
            }
        }.also { auth.addAuthStateListener(it) }
    }

    /**
     * onVerificationCompleted runs when Firebase verifies the number without a typed code, such as
     * by SMS auto-retrieval, and signs in with that credential directly. onCodeSent hands the
     * presenter the verificationId, which it later passes back to validateCodeReceivedFirebase.
     */
    private fun setupCallbackFirebaseAuth() {
        callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                presenter?.phoneNumberAutomaticallyVerified()
                signInFirebase(credential)
            }

            override fun onVerificationFailed(exception: FirebaseException) {
                presenter?.signInCodeFirebaseFailed()
                // Too many requests from this device or number gets its own full-screen error,
                // which ends this activity. Any other failure only shows a snackbar.
                if (exception is FirebaseTooManyRequestsException) {
                    Logger.e(exception, exception.message ?: "Number blocked by Firebase")
                    showFirebaseTooManyRequestsError()
                } else {
                    Logger.e(exception, "Error validating phone")
                    showGenericErrorFirebase()
                }
            }

            override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
                forceResendingToken = token
                presenter?.phoneNumberVerified(verificationId)
            }
        }
    }

    private fun initComponents() {
        setStatusBar()
        setToolbar(binding.tbAuthPhoneNumber, true, true)
        setupButtonReSendCode()
        setupInputPhoneNumber()
        setupInputCodeReceived()
        setupButtonConfirmPhoneNumber()
        setupButtonChangeCarrier()
    }

    private fun setupButtonReSendCode() {
        binding.btnReSendCode.apply {
            setUnderline()
            onClick { presenter?.handlerButtonReSendSmsCode() }
        }
    }

    /**
     * The presenter gets count, the number of characters inserted by this change, not the field
     * length. Typing one digit gives 1, pasting eleven digits gives 11, and a deletion gives 0.
     * Its watcher is added before the mask, so it is called first on each change.
     */
    private fun setupInputPhoneNumber() {
        binding.edtInputPhoneNumber.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    presenter?.phoneNumberTextChanged(count, binding.edtInputPhoneNumber.text.toString())
                }
            })
            addPhoneNumberMask()
        }
    }

    /**
     * Unlike the phone field, the code field reports its full length after each change, so
     * clearing it reports 0.
     */
    private fun setupInputCodeReceived() {
        binding.edtInputCodeReceived.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    presenter?.codeReceivedTextChanged(s?.length ?: 0, binding.edtInputCodeReceived.text.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    private fun setupButtonConfirmPhoneNumber() {
        binding.btnConfirmAuthPhoneNumber.apply {
            onClick {
                presenter?.handlerButtonConfirmPhoneNumber()
            }
        }
    }

    private fun setupButtonChangeCarrier() {
        binding.btnChangeCarrier.apply {
            setUnderline()
            setOnClickListener { presenter?.handlerButtonChangeCarrier() }
        }
    }

    /**
     * With no presenter the default is true, so back navigation still works.
     */
    override fun onBackPressed() {
        val onBackPressed = presenter?.canOnBackPressed() ?: true
        if (onBackPressed) {
            super.onBackPressed()
        }
    }

    override fun assignDependencies() {
        mumoApp
            .applicationComponent
            .plus(ActivityMobileModule(this))
            .inject(this)
    }

    override fun attachViewToPresenter() {
        presenter?.onAttachView(this, firstStart)
    }

    override fun showLoading(show: Boolean) {
        binding.progressBarLoading.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun closeKeyboard() {
        hideKeyboard()
    }

    /**
     * Only the colours change here. The card stays clickable and taps still reach the presenter,
     * which has to ignore them while the state is disabled.
     */
    override fun changeStateButtonConfirm(enabled: Boolean) {
        val colorButtonConfirm = if (enabled) R.color.colorPrimary else R.color.color_button_disabled
        val colorButtonText = if (enabled) R.color.white else R.color.color_button_text_disabled

        binding.btnConfirmAuthPhoneNumber.apply {
            setCardBackgroundColor(this.resources.getColor(colorButtonConfirm))
            binding.txtBtnConfirmAuthPhoneNumber
                .setTextColor(this.resources.getColor(colorButtonText))
        }
    }

    /**
     * All four flags are cleared so the field can take no focus from touch or keyboard. The input
     * layout's prefix gets the same colour as the text.
     */
    override fun changeStateInputPhoneNumber(enabled: Boolean) {

        binding.edtInputPhoneNumber.apply {
            isFocusable = enabled
            isClickable = enabled
            isCursorVisible = enabled
            isFocusableInTouchMode = enabled
            val color = if (enabled) R.color.colorPrimary else R.color.color_input_text_disabled
            val colorInput = this.resources.getColor(color)
            setTextColor(colorInput)

            binding.txtInputPhoneNumber
                .setPrefixTextColor(ColorStateList.valueOf(colorInput))
        }
    }

    override fun changeStateInputCodeReceived(enabled: Boolean) {
        binding.edtInputCodeReceived.apply {
            isFocusable = enabled
            isClickable = enabled
            isCursorVisible = enabled
            isFocusableInTouchMode = enabled
            val color = if (enabled) R.color.colorPrimary else R.color.color_input_text_disabled
            setTextColor(this.resources.getColor(color))
        }
    }

    override fun setTextPhoneNumber(phoneNumber: String) {
        binding.includeCardPhoneNumberAuthPhone.root.findViewById<TextView>(R.id.txt_phone_number).text = phoneNumber
    }

    override fun setTextInputPhoneNumber(phoneNumber: String) {
        binding.edtInputPhoneNumber.setText(phoneNumber)
    }

    /**
     * This and showContentSetPhoneNumber are the screen's two states. Each one sets the visibility
     * of the same group of views, so the presenter can switch between them in either direction.
     */
    override fun showContentCodeSent() {
        binding.txtLabelHeaderAuthPhoneNumber.apply {
            setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(this@AuthPhoneNumberActivity, R.drawable.ic_success), null, null, null
            )

            text = getString(R.string.label_identified_number)
        }

        binding.txtLabelBodyAuthPhoneNumber.apply {
            visibility = View.GONE
        }

        binding.txtBtnConfirmAuthPhoneNumber.apply {
            text = this@AuthPhoneNumberActivity.getString(R.string.send)
        }

        binding.edtInputCodeReceived.apply {
            visibility = View.VISIBLE
        }

        binding.btnChangeCarrier.apply {
            visibility = View.VISIBLE
        }

        binding.flIncludeCardPhoneAuthPhone.apply {
            visibility = View.VISIBLE
        }

        binding.txtInputPhoneNumber.apply {
            visibility = View.GONE
        }

        binding.llContentReSentSmsCode.visibility = View.VISIBLE
    }

    override fun showContentSetPhoneNumber() {
        binding.txtLabelHeaderAuthPhoneNumber.apply {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

            text = getString(R.string.label_welcome_mumo)
        }

        binding.txtLabelBodyAuthPhoneNumber.apply {
            visibility = View.VISIBLE
        }

        binding.txtBtnConfirmAuthPhoneNumber.apply {
            text = this@AuthPhoneNumberActivity.getString(R.string.label_btn_confirm)
        }

        // Clearing the code fires its watcher with length 0, so the presenter sees an empty code
        // when the user goes back to editing the number.
        binding.edtInputCodeReceived.apply {
            visibility = View.GONE
            text.clear()
        }

        binding.txtInputPhoneNumber.apply {
            visibility = View.VISIBLE
        }

        binding.flIncludeCardPhoneAuthPhone.visibility = View.GONE

        binding.btnChangeCarrier.visibility = View.GONE

        binding.llContentReSentSmsCode.visibility = View.GONE
    }

    override fun hideLabelPhoneNumberIdentified() {
        binding.txtLabelHeaderAuthPhoneNumber.visibility = View.GONE
    }

    /**
     * Each non-null argument is applied to the image. With both null the image is left unchanged.
     */
    override fun setImageBrand(urlImage: String?, idResourceImage: Int?) {

        binding.imgBrandAuthPhoneNumber.apply {
            urlImage?.let { loadImageUrl(it, R.drawable.logo_mumo) }
            idResourceImage?.let { setImageResource(it) }
        }
    }

    /**
     * The timeout is how long Firebase waits to retrieve the SMS code by itself. After that the
     * typed code is needed. Exceptions thrown by verifyPhoneNumber are handled the same way as a
     * failed verification: the presenter is told, and a generic snackbar is shown.
     */
    override fun verifyPhoneNumberFirebase(phoneNumber: String) {
        val optionsBuilderFirebase = PhoneAuthOptions.newBuilder(auth)
            .setPhoneNumber(phoneNumber)
            .setTimeout(10L, TimeUnit.SECONDS)
            .setActivity(this)
            .setCallbacks(callbacks)
        val optionsFirebase = optionsBuilderFirebase.build()

        try {
            PhoneAuthProvider.verifyPhoneNumber(optionsFirebase)
        } catch (e: Exception) {
            Logger.e(e)
            presenter?.signInCodeFirebaseFailed()
            showGenericErrorFirebase()
        }
    }

    /**
     * The credential is built locally from the id and code. A wrong or expired code only shows up
     * as a failure of the sign-in below.
     */
    override fun validateCodeReceivedFirebase(verificationIdFirebase: String, codeReceived: String) {
        val credential = PhoneAuthProvider.getCredential(verificationIdFirebase, codeReceived)

        signInFirebase(credential)
    }

    /**
     * The flag becomes true once a sign-in is started. Only handleSignInFirebaseFailed sets it
     * back to false, so after a success, or a failure while a user is already signed in, further
     * credentials are ignored. Success reaches the presenter through both the success and complete
     * listeners, and also through the auth-state listener.
     */
    private fun signInFirebase(credential: AuthCredential) {
        if (processingSignInFirebase) {
            return
        }

        auth.signInWithCredential(credential)
            .addOnFailureListener { handleSignInFirebaseFailed(it) }
            .addOnSuccessListener { presenter?.signInCodeFirebaseSuccess() }
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    presenter?.signInCodeFirebaseSuccess()
                }
            }

        processingSignInFirebase = true
    }


    /**
     * If a user is already signed in, for example by an earlier auto-verified credential, the
     * failure is dropped. The presenter is not told and the flag stays set.
     */
    private fun handleSignInFirebaseFailed(firebaseException: Exception) {
        if (alreadyUserLogged()) {
            return
        }

        processingSignInFirebase = false
        presenter?.signInCodeFirebaseFailed()
        when (firebaseException) {
            is FirebaseAuthInvalidCredentialsException -> handleFirebaseAuthInvalidCredentialsError(firebaseException)
            else -> handleSignInFirebaseUnknownError(firebaseException)
        }
    }

    private fun alreadyUserLogged(): Boolean {
        return auth.currentUser != null
    }

    private fun handleSignInFirebaseUnknownError(firebaseException: Exception?) {
        if (firebaseException != null) {
            Logger.e(firebaseException, "Sign in firebase unknown error")
        }
        showGenericErrorFirebase()
    }

    /**
     * The error code picks the response. A wrong code shows a snackbar so the user can type again,
     * an expired session opens a full-screen error and closes this screen, and any other code gets
     * a generic code error.
     */
    private fun handleFirebaseAuthInvalidCredentialsError(firebaseException: FirebaseAuthInvalidCredentialsException) {
        when (firebaseException.errorCode) {
            "ERROR_INVALID_VERIFICATION_CODE" -> showCodeFailedError()
            "ERROR_SESSION_EXPIRED" -> showCodeExpiredError()
            else -> showGenericErrorCodeFirebase()
        }

        Logger.e(firebaseException, firebaseException.message ?: "Firebase Auth Invalid Credentials Unknown Exception")
    }

    /**
     * The label and the remaining time are joined with a space. The time string is shown exactly
     * as the presenter formatted it.
     */
    override fun updateTimeReSendCode(remainingTime: String) {
        val label = getText(R.string.text_re_send_code)
        binding.txtRemainingTimeReSendCode.text = "$label $remainingTime"
    }

    /**
     * The resend button and the countdown text are never both visible: one shows while the other
     * hides.
     */
    override fun showButtonReSendCode(showButton: Boolean) {

        binding.btnReSendCode.apply {
            isShowing(showButton)
        }

        binding.txtRemainingTimeReSendCode.apply {
            isShowing(!showButton)
        }
    }

    private fun showCodeExpiredError() {
        GenericErrorActivity.startCodeSmsExpired(this)
        finish()
    }

    private fun showFirebaseTooManyRequestsError() {
        GenericErrorActivity.startNumberBlockedByFirebase(this)
        finish()
    }

    private fun showCodeFailedError() {
        showError(R.string.error_header_invalid_code, R.string.error_message_invalid_code)
    }

    private fun showGenericErrorFirebase() {
        showError(R.string.login_error_header, R.string.login_error)
    }

    private fun showGenericErrorCodeFirebase() {
        showError(R.string.login_error_header, R.string.login_error_code)
    }

    /**
     * The snackbar stays until the user dismisses it. Only the message resource is shown.
     */
    private fun showError(header: Int, message: Int) {
        snackbar(message, Snackbar.LENGTH_INDEFINITE, true)
    }

    override fun showGenericError() {
        snackbar(R.string.login_error, Snackbar.LENGTH_INDEFINITE, true)
    }

    override fun showSuspendedAccountError() = GenericErrorActivity.startSuspendedAccount(this)

    override fun goToActivitySelectCarrier() {
        startActivity(Intent(this, SelectCarrierActivity::class.java))
    }

    /**
     * Clearing the task leaves Home as the only activity, so back from Home does not return to
     * this sign-in flow.
     */
    override fun goToActivityHome() {
        val intent = intentFor<HomeActivity>()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    /**
     * Starts a fresh back stack: sign-in, then this screen, then carrier selection, with any
     * parents declared for the last two added before them. Back from carrier selection lands on a
     * new instance of this screen, not on this one.
     */
    override fun goToChangeCarrierActivity() {
        TaskStackBuilder.create(this)
            .addNextIntent(Intent(this, SignInActivity::class.java))
            .addNextIntentWithParentStack(Intent(this, AuthPhoneNumberActivity::class.java))
            .addNextIntentWithParentStack(Intent(this, SelectCarrierActivity::class.java))
            .startActivities()
    }
}

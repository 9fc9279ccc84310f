/*
 * Runs the TV login screen for the carrier described by the launching intent. onCreate sends that
 * intent through onNewIntent, which builds the carrier or finishes the activity, before the
 * carrier's art is loaded as the background. login checks both fields, then hands an
 * AccountAuthData to the injected presenter. The presenter answers through the LoginView
 * callbacks: showSuccess caches the carrier, starts the user session and opens HomeActivity as a
 * fresh task, and the two error callbacks show an ErrorDialog.
 */
package fm.mumo.music.android.screens.tv.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import fm.mumo.music.R
import fm.mumo.music.android.screens.auth.LoginPresenter
import fm.mumo.music.android.screens.auth.LoginView
import fm.mumo.music.android.screens.mvp.MvpActivity
import fm.mumo.music.android.screens.tv.home.HomeActivity
import fm.mumo.music.android.screens.widgets.ErrorDialog
import fm.mumo.music.domain.usecases.ManageUserSessionUseCase
import fm.mumo.music.domain.workers.AccountAuthData
import fm.mumo.music.infra.api.Carrier
import fm.mumo.music.infra.api.Theme
import fm.mumo.music.injection.ActivityTVModule
import fm.mumo.music.utils.extensions.getMumoApp
import fm.mumo.music.utils.extensions.hideKeyboardOnFocus
import fm.mumo.music.utils.extensions.showKeyboard
import fm.mumo.music.utils.extensions.snackbar
import javax.inject.Inject
import org.jetbrains.anko.intentFor

class LoginActivity : MvpActivity<LoginPresenter>(), LoginView {

    /**
     * Set only in onNewIntent, and only when the name, key and art path extras are all present.
     * Otherwise it stays null and every later carrier?. use is skipped.
     */
    private var carrier: Carrier? = null

    @set:Inject
    override var presenter: LoginPresenter? = null

    /**
     * False means the password is masked. The show-password click listener flips it.
     */
    private var showPassword: Boolean = false

    @Inject
    lateinit var manageUserSession: ManageUserSessionUseCase

    private val inputUsername: EditText by lazy { findViewById<EditText>(R.id.input_username) }
    private val inputPassword: EditText by lazy { findViewById<EditText>(R.id.input_password) }
    private val sendButton: Button by lazy { findViewById<Button>(R.id.send) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv_login)

        // Parses the carrier before the art loading below and before login read it. If the
        // required extras are missing, finish() is requested, but the rest of onCreate still runs.
        onNewIntent(intent)

        carrier?.let { carrier ->
            val backgroundImage: ImageView = findViewById(R.id.backImage)

            // Shows big_placeholder until the carrier's art path has loaded into the background
            // image.
            Glide.with(this@LoginActivity)
                    .load(carrier.artPath)
                    .placeholder(R.drawable.big_placeholder)
                    .into(backgroundImage)
        }

        setupInputPassword()
        setupInputUsername()
        setupBackButton()
        setupSendButton()
    }

    private fun setupSendButton() {
        sendButton.setOnClickListener { login() }
        sendButton.hideKeyboardOnFocus()
    }

    /**
     * Builds the TV activity subcomponent, which fills presenter and manageUserSession.
     */
    override fun assignDependencies() {
        getMumoApp()
                .applicationComponent.plus(ActivityTVModule(this))
                .inject(this)
    }

    override fun attachViewToPresenter() {
        presenter?.onAttachView(this, firstStart)
    }

    private fun setupInputPassword() {
        val showPassword = findViewById<View>(R.id.show_password)

        showPassword.setOnClickListener {
            // The flag records the current state, so each click switches to the other
            // transformation. HideReturnsTransformationMethod shows the password as plain text.
            if (this.showPassword) {
                inputPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                this.showPassword = false
            } else {
                inputPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                this.showPassword = true
            }
        }

        showPassword.hideKeyboardOnFocus()

        val passwordLayout = findViewById<LinearLayout>(R.id.input_password_layout)

        inputPassword.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                inputPassword.showKeyboard()

                // Draws the border on the surrounding layout only while the field has focus, and
                // clears it when focus leaves.
                passwordLayout.background = resources.getDrawable(R.drawable.card_border, theme)
            } else {
                passwordLayout.background = null
            }
        }
    }

    private fun setupInputUsername() {
        val usernameLayout = findViewById<LinearLayout>(R.id.input_username_layout)

        // Posting defers the focus request until the view is attached, so the username field
        // starts focused and its listener opens the keyboard.
        inputUsername.post {
            inputUsername.requestFocus()
        }

        inputUsername.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                inputUsername.showKeyboard()

                usernameLayout.background = resources.getDrawable(R.drawable.card_border, theme)
            } else {
                usernameLayout.background = null
            }
        }
    }

    private fun setupBackButton() {
        val backButton = findViewById<View>(R.id.back_button)

        backButton.setOnClickListener {
            onBackPressed()
        }

        backButton.hideKeyboardOnFocus()
    }

    private fun login() {
        val userNameValue: String = inputUsername.text.toString()
        val passwordValue: String = inputPassword.text.toString()
        var error = false

        // Both checks run before returning, so both errors can show at once. A whitespace-only
        // value such as "  " counts as blank. Example: an empty username with password "x" marks
        // only the username field and skips presenter.login.
        if (userNameValue.isBlank()) {
            inputUsername.error = getString(R.string.obligatory_field)
            error = true
        }

        if (passwordValue.isBlank()) {
            inputPassword.error = getString(R.string.obligatory_field)
            error = true
        }

        if (error) return

        // The first three fields are always null here. When the carrier is null, its fields are
        // passed as null and hasTheme falls back to false.
        val loginData = AccountAuthData(
                null,
                null,
                null,
                userNameValue,
                passwordValue,
                carrier?.key,
                carrier?.name,
                carrier?.artPath,
                carrier?.darkArtPath,
                carrier?.hasTheme ?: false)

        presenter?.login(loginData)
    }

    override fun showSuccess() {
        // The carrier is cached only when it was built from the intent.
        carrier?.let {
            presenter?.saveDataToCache(it)
        }

        manageUserSession.onApplicationStart()

        val intent = intentFor<HomeActivity>()
        // NEW_TASK with CLEAR_TASK empties the back stack, so pressing back in HomeActivity does
        // not return to this login screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun showGenericError() {
        ErrorDialog(this).show()
    }

    override fun showInvalidUsernamePasswordError() {
        val errorDialog = ErrorDialog(this)
        errorDialog.message = R.string.error_login
        errorDialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 70 is handled. Any result other than RESULT_CANCELED, including
        // RESULT_OK, shows the generic error snackbar.
        if (requestCode == 70 && resultCode != Activity.RESULT_CANCELED) {
            snackbar(R.string.message_error_generic)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val carrierName : String? = intent?.getStringExtra("carrier_name")
        val carrierArtPath: String? = intent?.getStringExtra("carrier_art_path")
        val carrierKey: String? = intent?.getStringExtra("carrier_key")
        val carrierPrimaryColor: String? = intent?.getStringExtra("carrier_primary_color")
        // A Theme is built only when the primary colour extra is present.
        val carrierTheme: Theme? = if (carrierPrimaryColor != null) Theme(carrierPrimaryColor) else null
        val carrierHasTheme: Boolean = intent?.getBooleanExtra("carrier_has_theme", false) ?: false

        // Name, key and art path are required, while the colour and has-theme flag are optional.
        // The dark art path is always null and the fifth argument is always "Any".
        if (carrierArtPath != null && carrierName != null && carrierKey != null) {
            this.carrier = Carrier(
                    carrierName,
                    carrierKey,
                    carrierArtPath,
                    null,
                    "Any",
                    carrierHasTheme,
                    carrierTheme)
        } else {
            // Without the carrier extras this screen cannot be used
            finish()
        }
    }
}

/*
 * Options screen that shows the user's key and the app version, and optionally the carrier logo,
 * and offers terms of use, a help email and logout. The injected OptionsPresenter drives it
 * through OptionsView. A confirmed logout click calls the presenter, which asks for the loading
 * state, has the image caches cleared, and then asks for the logged-out state, which stops
 * playback and restarts at sign-in. A loading fragment under LOADING_FRAGMENT_TAG marks a logout
 * in progress: the error state removes it, and push messages are held back while it is present.
 */
package fm.mumo.music.android.screens.options

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import fm.mumo.music.R
import fm.mumo.music.android.background.StationPlayerService
import fm.mumo.music.android.parcelables.ParcelOptions
import fm.mumo.music.android.screens.auth.SignInActivity
import fm.mumo.music.android.screens.commons.LoadingFragment
import fm.mumo.music.android.screens.mvp.MvpActivity
import fm.mumo.music.infra.persistence.AppCache
import fm.mumo.music.injection.CompatPlayerActivityModule
import fm.mumo.music.utils.extensions.containsFragmentByTag
import fm.mumo.music.utils.extensions.getMumoApp
import fm.mumo.music.utils.extensions.removeFragmentByTag
import fm.mumo.music.utils.extensions.replaceFragment
import fm.mumo.music.utils.extensions.setStatusBar
import fm.mumo.music.utils.extensions.setToolbar
import fm.mumo.music.utils.extensions.snackbar
import fm.mumo.music.utils.extensions.topSnackbar
import fm.mumo.music.utils.extensions.openBrowser
import fm.mumo.music.utils.extensions.sendHelpEmail
import fm.mumo.music.utils.extensions.weeklyCached
import javax.inject.Inject
import org.jetbrains.anko.intentFor

class OptionsActivity : MvpActivity<OptionsPresenter>(), OptionsView {

    @set:Inject
    override var presenter: OptionsPresenter? = null

    /**
     * Views resolve lazily on first access, which must come after setContentView in onCreate or
     * the lookup fails.
     */
    private val userNameTextView: TextView by lazy { findViewById<TextView>(R.id.user_name_text) }
    private val phoneTextView: TextView by lazy { findViewById<TextView>(R.id.user_phone_text) }
    private val versionNameTextView: TextView by lazy { findViewById<TextView>(R.id.app_version_text) }
    private val termsOfUseTextView: TextView by lazy { findViewById<TextView>(R.id.terms_text) }
    private val helpButton: Button by lazy { findViewById<Button>(R.id.help_button) }
    private val logoutButton: Button by lazy { findViewById<Button>(R.id.logout_button) }
    private val carrierLogo: ImageView by lazy { findViewById<ImageView>(R.id.logo_image) }
    private val container: FrameLayout by lazy { findViewById<FrameLayout>(R.id.container) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_options)
        setToolbar(findViewById(R.id.toolbar), true, true)

        // Fills the version string resource with two literal format arguments.
        versionNameTextView.text = String.format(
            getString(R.string.version),
            "2.12.1",
            806
        )

        // The carrier art replaces the logo only when a theme is cached and its path is non-null,
        // and the placeholder shows while Glide loads it.
        if (AppCache.hasTheme) {
            AppCache.carrierDayNightArtPath?.let {
                Glide
                    .with(this)
                    .load(it)
                    .weeklyCached()
                    .placeholder(R.drawable.logo_mumo_gradient)
                    .into(carrierLogo)
            }
        }

        setStatusBar()
        setupTermsOfUse()
        setupHelpButton()
        setupLogoutButton()
    }

    private fun setupLogoutButton() {
        logoutButton.setOnClickListener {
            // Logout runs only after the user confirms, and the negative button has no listener,
            // so it just closes the dialog.
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.logout_confirm_message))
                .setPositiveButton(getString(R.string.yes)) { dialog, _ ->
                    dialog.dismiss()
                    presenter?.onClickLogout()
                }
                .setNegativeButton(getString(R.string.no), null)
                .show()
        }
    }

    private fun setupHelpButton() {
        helpButton.setOnClickListener {
            // A false result from sendHelpEmail is shown as a long generic error snackbar.
            if (!sendHelpEmail()) {
                snackbar(R.string.message_error_generic, Snackbar.LENGTH_LONG)
            }
        }
    }

    private fun setupTermsOfUse() {
        termsOfUseTextView.setOnClickListener {
            openBrowser(
                "http://app.example/termos-de-uso",
                "Termos de uso"
            )
        }
    }

    /**
     * Builds a subcomponent with CompatPlayerActivityModule and injects this activity, which sets
     * presenter through its injected setter; until then presenter is null, hence the safe calls.
     */
    override fun assignDependencies() {
        getMumoApp().applicationComponent
            .plus(
                CompatPlayerActivityModule(
                    this
                )
            ).inject(this)
    }


    override fun attachViewToPresenter() {
        // firstStart comes from MvpActivity, and the presenter sends the initial state only when
        // it is true.
        presenter?.onAttachView(this, firstStart)
    }

    /**
     * Shows the cached user key and keeps the loading container hidden.
     */
    override fun setInitialState(options: ParcelOptions) {
        userNameTextView.text = options.userKey
        container.visibility = View.GONE
    }

    override fun showDoingLogoutState() {
        container.visibility = View.VISIBLE
        val loadingFragment = LoadingFragment.newInstance(getString(R.string.logout_message))
        // Both buttons are disabled so that neither a second logout nor a help email can start
        // while logout runs.
        helpButton.isEnabled = false
        logoutButton.isEnabled = false
        replaceFragment(R.id.container, loadingFragment, LOADING_FRAGMENT_TAG)
    }

    override fun showLoggedOutState() {
        // Playback stops before sign-in opens, and CLEAR_TASK with NEW_TASK drops this task's
        // activities so Back cannot return to the logged-in screens.
        stopService(Intent(this, StationPlayerService::class.java))
        val intent = intentFor<SignInActivity>()
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun showLogoutErrorState() {
        // Undoes showDoingLogoutState step for step: it hides the container, removes the loading
        // fragment and re-enables both buttons.
        container.visibility = View.GONE
        removeFragmentByTag(LOADING_FRAGMENT_TAG)
        helpButton.isEnabled = true
        logoutButton.isEnabled = true
        snackbar(R.string.message_error_generic)
    }

    override fun showPushMessage(message: String) {
        // Push messages are suppressed while the logout loading fragment is shown.
        if (!containsFragmentByTag(LOADING_FRAGMENT_TAG)) {
            topSnackbar(message)
        }
    }

    override fun onBackPressed() {
        // Back and the toolbar home arrow both finish through finishAfterTransition, so any return
        // transition runs.
        ActivityCompat.finishAfterTransition(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                ActivityCompat.finishAfterTransition(this)
                return true
            }
        }
        // Other menu items are reported as not handled.
        return false
    }

    override fun clearDiskImagesCache() {
        // Glide requires disk cache clearing off the main thread, which is why the presenter calls
        // this from an IO thread.
        Glide.get(applicationContext).clearDiskCache()
    }

    override fun clearMemoryImagesCache() {
        // Glide's clearMemory must run on the main thread, and the presenter calls it after
        // switching back to that thread.
        Glide.get(applicationContext).clearMemory()
    }

    companion object {
        /**
         * Tag shared by the add, the removal and the presence check of the loading fragment.
         */
        const val LOADING_FRAGMENT_TAG = "fragment_tag"
    }
}

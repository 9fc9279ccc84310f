/*
 * Runs the TV options screen: it shows the user's key and profile art, and offers help, logout,
 * close-app and terms actions. Decisions go to the injected OptionsPresenter, which reports back
 * through the OptionsView callbacks. A logout moves through showDoingLogoutState and then either
 * showLoggedOutState or showLogoutErrorState. The loading fragment's tag is the shared marker for
 * a logout in progress, and push messages are hidden while it is present.
 */
package fm.mumo.music.android.screens.tv.options

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import fm.mumo.music.R
import fm.mumo.music.android.background.StationPlayerService
import fm.mumo.music.android.parcelables.ParcelOptions
import fm.mumo.music.android.screens.commons.LoadingFragment
import fm.mumo.music.android.screens.mvp.MvpActivity
import fm.mumo.music.android.screens.options.OptionsPresenter
import fm.mumo.music.android.screens.options.OptionsView
import fm.mumo.music.android.screens.tv.help.HelpTVActivity
import fm.mumo.music.android.screens.tv.splash.SplashActivity
import fm.mumo.music.android.screens.widgets.GenericTVDialog
import fm.mumo.music.injection.CompatPlayerActivityModule
import fm.mumo.music.utils.extensions.containsFragmentByTag
import fm.mumo.music.utils.extensions.getMumoApp
import fm.mumo.music.utils.extensions.openBrowser
import fm.mumo.music.utils.extensions.removeFragmentByTag
import fm.mumo.music.utils.extensions.replaceFragment
import fm.mumo.music.utils.extensions.snackbar
import fm.mumo.music.utils.extensions.topSnackbar
import fm.mumo.music.utils.extensions.weeklyCached
import javax.inject.Inject
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.setImage

class OptionsActivity : MvpActivity<OptionsPresenter>(), OptionsView {
    /**
     * These views are looked up lazily on first access, so they must not be touched before
     * setContentView runs in onCreate.
     */
    private val userNameTextView by lazy { findViewById<View>(R.id.user_name_text) as TextView }
    private val phoneTextView by lazy { findViewById<View>(R.id.user_phone_text) as TextView }
    private val helpButton by lazy { findViewById<View>(R.id.help_button) as Button }
    private val logoutButton by lazy { findViewById<View>(R.id.logout_button) as Button }
    /**
     * Set by injection in assignDependencies; because it is nullable, every presenter call uses ?.
     * and is skipped if injection has not happened.
     */
    @set:Inject override var presenter: OptionsPresenter? = null

    companion object {
        /**
         * The same tag is used to add the loading overlay, remove it and check whether it is
         * present.
         */
        const val LOADING_FRAGMENT_TAG = "fragment_tag"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv_options)
        setupBackButton()
        setupLinks()
        setupMainButtons()
    }

    private fun setupMainButtons() {
        helpButton.setOnClickListener { startActivity(Intent(this@OptionsActivity, HelpTVActivity::class.java)) }
        logoutButton.setOnClickListener { showDialogLogout() }
        // Posting waits until the view is attached, so the request works and D-pad focus starts on
        // the logout button.
        logoutButton.post { logoutButton.requestFocus() }
        findViewById<View>(R.id.close_app_button).setOnClickListener { showDialogCloseApp() }
    }

    private fun showDialogLogout() {
        val dialog = GenericTVDialog(this)
        dialog.message = R.string.logout_message_tv
        dialog.icon = R.drawable.logout_icon
        // Logout starts only after the user confirms; the dialog is dismissed before the presenter
        // is told.
        dialog.buttonOkAction = { dialog ->
            dialog.dismiss()
            presenter?.onClickLogout()
        }
        dialog.show()
    }

    private fun showDialogCloseApp() {
        val dialog = GenericTVDialog(this)
        dialog.message = R.string.confirm_close_app
        dialog.icon = R.drawable.logout_icon
        // The presenter is notified before finishAffinity finishes this activity and the ones
        // below it in the task.
        dialog.buttonOkAction = { dialog ->
            presenter?.onClickCloseApp()
            dialog.dismiss()
            finishAffinity()
        }
        dialog.show()
    }

    private fun setupBackButton() {
        findViewById<View>(R.id.back_button).setOnClickListener { onBackPressed() }
    }

    private fun setupLinks() {
        findViewById<View>(R.id.terms_text).setOnClickListener { openBrowser("http://music-app.example/termos-de-uso", "Termos de uso") }
    }

    override fun assignDependencies() { getMumoApp().applicationComponent.plus(CompatPlayerActivityModule(this)).inject(this) }

    override fun attachViewToPresenter() {
        presenter?.onAttachView(this, firstStart)
    }

    /**
     * If there is no art path, the bundled logo is shown; otherwise Glide loads the image through
     * the weeklyCached extension.
     */
    override fun setInitialState(options: ParcelOptions) {
        userNameTextView.text = options.userKey
        val artPath = options.artPath

        val carrierImage = findViewById<ImageView>(R.id.profile_image)
        if (artPath == null) carrierImage.setImage(resources.getDrawable(R.drawable.logo_mumo, theme))
        else Glide.with(this).load(artPath).weeklyCached().into(carrierImage)
    }

    /**
     * Both buttons are disabled so that help or a second logout cannot start while the loading
     * fragment fills the container.
     */
    override fun showDoingLogoutState() {
        val fragment = LoadingFragment.newInstance(getString(R.string.logout_message))
        helpButton.isEnabled = false
        logoutButton.isEnabled = false
        replaceFragment(R.id.container, fragment, LOADING_FRAGMENT_TAG)
    }

    /**
     * Playback is stopped first. NEW_TASK with CLEAR_TASK then starts the splash screen in a fresh
     * task and drops the existing back stack, including this screen.
     */
    override fun showLoggedOutState() {
        stopService(Intent(this, StationPlayerService::class.java))
        val intent = intentFor<SplashActivity>()
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Undoes showDoingLogoutState by removing the overlay and re-enabling the buttons, then shows
     * a generic error.
     */
    override fun showLogoutErrorState() {
        removeFragmentByTag(LOADING_FRAGMENT_TAG)
        helpButton.isEnabled = true
        logoutButton.isEnabled = true
        snackbar(R.string.message_error_generic)
    }

    override fun showPushMessage(message: String) {
        // While logout is in progress, the loading fragment exists and the message is dropped.
        if (!containsFragmentByTag(LOADING_FRAGMENT_TAG))
            topSnackbar(message)
    }

    override fun clearDiskImagesCache() {
        // Clears Glide's disk cache for the whole app context, not just this screen.
        Glide.get(applicationContext).clearDiskCache()
    }

    override fun clearMemoryImagesCache() {
        Glide.get(applicationContext).clearMemory()
    }
}

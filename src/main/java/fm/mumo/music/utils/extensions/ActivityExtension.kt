/*
 * Extension functions that give activities short calls for snackbars, toolbar and status bar
 * setup, hiding the soft keyboard, system bar visibility, fragment transactions, the application
 * object and the fine location permission. The snackbar helpers and the WindowInsets-based bar
 * helpers first resolve the root content view and do nothing when it is null. Every fragment
 * helper goes through inTransaction, which builds one transaction from a lambda and commits it.
 * The hide helpers turn off decor fitting, and showSystemUI is the only one that turns it back on.
 */
package fm.mumo.music.utils.extensions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.google.android.material.snackbar.Snackbar

import fm.mumo.music.MumoApplication
import fm.mumo.music.R
import fm.mumo.music.android.screens.widgets.InputSearchView
import fm.mumo.music.infra.persistence.AppCache

import org.jetbrains.anko.contentView

/**
 * Forwards to the View snackbar extension; only this overload passes showActionDismiss through.
 */
fun Activity.snackbar(@StringRes message: Int, duration: Int = Snackbar.LENGTH_SHORT, showActionDismiss: Boolean = false) {
    contentView?.snackbar(message, duration, showActionDismiss)
}

/**
 * Top snackbars default to LENGTH_LONG, while the bottom ones default to LENGTH_SHORT.
 */
fun Activity.topSnackbar(@StringRes message: Int, duration: Int = Snackbar.LENGTH_LONG) {
    contentView?.topSnackbar(message, duration)
}

fun Activity.topSnackbar(message: CharSequence, duration: Int = Snackbar.LENGTH_LONG) {
    contentView?.topSnackbar(message, duration)
}

fun Activity.snackbar(message: CharSequence, duration: Int = Snackbar.LENGTH_SHORT) {
    contentView?.snackbar(message, duration)
}

/**
 * With one argument, setDisplayOptions replaces all display options with these three flags.
 * hideTitle runs afterwards, so when both are true the title ends up hidden.
 */
fun AppCompatActivity.setToolbar(toolbar: Toolbar, showHome: Boolean = false, hideTitle: Boolean = false) {
    setSupportActionBar(toolbar)

    if (showHome)
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME or ActionBar.DISPLAY_HOME_AS_UP or ActionBar.DISPLAY_SHOW_TITLE)

    if (hideTitle)
        supportActionBar?.setDisplayShowTitleEnabled(false)
}

fun AppCompatActivity.setStatusBar() {

    // Only runs when AppCache.hasTheme is false; otherwise the status bar colour and icon style
    // are left as they are.
    if (!AppCache.hasTheme) {

        window.statusBarColor = ContextCompat.getColor(this, R.color.status_bar)

        // The day lambda sets the light status bar flag for dark icons on a light bar, and the
        // night lambda changes nothing.
        dayNightExecute(
            day = {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }, night = {

            })

    }

}

fun AppCompatActivity.hideKeyboard() {

    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val view = contentView
    imm.hideSoftInputFromWindow(view?.windowToken, 0)

}

fun AppCompatActivity.hideKeyboardAndClearFocus(editText: EditText) {

    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val view = contentView
    imm.hideSoftInputFromWindow(view?.windowToken, 0)

    editText.clearFocus()

}

/**
 * Same steps as the EditText overload, applied to the search widget.
 */
fun AppCompatActivity.hideKeyboardAndClearFocus(inputSearchView: InputSearchView) {

    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val view = contentView
    imm.hideSoftInputFromWindow(view?.windowToken, 0)

    inputSearchView.clearFocus()

}

fun Activity.hideSystemStatusUI() {
    val v: View = contentView ?: return

    // Lets content draw behind the system bars. With the swipe behaviour, a swipe from the edge
    // shows the bars for a short time, and then they hide again.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    val controller = WindowInsetsControllerCompat(window, v)
    controller.hide(WindowInsetsCompat.Type.statusBars())
    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
}

/**
 * Unlike the other hide helpers, this one leaves systemBarsBehavior unchanged.
 */
fun Activity.hideSystemNavigationUI() {
    val v: View = contentView ?: return

    WindowCompat.setDecorFitsSystemWindows(window, false)
    WindowInsetsControllerCompat(window, v).hide(WindowInsetsCompat.Type.navigationBars())
}

fun Activity.showSystemUI() {
    val v: View = contentView ?: return

    // Content is again laid out inside the bars, undoing the hide helpers.
    WindowCompat.setDecorFitsSystemWindows(window, true)
    val uiOpts = WindowInsetsCompat.Type.statusBars() or
            WindowInsetsCompat.Type.navigationBars()
    WindowInsetsControllerCompat(window, v).show(uiOpts)
}

fun Activity.hideSystemUI() {
    val v: View = contentView ?: return
    WindowCompat.setDecorFitsSystemWindows(window, false)
    val controller = WindowInsetsControllerCompat(window, v)
    val uiOpts = WindowInsetsCompat.Type.statusBars() or
            WindowInsetsCompat.Type.navigationBars()
    controller.hide(uiOpts)
    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
}

fun Activity.hideNavigationBar() {
    // Assigning systemUiVisibility replaces every flag set before, including the light status bar
    // flag from setStatusBar, with just these two.
    window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN
}

internal fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {

    val fragmentTransaction = beginTransaction()

    // commit schedules the transaction to run later on the main thread rather than running it at
    // once.
    fragmentTransaction.func().commit()

}

/**
 * SHOW_IMPLICIT asks for the keyboard as a hint; the ?. call does nothing when the service lookup
 * gives null.
 */
internal fun EditText.showKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun AppCompatActivity.addFragment(fragment: Fragment, @IdRes frameId: Int) {
    supportFragmentManager.inTransaction { add(frameId, fragment) }
}

fun AppCompatActivity.containsFragmentByTag(tag: String): Boolean {

    return supportFragmentManager.findFragmentByTag(tag) != null

}

fun AppCompatActivity.removeFragment(fragment: Fragment) {
    supportFragmentManager.inTransaction { remove(fragment) }
}

fun AppCompatActivity.removeFragmentByTag(tag: String) {
    // When no fragment has this tag, nothing is committed.
    supportFragmentManager.findFragmentByTag(tag)?.let {
        supportFragmentManager.inTransaction { remove(it) }
    }
}

fun AppCompatActivity.replaceFragment(@IdRes frameId: Int, fragment: Fragment, tag: String) {

    // Skips the transaction once the activity is finishing. Any exception from the commit, such as
    // committing after state is saved, is printed instead of thrown.
    if (isFinishing)
        return

    try {
        supportFragmentManager.inTransaction {
            replace(frameId, fragment, tag)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

/**
 * The cast throws ClassCastException if the application is not a MumoApplication.
 */
val Activity.mumoApp: MumoApplication
    get() = application as MumoApplication

/**
 * The JVM name is changed so that it does not clash with the mumoApp getter, which has the same
 * JVM signature.
 */
@JvmName("mumoAppOf") fun Activity.getMumoApp() = mumoApp

fun Activity.locationPermissionIsAllowed(): Boolean =
    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

/**
 * Returns true only when the permission is not granted and, from Android M on, no rationale should
 * be shown. Before M, any denial counts. For example, denied with rationale true gives false.
 */
fun Activity.isLocationPermissionDoNotAskAgainChecked(): Boolean {
    val isAllowed = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val shouldShowRequestRationale = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)

        if (!isAllowed && !shouldShowRequestRationale) {
            return true
        }
    } else {
        if (!isAllowed)
            return true
    }

    return false
}

/**
 * The result arrives in the activity's onRequestPermissionsResult with requestCod as the request
 * code.
 */
fun Activity.requestPermissionLocation(requestCod: Int) {
    ActivityCompat.requestPermissions(
        this,
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
        requestCod
    )
}

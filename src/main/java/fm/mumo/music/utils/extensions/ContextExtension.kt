/*
 * Groups Context helpers for UI-mode branching, toasts, theme colors, dp conversion, starting
 * activities, email, browser and store intents, a span-preserving formatter, and network and
 * location-permission checks. The helpers are independent except along a few call paths. Both
 * short spanFormat overloads pass the default locale to the three-argument version. sendHelpEmail
 * builds a diagnostic body and hands it to sendEmail. openBrowser uses isTv to choose between the
 * in-app WebViewActivity and a system view intent. The permission helpers need an Activity
 * receiver and throw a plain Exception for any other Context.
 */
package fm.mumo.music.utils.extensions

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.widget.Toast

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.Dimension
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import de.cketti.mailto.EmailIntentBuilder

import fm.mumo.music.R
import fm.mumo.music.android.screens.tv.webview.WebViewActivity
import fm.mumo.music.infra.persistence.AppCache

import java.util.Locale
import java.util.regex.Pattern

import org.jetbrains.anko.connectivityManager
import org.jetbrains.anko.uiModeManager
import org.jetbrains.anko.internals.AnkoInternals

inline fun Context.dayNightExecute(crossinline day: () -> Unit, crossinline night: () -> Unit) {
    // Masking with the night mask keeps only the night bits of uiMode; the when has no else, so a
    // null result or any unlisted value runs neither lambda.
    val uiMode = resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
    when (uiMode) {
        Configuration.UI_MODE_NIGHT_YES -> night()
        Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_UNDEFINED -> day()
    }
}
inline fun Context.toast(@StringRes message: Int) {
    (Toast.makeText(this, message, Toast.LENGTH_LONG)).apply {
        // Places the toast at the top with a 100 pixel downward offset instead of the default
        // bottom position.
        setGravity(Gravity.TOP, 0, 100)
        show()
    }
}
fun Context.toast(message: CharSequence) {
    (Toast.makeText(this, message, Toast.LENGTH_LONG)).apply {
        setGravity(Gravity.TOP, 0, 100)
        show()
    }
}

fun Context.getAttrColor(@AttrRes idRes: Int, @ColorRes defaultValue: Int = R.color.now_playing_status): Int {
    // The single requested attribute sits at index 0; the default color resource is used when the
    // theme does not define it, and the TypedArray is recycled inside also so the color is still
    // returned.
    val ty = this.obtainStyledAttributes(TypedValue().data, intArrayOf(idRes))
    return ty.getColor(0, ContextCompat.getColor(this, defaultValue)).also {
        ty.recycle()
    }
}
@Px
fun Context.dpToPx(@Dimension(unit = Dimension.DP) dp: Int) = dp * (resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())
@ColorInt
fun Context.getColorFromAttr(@AttrRes attrColor: Int, typedValue: TypedValue = TypedValue(), resolveRefs: Boolean = true): Int {
    // With resolveRefs true the attribute is followed through references to its final value; data
    // holds a usable color int only when that value is a color, and passing a TypedValue lets
    // callers reuse one.
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    return typedValue.data
}

inline fun <reified T : Activity> Context.startActivityAndClearAll(vararg params: Pair<String, Any?>) {
    // Anko turns the pairs into intent extras; NEW_TASK plus CLEAR_TASK removes the existing task
    // so T becomes its root, and NEW_TASK also lets non-Activity contexts start it.
    AnkoInternals.createIntent(this, T::class.java, params).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(this)
    }
}

inline fun Context.executeForTVOrMobile(tv: (Context) -> Unit, mobile: (Context) -> Unit) {
    if(this.isTv()) tv(this) else mobile(this)
}

fun Context.isTv(): Boolean {
    return uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
}

fun Context.getPlatform(): String {
    return if(isTv()) "tv" else "mobile"
}

fun Context.sendEmail(mailTo: String, subject: String  = "", body: String = "") = EmailIntentBuilder.from(this)
    .to(mailTo.replaceFirst(Regex("mailto:"), "")).subject(subject).body(body).start()

fun Context.spanFormat(format: CharSequence, vararg args: Any): SpannedString {
    return spanFormat(Locale.getDefault(), format, *args)
}

fun Context.spanFormat(format: Int, vararg args: Any): SpannedString {
    return spanFormat(Locale.getDefault(), getText(format), *args)
}

// Works like String.format, but keeps the spans of the format and of Spanned arguments used with %s.
fun Context.spanFormat(locale: Locale, format: CharSequence, vararg args: Any): SpannedString {
    // Group 1 is an explicit n$ index, < for the previous argument, or empty; group 2 holds flags,
    // width and precision; group 3 is the conversion, with t or T always taking a second letter.
    val specPattern = Pattern.compile("%([0-9]+\\$|<?)([^a-zA-z%]*)([[a-zA-Z%]&&[^tT]]|[tT][a-zA-Z])")
    val result = SpannableStringBuilder(format)
    var arg = 0
    var pos = 0
    while(pos < result.length) {
        val spec = specPattern.matcher(result)
        // Searching from pos means substituted text is never scanned again, so a % inside an
        // argument is not treated as a specifier.
        if(!spec.find(pos)) break
        val spanStart = spec.start()
        val spanEnd = spec.end()
        val index = spec.group(1)
        val flags = spec.group(2)
        val specifier = spec.group(3)
        var substitute: CharSequence
        when (specifier) {
            "%" -> substitute = "%"
            "n" -> substitute = "\n"
            else -> {
                val currentArg: Int
                // An empty index takes the next sequential argument, < reuses the last one, and an
                // explicit index is 1-based: %2$s strips the $ from 2$ and reads args[1].
                if(index == "") {
                    currentArg = arg++
                } else if(index == "<") {
                    currentArg = arg - 1
                } else {
                    currentArg = index.substring(0, index.length - 1).toInt() - 1
                }
                val value = args[currentArg]
                // A Spanned value for %s is inserted as-is so its spans survive; any flags on that
                // specifier are not applied.
                if(specifier == "s" && value is Spanned) {
                    substitute = value
                } else {
                    // Rebuilds a single specifier without the index part and formats only this
                    // value with the given locale.
                    val pattern = "%$flags$specifier"
                    substitute = String.format(locale, pattern, value)
                }
            }
        }
        // Replacing inside the builder keeps the spans of the surrounding format text; for Hi %s!
        // with Ann, the match 3..5 is replaced and pos becomes 3 + 3 = 6.
        result.replace(spanStart, spanEnd, substitute)
        pos = spanStart + substitute.length
    }
    return SpannedString(result)
}

fun Context.sendHelpEmail(): Boolean {
    // Device and account details are appended below a separator in the help email body, with lines
    // joined by <br> tags.
    val androidVersion = "${Build.VERSION.RELEASE} - api ${Build.VERSION.SDK_INT}"
    val deviceModel = "${Build.MANUFACTURER} - ${Build.MODEL}"
    val userKey = AppCache.userKey

    val bodyEmail = "Escreva sua mensagem aqui ..." +
            "<br><br>--------<br><br>" +
            "App version: 2.12.1 (806)" +
            "<br>OS: Android" +
            "<br>OS version: $androidVersion" +
            "<br>Device model: $deviceModel" +
            "<br>Account: $userKey"
    // The mailto: prefix is stripped by sendEmail before the address is used.
    return sendEmail("mailto:support@app.example", getString(R.string.help_email_subject), bodyEmail)
}

fun Context.openRedeemCouponMumo() {
    openBrowser("http://redeem.app.example", "Resgatar Cupom")
}

fun Context.openBrowser(url: String, title: String? = null) {
    val urlFixed = if(!url.startsWith("http://") && !url.startsWith("https://")) "http://$url" else url
    if (isTv()) {
        // On TV the page opens in WebViewActivity, with the URL and title passed under url_key and
        // title_key.
        val intent = Intent(this, WebViewActivity::class.java).apply {
            putExtra("url_key", urlFixed)
            putExtra("title_key", title)
        }
        startActivity(intent)
    } else {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlFixed))
        // Any exception from starting the view intent, such as no installed browser, is turned
        // into a toast rather than a crash.
        try {
            startActivity(intent)
        } catch (ex: Exception) {
            toast("Não foi possível abrir o navegador")
        }
    }
}

fun Context.isNetworkAvailable(): Boolean {
    // A null active network counts as disconnected.
    return connectivityManager.activeNetworkInfo?.isConnected == true
}

@Throws(PackageManager.NameNotFoundException::class)
fun Context.getPackageInfo(): PackageInfo {
    return packageManager.getPackageInfo(packageName, 0)
}
fun Context.appVersionName(): String {
    return try {
        // A NameNotFoundException yields an empty string instead of being propagated.
        getPackageInfo().versionName
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }
}
fun Context.appVersionCode(): Int {
    return try {
        // Falls back to 0 when the package info lookup fails.
        getPackageInfo().versionCode
    } catch (e: PackageManager.NameNotFoundException) {
        0
    }
}

fun Context.openPlayStore() {
    try {
        // The market URI needs a store app; without one, ActivityNotFoundException leads to a
        // short generic error toast.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (anfe: ActivityNotFoundException) {
        Toast.makeText(this, R.string.message_error_generic, Toast.LENGTH_SHORT).show()
    }
}

fun Context.gpsIsEnabled(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    var gpsEnabled = false
    try {
        // Stays false if the provider check throws.
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    return gpsEnabled
}

fun Context.locationPermissionIsAllowed(): Boolean {
    val perm = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
    return perm == PackageManager.PERMISSION_GRANTED
}

fun Context.requestPermissionLocation(requestCod: Int) {
    if(this is Activity) {
        // requestCod is the request code passed back to the Activity's permission result callback.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), requestCod)
    } else {
        throw Exception("Context must be Activity")
    }
}

fun Context.isLocationPermissionDoNotAskAgainChecked(): Boolean {
    if(this is Activity) {
        val hasAcceptedLocationPermission = (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        // Below Android M there is no rationale API, so the result is just whether the permission
        // is missing; from M on, it is true when the permission is missing and no rationale is to
        // be shown.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val showRequestPermissionRationale = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
            return !hasAcceptedLocationPermission && !showRequestPermissionRationale
        }
        return !hasAcceptedLocationPermission
    }
    throw Exception("Context must be Activity")
}

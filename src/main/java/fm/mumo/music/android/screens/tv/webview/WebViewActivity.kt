/*
 * Shows a web page with a title, both read from intent extras under URL_KEY and TITLE_KEY. The
 * values are read lazily on first use in onCreate, and any missing extra becomes an empty string.
 * The back button closes the screen and takes focus shortly after creation.
 */
package fm.mumo.music.android.screens.tv.webview

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import fm.mumo.music.R
import fm.mumo.music.android.screens.commons.BaseActivity
import fm.mumo.music.injection.ActivityTVModule
import fm.mumo.music.utils.extensions.getMumoApp
import fm.mumo.music.utils.extensions.hideKeyboardOnFocus

class WebViewActivity : BaseActivity() {
    private val url: String by lazy { getUrlFromIntent() }
    private val screenTitle: String by lazy { getTitleFromIntent() }
    private val titleText: TextView by lazy { findViewById<TextView>(R.id.title_text) }
    private val webView: WebView by lazy { findViewById<WebView>(R.id.webview) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv_webview)

        setupBackButton()

        titleText.text = screenTitle
        webView.loadUrl(url)
    }

    private fun getUrlFromIntent(): String {
        // An intent with no extras yields an empty URL rather than a crash; a missing key falls to
        // the same empty string through the null default.
        val extras = intent.extras ?: return ""
        return extras.getString(URL_KEY, null) ?: ""
    }

    private fun getTitleFromIntent(): String {
        val extras = intent.extras ?: return ""
        return extras.getString(TITLE_KEY, null) ?: ""
    }

    override fun assignDependencies() {
        getMumoApp().applicationComponent
            .plus(ActivityTVModule(this))
            .inject(this)
    }

    private fun setupBackButton() {
        findViewById<View>(R.id.back_button).apply {
            setOnClickListener { onBackPressed() }
            // Posted to the view's queue with a 250 ms delay instead of being requested at once
            // during onCreate.
            postDelayed({ requestFocus() }, 250)
            hideKeyboardOnFocus()
        }
    }

    /**
     * Keys that callers put in the launching intent.
     */
    companion object {
        const val TITLE_KEY = "title_key"
        const val URL_KEY = "url_key"
    }
}

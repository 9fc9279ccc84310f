/*
 * Activity-scoped subcomponent for the TV about, auth, help, splash and web view screens, built
 * from the application component with an ActivityTVModule wrapping the activity. Each screen class
 * needs its own inject overload, because Dagger injects members by the declared parameter type.
 */
package fm.mumo.music.injection

import android.app.Activity

import dagger.Subcomponent

import fm.mumo.music.android.screens.tv.about.AboutActivity
import fm.mumo.music.android.screens.tv.auth.LoginActivity
import fm.mumo.music.android.screens.tv.auth.PhoneAuthActivity
import fm.mumo.music.android.screens.tv.auth.SelectCarrierActivity
import fm.mumo.music.android.screens.tv.auth.SignInActivity
import fm.mumo.music.android.screens.tv.help.HelpTVActivity
import fm.mumo.music.android.screens.tv.splash.SplashActivity
import fm.mumo.music.android.screens.tv.webview.WebViewActivity
import fm.mumo.music.utils.extensions.mumoApp

@Subcomponent(modules = [ActivityTVModule::class])
@ActivityScope
interface ActivityTVComponent {
    fun inject(aboutTVActivity: AboutActivity)
    fun inject(loginTVActivity: LoginActivity)
    fun inject(phoneAuthTVActivity: PhoneAuthActivity)
    fun inject(selectCarrierTVActivity: SelectCarrierActivity)
    fun inject(signInTVActivity: SignInActivity)
    fun inject(helpTVTVActivity: HelpTVActivity)
    fun inject(splashTVActivity: SplashActivity)
    fun inject(webViewTVActivity: WebViewActivity)

    companion object {
        // Every call builds a fresh subcomponent and module, so scoped bindings are shared only
        // through the returned instance.
        fun init(activity: Activity): ActivityTVComponent {
            return activity.mumoApp.applicationComponent.plus(ActivityTVModule(activity))
        }
    }
}

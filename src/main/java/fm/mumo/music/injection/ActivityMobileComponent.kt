/*
 * Dagger subcomponent, scoped with ActivityScope, that injects the mobile splash, onboarding and
 * authentication screens, plus a plain Activity through the last overload. It extends the
 * application component, so its bindings combine ApplicationModule and DomainModule with an
 * ActivityMobileModule built around the activity.
 */
package fm.mumo.music.injection

import android.app.Activity

import dagger.Subcomponent

import fm.mumo.music.android.screens.auth.AuthPhoneNumberActivity
import fm.mumo.music.android.screens.auth.ConfirmPhoneNumberActivity
import fm.mumo.music.android.screens.auth.LoginActivity
import fm.mumo.music.android.screens.auth.ReAuthActivity
import fm.mumo.music.android.screens.auth.RedeemCouponActivity
import fm.mumo.music.android.screens.auth.SelectCarrierActivity
import fm.mumo.music.android.screens.auth.SignInActivity
import fm.mumo.music.android.screens.auth.TokenAuthActivity
import fm.mumo.music.android.screens.onboarding.OnboardingActivity
import fm.mumo.music.android.screens.splash.SplashActivity
import fm.mumo.music.utils.extensions.mumoApp

@Subcomponent(modules = [ActivityMobileModule::class])
@ActivityScope
interface ActivityMobileComponent {
    fun inject(splashActivity: SplashActivity)
    fun inject(onboardingActivity: OnboardingActivity)
    fun inject(tokenAuthActivity: TokenAuthActivity)
    fun inject(signInActivity: SignInActivity)
    fun inject(redeemCouponActivity: RedeemCouponActivity)
    fun inject(selectCarrierActivity: SelectCarrierActivity)
    fun inject(authPhoneNumberActivity: AuthPhoneNumberActivity)
    fun inject(confirmPhoneNumberActivity: ConfirmPhoneNumberActivity)
    fun inject(loginActivity: LoginActivity)
    fun inject(reAuthActivity: ReAuthActivity)
    fun inject(startActivity: Activity)

    companion object {
        // Each call makes a new subcomponent, so ActivityScope instances are shared only among
        // injections made through the returned object.
        fun init(activity: Activity): ActivityMobileComponent {
            return activity.mumoApp.applicationComponent.plus(
                ActivityMobileModule(
                    activity
                )
            )
        }
    }
}

/*
 * Activity-scoped subcomponent for the player-facing screens, including the mobile and TV home and
 * options screens, built on CompatPlayerActivityModule. Two overloads take same-named classes from
 * the TV package. They are written fully qualified so they do not clash with the imported mobile
 * classes.
 */
package fm.mumo.music.injection

import android.app.Activity

import dagger.Subcomponent

import fm.mumo.music.android.screens.home.HomeActivity
import fm.mumo.music.android.screens.locationSearch.LocationSearchActivity
import fm.mumo.music.android.screens.options.OptionsActivity
import fm.mumo.music.android.screens.playing.NowPlayingActivity
import fm.mumo.music.android.screens.radioSearch.RadioSearchActivity
import fm.mumo.music.utils.extensions.mumoApp

@Subcomponent(modules = [CompatPlayerActivityModule::class])
@ActivityScope
interface CompatPlayerActivityComponent {
    fun inject(homeActivity: HomeActivity)
    fun inject(tvHomeActivity: fm.mumo.music.android.screens.tv.home.HomeActivity)
    fun inject(optionsActivity: OptionsActivity)
    fun inject(locationSearchActivity: LocationSearchActivity)
    fun inject(nowPlayingActivity: NowPlayingActivity)
    fun inject(radioSearchActivity: RadioSearchActivity)
    fun inject(optionsTvActivity: fm.mumo.music.android.screens.tv.options.OptionsActivity)

    companion object {
        // Wraps the activity in a new module, so each call yields an independent subcomponent with
        // its own scoped instances.
        fun init(activity: Activity): CompatPlayerActivityComponent {
            return activity.mumoApp.applicationComponent.plus(
                CompatPlayerActivityModule(
                    activity
                )
            )
        }
    }
}

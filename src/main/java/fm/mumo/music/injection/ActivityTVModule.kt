package fm.mumo.music.injection

import android.app.Activity

import dagger.Module
import dagger.Provides

/**
 * Activity-level bindings for TV screens.
 */
@Module
class ActivityTVModule(val activity: Activity) {
    @Provides fun provideActivity(): Activity = activity
}

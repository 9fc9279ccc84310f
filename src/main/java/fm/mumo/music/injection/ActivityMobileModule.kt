/*
 * Hands the Activity given at construction to the dependency graph, so anything injecting Activity
 * receives that same instance.
 */
package fm.mumo.music.injection

import android.app.Activity

import dagger.Module
import dagger.Provides

/**
 * Activity-level bindings for mobile screens.
 */
@Module
class ActivityMobileModule(val activity: Activity) {
    @Provides fun provideActivity(): Activity = activity
}

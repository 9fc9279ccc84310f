/*
 * Binds the wrapped activity, and once per activity scope, a ComponentName that points at
 * StationPlayerService and is built from that activity.
 */
package fm.mumo.music.injection

import android.app.Activity
import android.content.ComponentName

import dagger.Module
import dagger.Provides

import fm.mumo.music.android.background.StationPlayerService

@Module
class CompatPlayerActivityModule(val activity: Activity) {
    @Provides
    @ActivityScope
    fun provideComponentName(activity: Activity): ComponentName = ComponentName(
        activity,
        StationPlayerService::class.java
    )

    @Provides fun provideActivity(): Activity = activity
}

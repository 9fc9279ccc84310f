/*
 * Exposes the Application as the Context, along with the system services obtained from it. These
 * bindings are unscoped, so each request calls the matching getter again.
 */
package fm.mumo.music.injection

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.media.AudioManager
import android.telephony.TelephonyManager

import dagger.Module
import dagger.Provides

import org.jetbrains.anko.audioManager
import org.jetbrains.anko.telephonyManager

@Module
class ApplicationModule(val application: Application) {

    /**
     * Context requests resolve to the Application itself rather than to an activity, so the
     * injected value is not tied to any screen.
     */
    @Provides fun provideContext(): Context = application

    @Provides fun provideAudioManager(): AudioManager = application.audioManager

    @Provides fun provideContentResolver(): ContentResolver = application.contentResolver

    @Provides fun provideTelephonyManager(): TelephonyManager = application.telephonyManager
}

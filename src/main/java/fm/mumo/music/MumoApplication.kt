/*
 * Starts the app process: on first use it builds the Dagger ApplicationComponent from an
 * ApplicationModule bound to this Application and a DomainModule. onCreate then switches to the TV
 * splash theme on television devices and initialises Facebook app events, Kotpref storage,
 * Crashlytics collection, Fuel (with the component) and Survicate.
 */
package fm.mumo.music

import android.app.Application
import android.content.res.Configuration

import com.chibatching.kotpref.Kotpref
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.survicate.surveys.Survicate

import fm.mumo.music.infra.api.FuelInitializer
import fm.mumo.music.injection.ApplicationComponent
import fm.mumo.music.injection.ApplicationModule
import fm.mumo.music.injection.DaggerApplicationComponent
import fm.mumo.music.injection.DomainModule

import org.jetbrains.anko.uiModeManager

class MumoApplication : Application() {
  /**
   * Built lazily on first access; FuelInitializer.init in onCreate at the latest forces creation,
   * and every later reader gets the same instance.
   */
  val applicationComponent: ApplicationComponent by lazy {
    DaggerApplicationComponent.builder()
        .applicationModule(ApplicationModule(this))
        .domainModule(DomainModule())
        .build()
  }

  override fun onCreate() {
    // The TV splash theme is set before super.onCreate, and only when the UI mode type is
    // television; other devices keep the manifest theme.
    if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
      setTheme(R.style.AppTheme_TV_Splash)
    }
    super.onCreate()
    AppEventsLogger.activateApp(this)
    Kotpref.init(this)
    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    FuelInitializer()
        .init(applicationComponent)
    Survicate.init(this)
  }
}

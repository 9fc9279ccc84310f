/*
 * Wraps ApplicationModule.provideTelephonyManager() as a Dagger Factory; each get() delegates to
 * the module, and this class keeps no instance of its own.
 */
package fm.mumo.music.injection;

import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideTelephonyManagerFactory
    implements Factory<TelephonyManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTelephonyManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TelephonyManager get() {
    return provideTelephonyManager(module);
  }

  public static ApplicationModule_ProvideTelephonyManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideTelephonyManagerFactory(module);
  }

  public static TelephonyManager provideTelephonyManager(ApplicationModule instance) {
    // A null TelephonyManager from the module is rejected here with NullPointerException, so the
    // failure appears during injection.
    return Preconditions.checkNotNullFromProvides(instance.provideTelephonyManager());
  }
}

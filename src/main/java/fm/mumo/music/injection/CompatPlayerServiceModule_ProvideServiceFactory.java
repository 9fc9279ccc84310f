/*
 * Exposes the Service held by CompatPlayerServiceModule as a Dagger Factory. It is the root that
 * the cancel intent, content intent and media session factories reach through their Service
 * providers.
 */
package fm.mumo.music.injection;

import android.app.Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompatPlayerServiceModule_ProvideServiceFactory
    implements Factory<Service> {
  private final CompatPlayerServiceModule module;

  public CompatPlayerServiceModule_ProvideServiceFactory(CompatPlayerServiceModule module) {
    this.module = module;
  }

  @Override
  public Service get() {
    return provideService(module);
  }

  public static CompatPlayerServiceModule_ProvideServiceFactory create(
      CompatPlayerServiceModule module) {
    return new CompatPlayerServiceModule_ProvideServiceFactory(module);
  }

  public static Service provideService(CompatPlayerServiceModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so bindings
    // built from the Service fail at injection instead.
    return Preconditions.checkNotNullFromProvides(instance.provideService());
  }
}

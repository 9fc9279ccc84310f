/*
 * Builds the content PendingIntent from the current Service by delegating to
 * CompatPlayerServiceModule.provideContentIntent(). Each get() fetches the Service, then asks the
 * module, and keeps nothing.
 */
package fm.mumo.music.injection;

import android.app.PendingIntent;
import android.app.Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompatPlayerServiceModule_ProvideContentIntentFactory
    implements Factory<PendingIntent> {
  private final CompatPlayerServiceModule module;

  private final Provider<Service> serviceProvider;

  public CompatPlayerServiceModule_ProvideContentIntentFactory(CompatPlayerServiceModule module,
      Provider<Service> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PendingIntent get() {
    // Because the Service comes from a provider, each call uses whatever Service that provider
    // currently returns.
    return provideContentIntent(module, serviceProvider.get());
  }

  public static CompatPlayerServiceModule_ProvideContentIntentFactory create(
      CompatPlayerServiceModule module, Provider<Service> serviceProvider) {
    return new CompatPlayerServiceModule_ProvideContentIntentFactory(module, serviceProvider);
  }

  public static PendingIntent provideContentIntent(CompatPlayerServiceModule instance,
      Service service) {
    // A null intent from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideContentIntent(service));
  }
}

/*
 * Builds the PendingIntent that the module's provideCancelIntent() creates from a Service. get()
 * first pulls the Service from serviceProvider, then passes it to the module; nothing is cached,
 * so each call asks the module again.
 */
package fm.mumo.music.injection;

import android.app.PendingIntent;
import android.app.Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompatPlayerServiceModule_ProvideCancelIntentFactory
    implements Factory<PendingIntent> {
  private final CompatPlayerServiceModule module;

  private final Provider<Service> serviceProvider;

  public CompatPlayerServiceModule_ProvideCancelIntentFactory(CompatPlayerServiceModule module,
      Provider<Service> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PendingIntent get() {
    // The Service must already be available from serviceProvider when get() runs, because the
    // cancel intent is built from it.
    return provideCancelIntent(module, serviceProvider.get());
  }

  public static CompatPlayerServiceModule_ProvideCancelIntentFactory create(
      CompatPlayerServiceModule module, Provider<Service> serviceProvider) {
    return new CompatPlayerServiceModule_ProvideCancelIntentFactory(module, serviceProvider);
  }

  public static PendingIntent provideCancelIntent(CompatPlayerServiceModule instance,
      Service service) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCancelIntent(service));
  }
}

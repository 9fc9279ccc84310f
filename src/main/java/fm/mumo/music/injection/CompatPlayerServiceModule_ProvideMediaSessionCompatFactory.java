/*
 * Produces the MediaSessionCompat by giving CompatPlayerServiceModule.provideMediaSessionCompat()
 * the current Service and the content PendingIntent. Several other bindings take a
 * MediaSessionCompat through providers: the controller factory, CompatSessionFacade_Factory and
 * the session facade factory. What they share therefore depends on how the graph scopes this
 * binding, since get() itself builds fresh each time.
 */
package fm.mumo.music.injection;

import android.app.PendingIntent;
import android.app.Service;
import android.support.v4.media.session.MediaSessionCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompatPlayerServiceModule_ProvideMediaSessionCompatFactory
    implements Factory<MediaSessionCompat> {
  private final CompatPlayerServiceModule module;

  /**
   * Supplies the Service passed to the module when the session is created.
   */
  private final Provider<Service> serviceProvider;

  /**
   * Supplies the content intent handed to the module alongside the Service.
   */
  private final Provider<PendingIntent> contentIntentProvider;

  public CompatPlayerServiceModule_ProvideMediaSessionCompatFactory(
      CompatPlayerServiceModule module, Provider<Service> serviceProvider,
      Provider<PendingIntent> contentIntentProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.contentIntentProvider = contentIntentProvider;
  }

  @Override
  public MediaSessionCompat get() {
    // The Service is resolved before the content intent.
    return provideMediaSessionCompat(module, serviceProvider.get(), contentIntentProvider.get());
  }

  public static CompatPlayerServiceModule_ProvideMediaSessionCompatFactory create(
      CompatPlayerServiceModule module, Provider<Service> serviceProvider,
      Provider<PendingIntent> contentIntentProvider) {
    return new CompatPlayerServiceModule_ProvideMediaSessionCompatFactory(module, serviceProvider, contentIntentProvider);
  }

  public static MediaSessionCompat provideMediaSessionCompat(CompatPlayerServiceModule instance,
      Service service, PendingIntent contentIntent) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaSessionCompat(service, contentIntent));
  }
}

/*
 * Obtains a CompatSessionFacade through CompatPlayerServiceModule.provideCompatSessionFacade(),
 * feeding it a MediaSessionCompat and a PendingIntent taken from their providers. Unlike
 * CompatSessionFacade_Factory, which calls the facade's constructor directly, this path lets the
 * module decide what object to return. Each get() asks both providers and the module again.
 */
package fm.mumo.music.injection;

import android.app.PendingIntent;
import android.support.v4.media.session.MediaSessionCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.infra.player.session.CompatSessionFacade;

import javax.inject.Provider;

public final class CompatPlayerServiceModule_ProvideCompatSessionFacadeFactory
    implements Factory<CompatSessionFacade> {
  private final CompatPlayerServiceModule module;

  /**
   * Source of the media session handed to the module on each get().
   */
  private final Provider<MediaSessionCompat> mediaSessionCompatProvider;

  /**
   * Source of the PendingIntent passed with the session; what it points to is set by whatever
   * binding supplies it.
   */
  private final Provider<PendingIntent> pendingIntentProvider;

  public CompatPlayerServiceModule_ProvideCompatSessionFacadeFactory(
      CompatPlayerServiceModule module,
      Provider<MediaSessionCompat> mediaSessionCompatProvider,
      Provider<PendingIntent> pendingIntentProvider) {
    this.module = module;
    this.mediaSessionCompatProvider = mediaSessionCompatProvider;
    this.pendingIntentProvider = pendingIntentProvider;
  }

  @Override
  public CompatSessionFacade get() {
    // The session provider is asked before the intent provider, so any side effects of building
    // the session occur first.
    return provideCompatSessionFacade(module, mediaSessionCompatProvider.get(), pendingIntentProvider.get());
  }

  public static CompatPlayerServiceModule_ProvideCompatSessionFacadeFactory create(
      CompatPlayerServiceModule module,
      Provider<MediaSessionCompat> mediaSessionCompatProvider,
      Provider<PendingIntent> pendingIntentProvider) {
    return new CompatPlayerServiceModule_ProvideCompatSessionFacadeFactory(module, mediaSessionCompatProvider, pendingIntentProvider);
  }

  public static CompatSessionFacade provideCompatSessionFacade(
      CompatPlayerServiceModule instance, MediaSessionCompat mediaSessionCompat,
      PendingIntent pendingIntent) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // consumers of MediaSessionFacade never receive a null facade from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideCompatSessionFacade(mediaSessionCompat, pendingIntent));
  }
}

/*
 * Supplies a MediaControllerCompat by passing the MediaSessionCompat from its provider to
 * CompatPlayerServiceModule.provideMediaControllerCompat(). The controller therefore depends on a
 * session being available first. Each get() fetches the session again and calls the module again,
 * so whether the same controller or session is reused is decided by those bindings, not here.
 */
package fm.mumo.music.injection;

import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompatPlayerServiceModule_ProvideMediaControllerCompatFactory
    implements Factory<MediaControllerCompat> {
  private final CompatPlayerServiceModule module;

  private final Provider<MediaSessionCompat> mediaSessionCompatProvider;

  public CompatPlayerServiceModule_ProvideMediaControllerCompatFactory(
      CompatPlayerServiceModule module,
      Provider<MediaSessionCompat> mediaSessionCompatProvider) {
    this.module = module;
    this.mediaSessionCompatProvider = mediaSessionCompatProvider;
  }

  @Override
  public MediaControllerCompat get() {
    // The session is resolved before the module builds the controller from it.
    return provideMediaControllerCompat(module, mediaSessionCompatProvider.get());
  }

  public static CompatPlayerServiceModule_ProvideMediaControllerCompatFactory create(
      CompatPlayerServiceModule module,
      Provider<MediaSessionCompat> mediaSessionCompatProvider) {
    return new CompatPlayerServiceModule_ProvideMediaControllerCompatFactory(module, mediaSessionCompatProvider);
  }

  public static MediaControllerCompat provideMediaControllerCompat(
      CompatPlayerServiceModule instance, MediaSessionCompat mediaSessionCompat) {
    // A null controller from the module raises NullPointerException during injection.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaControllerCompat(mediaSessionCompat));
  }
}

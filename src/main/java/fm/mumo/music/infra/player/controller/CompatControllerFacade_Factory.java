/*
 * Wraps a MediaControllerCompat in a CompatControllerFacade. get() obtains the controller from the
 * provider at call time and passes it to the constructor through newInstance.
 */
package fm.mumo.music.infra.player.controller;

import android.support.v4.media.session.MediaControllerCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompatControllerFacade_Factory implements Factory<CompatControllerFacade> {
  private final Provider<MediaControllerCompat> mediaControllerCompatProvider;

  public CompatControllerFacade_Factory(
      Provider<MediaControllerCompat> mediaControllerCompatProvider) {
    this.mediaControllerCompatProvider = mediaControllerCompatProvider;
  }

  @Override
  public CompatControllerFacade get() {
    // The controller is requested only when get() runs; the factory constructor merely stores the
    // provider without calling it.
    return newInstance(mediaControllerCompatProvider.get());
  }

  public static CompatControllerFacade_Factory create(
      Provider<MediaControllerCompat> mediaControllerCompatProvider) {
    return new CompatControllerFacade_Factory(mediaControllerCompatProvider);
  }

  public static CompatControllerFacade newInstance(
      MediaControllerCompat mediaControllerCompat) {
    return new CompatControllerFacade(mediaControllerCompat);
  }
}

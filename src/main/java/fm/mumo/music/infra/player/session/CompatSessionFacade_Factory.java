/*
 * Builds a CompatSessionFacade by passing a media session and a content PendingIntent straight to
 * its constructor. Nothing is cached, so each get() call asks both providers again and constructs
 * a new facade. create() wraps the providers for the injection graph, while newInstance() builds a
 * facade from values the caller already holds.
 */
package fm.mumo.music.infra.player.session;

import android.app.PendingIntent;
import android.support.v4.media.session.MediaSessionCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompatSessionFacade_Factory
    implements Factory<CompatSessionFacade> {
  private final Provider<MediaSessionCompat> mediaSessionProvider;

  private final Provider<PendingIntent> contentIntentProvider;

  public CompatSessionFacade_Factory(Provider<MediaSessionCompat> mediaSessionProvider,
      Provider<PendingIntent> contentIntentProvider) {
    this.mediaSessionProvider = mediaSessionProvider;
    this.contentIntentProvider = contentIntentProvider;
  }

  @Override
  public CompatSessionFacade get() {
    // Java evaluates arguments left to right, so the media session provider is asked before the
    // content intent provider.
    return newInstance(mediaSessionProvider.get(), contentIntentProvider.get());
  }

  public static CompatSessionFacade_Factory create(
      Provider<MediaSessionCompat> mediaSessionProvider,
      Provider<PendingIntent> contentIntentProvider) {
    return new CompatSessionFacade_Factory(mediaSessionProvider, contentIntentProvider);
  }

  public static CompatSessionFacade newInstance(MediaSessionCompat mediaSession,
      PendingIntent contentIntent) {
    return new CompatSessionFacade(mediaSession, contentIntent);
  }
}

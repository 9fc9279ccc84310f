/*
 * Assembles CompatPlayerNotificationBuilder objects from three inputs: a Context, a
 * CompatSessionFacade and a PendingIntent. Each get() pulls all three from their providers in that
 * order and forwards them to newInstance, which calls the constructor with the same order.
 */
package fm.mumo.music.infra.player.notification;

import android.app.PendingIntent;
import android.content.Context;

import dagger.internal.Factory;

import fm.mumo.music.infra.player.session.CompatSessionFacade;

import javax.inject.Provider;

public final class CompatPlayerNotificationBuilder_Factory
    implements Factory<CompatPlayerNotificationBuilder> {
  private final Provider<Context> contextProvider;

  /**
   * Although it is named for a media session, this provider yields the CompatSessionFacade type.
   * Its value becomes the builder's second constructor argument.
   */
  private final Provider<CompatSessionFacade> mediaSessionProvider;

  /**
   * Supplies the PendingIntent used as the third constructor argument, passed through unchanged
   * under the name cancelIntent.
   */
  private final Provider<PendingIntent> cancelIntentProvider;

  public CompatPlayerNotificationBuilder_Factory(Provider<Context> contextProvider,
      Provider<CompatSessionFacade> mediaSessionProvider,
      Provider<PendingIntent> cancelIntentProvider) {
    this.contextProvider = contextProvider;
    this.mediaSessionProvider = mediaSessionProvider;
    this.cancelIntentProvider = cancelIntentProvider;
  }

  @Override
  public CompatPlayerNotificationBuilder get() {
    return newInstance(contextProvider.get(), mediaSessionProvider.get(), cancelIntentProvider.get());
  }

  public static CompatPlayerNotificationBuilder_Factory create(
      Provider<Context> contextProvider, Provider<CompatSessionFacade> mediaSessionProvider,
      Provider<PendingIntent> cancelIntentProvider) {
    return new CompatPlayerNotificationBuilder_Factory(contextProvider, mediaSessionProvider, cancelIntentProvider);
  }

  public static CompatPlayerNotificationBuilder newInstance(Context context,
      CompatSessionFacade mediaSession, PendingIntent cancelIntent) {
    return new CompatPlayerNotificationBuilder(context, mediaSession, cancelIntent);
  }
}

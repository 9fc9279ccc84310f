/*
 * Creates NotificationProvider objects that combine a MediaControllerFacade from the domain
 * workers package with a CompatPlayerNotificationBuilder. get() resolves the facade first and the
 * builder second, then hands both to newInstance.
 */
package fm.mumo.music.infra.player.notification;

import dagger.internal.Factory;

import fm.mumo.music.domain.workers.MediaControllerFacade;

import javax.inject.Provider;

public final class NotificationProvider_Factory implements Factory<NotificationProvider> {
  /**
   * This provider is typed with the domain-level MediaControllerFacade, so whatever binding the
   * graph maps to that type is what reaches the notification provider.
   */
  private final Provider<MediaControllerFacade> mediaControllerFacadeProvider;

  private final Provider<CompatPlayerNotificationBuilder> compatPlayerNotificationBuilderProvider;

  public NotificationProvider_Factory(
      Provider<MediaControllerFacade> mediaControllerFacadeProvider,
      Provider<CompatPlayerNotificationBuilder> compatPlayerNotificationBuilderProvider) {
    this.mediaControllerFacadeProvider = mediaControllerFacadeProvider;
    this.compatPlayerNotificationBuilderProvider = compatPlayerNotificationBuilderProvider;
  }

  @Override
  public NotificationProvider get() {
    // Both providers are queried on every call, so whether the facade and builder are shared
    // between NotificationProvider objects depends on how those providers are bound.
    return newInstance(mediaControllerFacadeProvider.get(), compatPlayerNotificationBuilderProvider.get());
  }

  public static NotificationProvider_Factory create(
      Provider<MediaControllerFacade> mediaControllerFacadeProvider,
      Provider<CompatPlayerNotificationBuilder> compatPlayerNotificationBuilderProvider) {
    return new NotificationProvider_Factory(mediaControllerFacadeProvider, compatPlayerNotificationBuilderProvider);
  }

  public static NotificationProvider newInstance(MediaControllerFacade mediaControllerFacade,
      CompatPlayerNotificationBuilder compatPlayerNotificationBuilder) {
    return new NotificationProvider(mediaControllerFacade, compatPlayerNotificationBuilder);
  }
}

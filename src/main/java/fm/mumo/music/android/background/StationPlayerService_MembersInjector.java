/*
 * Supplies a StationPlayerService with four collaborators after the service object exists: a
 * session use case, a notification provider, a compat media-session facade and a stations use
 * case. The constructor or create stores one provider per dependency. injectMembers then asks each
 * provider for a value and passes it to a matching static setter, which writes the field directly.
 * The static setters can also be called on their own with ready-made objects.
 */
package fm.mumo.music.android.background;

import dagger.MembersInjector;

import fm.mumo.music.domain.usecases.GetStationsUseCase;
import fm.mumo.music.domain.usecases.ManagePlayerSessionUseCase;
import fm.mumo.music.infra.player.notification.NotificationProvider;
import fm.mumo.music.infra.player.session.CompatSessionFacade;

import javax.inject.Provider;

public final class StationPlayerService_MembersInjector implements MembersInjector<StationPlayerService> {
  private final Provider<ManagePlayerSessionUseCase> playerSessionUseCaseProvider;

  private final Provider<NotificationProvider> notificationProvider;

  private final Provider<CompatSessionFacade> mediaSessionProvider;

  private final Provider<GetStationsUseCase> stationsApiProvider;

  /**
   * Providers are stored as given; a null one only fails when injectMembers calls get on it.
   */
  public StationPlayerService_MembersInjector(
      Provider<ManagePlayerSessionUseCase> playerSessionUseCaseProvider,
      Provider<NotificationProvider> notificationProvider,
      Provider<CompatSessionFacade> mediaSessionProvider,
      Provider<GetStationsUseCase> stationsApiProvider) {
    this.playerSessionUseCaseProvider = playerSessionUseCaseProvider;
    this.notificationProvider = notificationProvider;
    this.mediaSessionProvider = mediaSessionProvider;
    this.stationsApiProvider = stationsApiProvider;
  }

  public static MembersInjector<StationPlayerService> create(
      Provider<ManagePlayerSessionUseCase> playerSessionUseCaseProvider,
      Provider<NotificationProvider> notificationProvider,
      Provider<CompatSessionFacade> mediaSessionProvider,
      Provider<GetStationsUseCase> stationsApiProvider) {
    return new StationPlayerService_MembersInjector(playerSessionUseCaseProvider, notificationProvider, mediaSessionProvider, stationsApiProvider);
  }

  /**
   * Providers are read in a fixed order, session use case first and stations use case last; if one
   * of them throws, every field after it stays unset.
   */
  @Override
  public void injectMembers(StationPlayerService instance) {
    injectPlayerSessionUseCase(instance, playerSessionUseCaseProvider.get());
    injectNotificationProvider(instance, notificationProvider.get());
    injectMediaSession(instance, mediaSessionProvider.get());
    injectStationsApi(instance, stationsApiProvider.get());
  }

  public static void injectPlayerSessionUseCase(StationPlayerService instance,
      ManagePlayerSessionUseCase playerSessionUseCase) {
    instance.playerSessionUseCase = playerSessionUseCase;
  }

  public static void injectNotificationProvider(StationPlayerService instance,
      NotificationProvider notificationProvider) {
    instance.notificationProvider = notificationProvider;
  }

  public static void injectMediaSession(StationPlayerService instance,
      CompatSessionFacade mediaSession) {
    instance.mediaSession = mediaSession;
  }

  public static void injectStationsApi(StationPlayerService instance,
      GetStationsUseCase stationsApi) {
    instance.stationsApi = stationsApi;
  }
}

/*
 * Builds ManagePlayerSessionUseCaseImpl objects for Dagger from six providers: a media session
 * facade, a becoming-noisy updater, an audio focus updater, a players provider and two play-event
 * trackers. The constructor or create only stores the providers. get resolves all six when an
 * instance is requested and passes them to newInstance, which forwards them unchanged to the use
 * case's constructor. The players dependency comes from the infra player package, while the other
 * five come from the domain workers package. The same fixed parameter order runs through the
 * constructor, create, get and newInstance.
 */
package fm.mumo.music.domain.usecases;

import dagger.internal.Factory;

import fm.mumo.music.domain.workers.AudioFocusUpdater;
import fm.mumo.music.domain.workers.BecomingNoisyUpdater;
import fm.mumo.music.domain.workers.MediaSessionFacade;
import fm.mumo.music.domain.workers.PlayEventTracking;
import fm.mumo.music.domain.workers.PlayEventTrackingFacebook;
import fm.mumo.music.infra.player.PlayersProvider;

import javax.inject.Provider;

public final class ManagePlayerSessionUseCaseImpl_Factory
    implements Factory<ManagePlayerSessionUseCaseImpl> {
  private final Provider<MediaSessionFacade> mediaSessionFacadeProvider;

  /**
   * Supplies the BecomingNoisyUpdater. The field name does not repeat the type name, so match on
   * type when editing the wiring.
   */
  private final Provider<BecomingNoisyUpdater> noisyUpdaterProvider;

  /**
   * Holds the AudioFocusUpdater provider under a name that differs from its type. Its position in
   * the parameter list, third, is what ties it to the constructor argument.
   */
  private final Provider<AudioFocusUpdater> audioFocusRequesterProvider;

  /**
   * A Provider of PlayersProvider, so get makes two hops: this provider yields the PlayersProvider
   * object, which is then passed on as is.
   */
  private final Provider<PlayersProvider> playersProvider;

  /**
   * The two event-tracking providers sit side by side and must stay in this order. Because they
   * are distinct types, swapping them in one place would fail to compile rather than mix them up
   * silently.
   */
  private final Provider<PlayEventTrackingFacebook> playEventTrackingFacebookProvider;

  private final Provider<PlayEventTracking> playEventTrackingProvider;

  public ManagePlayerSessionUseCaseImpl_Factory(
      Provider<MediaSessionFacade> mediaSessionFacadeProvider,
      Provider<BecomingNoisyUpdater> noisyUpdaterProvider,
      Provider<AudioFocusUpdater> audioFocusRequesterProvider,
      Provider<PlayersProvider> playersProvider,
      Provider<PlayEventTrackingFacebook> playEventTrackingFacebookProvider,
      Provider<PlayEventTracking> playEventTrackingProvider) {
    this.mediaSessionFacadeProvider = mediaSessionFacadeProvider;
    this.noisyUpdaterProvider = noisyUpdaterProvider;
    this.audioFocusRequesterProvider = audioFocusRequesterProvider;
    this.playersProvider = playersProvider;
    this.playEventTrackingFacebookProvider = playEventTrackingFacebookProvider;
    this.playEventTrackingProvider = playEventTrackingProvider;
  }

  @Override
  public ManagePlayerSessionUseCaseImpl get() {
    // Resolves the six providers in declaration order on each call. If any provider throws, get
    // fails before the use case is constructed, and each successful call yields a new use case.
    return newInstance(
        mediaSessionFacadeProvider.get(),
        noisyUpdaterProvider.get(),
        audioFocusRequesterProvider.get(),
        playersProvider.get(),
        playEventTrackingFacebookProvider.get(),
        playEventTrackingProvider.get());
  }

  /**
   * Static entry point for building the factory. It takes the same six providers as the
   * constructor, in the same order.
   */
  public static ManagePlayerSessionUseCaseImpl_Factory create(
      Provider<MediaSessionFacade> mediaSessionFacadeProvider,
      Provider<BecomingNoisyUpdater> noisyUpdaterProvider,
      Provider<AudioFocusUpdater> audioFocusRequesterProvider,
      Provider<PlayersProvider> playersProvider,
      Provider<PlayEventTrackingFacebook> playEventTrackingFacebookProvider,
      Provider<PlayEventTracking> playEventTrackingProvider) {
    return new ManagePlayerSessionUseCaseImpl_Factory(
        mediaSessionFacadeProvider,
        noisyUpdaterProvider,
        audioFocusRequesterProvider,
        playersProvider,
        playEventTrackingFacebookProvider,
        playEventTrackingProvider);
  }

  /**
   * Takes all six dependencies already resolved, in the constructor's order. Code outside Dagger
   * can use it to build the use case directly.
   */
  public static ManagePlayerSessionUseCaseImpl newInstance(
      MediaSessionFacade mediaSessionFacade,
      BecomingNoisyUpdater noisyUpdater,
      AudioFocusUpdater audioFocusRequester,
      PlayersProvider playersProvider,
      PlayEventTrackingFacebook playEventTrackingFacebook,
      PlayEventTracking playEventTracking) {
    return new ManagePlayerSessionUseCaseImpl(
        mediaSessionFacade,
        noisyUpdater,
        audioFocusRequester,
        playersProvider,
        playEventTrackingFacebook,
        playEventTracking);
  }
}

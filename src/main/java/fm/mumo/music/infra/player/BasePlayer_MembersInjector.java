/*
 * Sets the skipEventTracking field on a BasePlayer that has already been built. injectMembers
 * fetches a SkipEventTrackingImpl from the provider and passes it to the static
 * injectSkipEventTracking. The player factories and subclass injectors in this package also call
 * that static method directly.
 */
package fm.mumo.music.infra.player;

import dagger.MembersInjector;

import fm.mumo.music.infra.analytics.SkipEventTrackingImpl;

import javax.inject.Provider;

public final class BasePlayer_MembersInjector implements MembersInjector<BasePlayer> {
  private final Provider<SkipEventTrackingImpl> skipEventTrackingProvider;

  public BasePlayer_MembersInjector(Provider<SkipEventTrackingImpl> skipEventTrackingProvider) {
    this.skipEventTrackingProvider = skipEventTrackingProvider;
  }

  public static MembersInjector<BasePlayer> create(
      Provider<SkipEventTrackingImpl> skipEventTrackingProvider) {
    return new BasePlayer_MembersInjector(skipEventTrackingProvider);
  }

  @Override
  public void injectMembers(BasePlayer instance) {
    injectSkipEventTracking(instance, skipEventTrackingProvider.get());
  }

  /**
   * The field is written after construction, so the player's constructor runs before the value is
   * set. A null argument is stored as is.
   */
  public static void injectSkipEventTracking(BasePlayer instance,
      SkipEventTrackingImpl skipEventTracking) {
    instance.skipEventTracking = skipEventTracking;
  }
}

/*
 * Applies skipEventTracking to an existing ExoStationPlayer, taking a value from the provider on
 * every injectMembers call.
 */
package fm.mumo.music.infra.player;

import dagger.MembersInjector;

import fm.mumo.music.infra.analytics.SkipEventTrackingImpl;

import javax.inject.Provider;

public final class ExoStationPlayer_MembersInjector implements MembersInjector<ExoStationPlayer> {
  private final Provider<SkipEventTrackingImpl> skipEventTrackingProvider;

  public ExoStationPlayer_MembersInjector(
      Provider<SkipEventTrackingImpl> skipEventTrackingProvider) {
    this.skipEventTrackingProvider = skipEventTrackingProvider;
  }

  public static MembersInjector<ExoStationPlayer> create(
      Provider<SkipEventTrackingImpl> skipEventTrackingProvider) {
    return new ExoStationPlayer_MembersInjector(skipEventTrackingProvider);
  }

  @Override
  public void injectMembers(ExoStationPlayer instance) {
    // Delegates to the BasePlayer injector because the field is accessed through the BasePlayer
    // type. With a single writer, both player types are injected the same way.
    BasePlayer_MembersInjector.injectSkipEventTracking(instance, skipEventTrackingProvider.get());
  }
}

/*
 * Fills in skipEventTracking on a CastStationPlayer that was built elsewhere, drawing a tracker
 * from the provider on each injectMembers call.
 */
package fm.mumo.music.infra.player;

import dagger.MembersInjector;

import fm.mumo.music.infra.analytics.SkipEventTrackingImpl;

import javax.inject.Provider;

public final class CastStationPlayer_MembersInjector implements MembersInjector<CastStationPlayer> {
  private final Provider<SkipEventTrackingImpl> skipEventTrackingProvider;

  public CastStationPlayer_MembersInjector(
      Provider<SkipEventTrackingImpl> skipEventTrackingProvider) {
    this.skipEventTrackingProvider = skipEventTrackingProvider;
  }

  public static MembersInjector<CastStationPlayer> create(
      Provider<SkipEventTrackingImpl> skipEventTrackingProvider) {
    return new CastStationPlayer_MembersInjector(skipEventTrackingProvider);
  }

  @Override
  public void injectMembers(CastStationPlayer instance) {
    // The field is reached through the BasePlayer type, so the work is passed to that injector's
    // static method. CastStationPlayer is accepted there because it is a BasePlayer subtype.
    BasePlayer_MembersInjector.injectSkipEventTracking(instance, skipEventTrackingProvider.get());
  }
}

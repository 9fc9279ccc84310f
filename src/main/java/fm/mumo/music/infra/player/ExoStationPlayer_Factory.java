/*
 * Creates ExoStationPlayer instances by constructing one from a Context and then assigning
 * skipEventTracking through the BasePlayer injector. This is the same two-step path that the cast
 * player factory follows.
 */
package fm.mumo.music.infra.player;

import android.content.Context;

import dagger.internal.Factory;

import fm.mumo.music.infra.analytics.SkipEventTrackingImpl;

import javax.inject.Provider;

public final class ExoStationPlayer_Factory implements Factory<ExoStationPlayer> {
  private final Provider<Context> contextProvider;

  private final Provider<SkipEventTrackingImpl> skipEventTrackingProvider;

  public ExoStationPlayer_Factory(Provider<Context> contextProvider,
      Provider<SkipEventTrackingImpl> skipEventTrackingProvider) {
    this.contextProvider = contextProvider;
    this.skipEventTrackingProvider = skipEventTrackingProvider;
  }

  @Override
  public ExoStationPlayer get() {
    // Each get() reads both providers once and returns a distinct player. The tracker is applied
    // after the constructor returns, so constructor code does not see it.
    ExoStationPlayer instance = newInstance(contextProvider.get());
    BasePlayer_MembersInjector.injectSkipEventTracking(instance, skipEventTrackingProvider.get());
    return instance;
  }

  public static ExoStationPlayer_Factory create(Provider<Context> contextProvider,
      Provider<SkipEventTrackingImpl> skipEventTrackingProvider) {
    return new ExoStationPlayer_Factory(contextProvider, skipEventTrackingProvider);
  }

  public static ExoStationPlayer newInstance(Context context) {
    return new ExoStationPlayer(context);
  }
}

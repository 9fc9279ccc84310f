/*
 * Creates CastStationPlayer instances in two stages: the constructor receives only a Context, and
 * then the shared BasePlayer injector assigns skipEventTracking. Each get() reads both providers
 * once, reading the Context first.
 */
package fm.mumo.music.infra.player;

import android.content.Context;

import dagger.internal.Factory;

import fm.mumo.music.infra.analytics.SkipEventTrackingImpl;

import javax.inject.Provider;

public final class CastStationPlayer_Factory implements Factory<CastStationPlayer> {
  private final Provider<Context> contextProvider;

  private final Provider<SkipEventTrackingImpl> skipEventTrackingProvider;

  public CastStationPlayer_Factory(Provider<Context> contextProvider,
      Provider<SkipEventTrackingImpl> skipEventTrackingProvider) {
    this.contextProvider = contextProvider;
    this.skipEventTrackingProvider = skipEventTrackingProvider;
  }

  @Override
  public CastStationPlayer get() {
    // Construction must finish before injection because the tracker is set as a field, not passed
    // as a constructor argument. Until the next step runs, the field holds whatever the
    // constructor left there.
    CastStationPlayer instance = newInstance(contextProvider.get());
    BasePlayer_MembersInjector.injectSkipEventTracking(instance, skipEventTrackingProvider.get());
    return instance;
  }

  public static CastStationPlayer_Factory create(Provider<Context> contextProvider,
      Provider<SkipEventTrackingImpl> skipEventTrackingProvider) {
    return new CastStationPlayer_Factory(contextProvider, skipEventTrackingProvider);
  }

  public static CastStationPlayer newInstance(Context context) {
    return new CastStationPlayer(context);
  }
}

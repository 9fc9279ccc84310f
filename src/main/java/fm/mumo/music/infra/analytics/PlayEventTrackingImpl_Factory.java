/*
 * Builds a PlayEventTrackingImpl for Dagger from a FirebaseAnalytics obtained through a Provider.
 * create and the constructor only store the provider, and the work happens in get().
 */
package fm.mumo.music.infra.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayEventTrackingImpl_Factory implements Factory<PlayEventTrackingImpl> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public PlayEventTrackingImpl_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public PlayEventTrackingImpl get() {
    // The provider is queried on every call, so each call returns a newly constructed instance.
    return newInstance(firebaseAnalyticsProvider.get());
  }

  public static PlayEventTrackingImpl_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new PlayEventTrackingImpl_Factory(firebaseAnalyticsProvider);
  }

  public static PlayEventTrackingImpl newInstance(FirebaseAnalytics firebaseAnalytics) {
    return new PlayEventTrackingImpl(firebaseAnalytics);
  }
}

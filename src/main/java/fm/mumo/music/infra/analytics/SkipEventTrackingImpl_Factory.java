/*
 * Builds a SkipEventTrackingImpl for Dagger from a FirebaseAnalytics drawn from a Provider. create
 * wraps a provider into a factory, get() resolves it, and newInstance does the construction.
 */
package fm.mumo.music.infra.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkipEventTrackingImpl_Factory implements Factory<SkipEventTrackingImpl> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public SkipEventTrackingImpl_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public SkipEventTrackingImpl get() {
    // Each call does a fresh provider lookup and builds a new instance; nothing is cached here.
    return newInstance(firebaseAnalyticsProvider.get());
  }

  public static SkipEventTrackingImpl_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new SkipEventTrackingImpl_Factory(firebaseAnalyticsProvider);
  }

  public static SkipEventTrackingImpl newInstance(FirebaseAnalytics firebaseAnalytics) {
    return new SkipEventTrackingImpl(firebaseAnalytics);
  }
}

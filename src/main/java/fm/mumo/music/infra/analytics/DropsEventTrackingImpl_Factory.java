/*
 * Builds a DropsEventTrackingImpl for Dagger from a FirebaseAnalytics supplied by a Provider.
 * create wraps a provider into a factory, get() resolves the provider, and newInstance does the
 * construction.
 */
package fm.mumo.music.infra.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DropsEventTrackingImpl_Factory implements Factory<DropsEventTrackingImpl> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public DropsEventTrackingImpl_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public DropsEventTrackingImpl get() {
    // Each call constructs a new DropsEventTrackingImpl; nothing is cached here.
    return newInstance(firebaseAnalyticsProvider.get());
  }

  public static DropsEventTrackingImpl_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new DropsEventTrackingImpl_Factory(firebaseAnalyticsProvider);
  }

  public static DropsEventTrackingImpl newInstance(FirebaseAnalytics firebaseAnalytics) {
    return new DropsEventTrackingImpl(firebaseAnalytics);
  }
}

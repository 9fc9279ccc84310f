/*
 * Builds a RadioSearchEventTrackingImpl for Dagger from a FirebaseAnalytics. The Provider stays
 * unresolved until get(), so fetching the analytics object waits until an instance is requested.
 */
package fm.mumo.music.infra.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RadioSearchEventTrackingImpl_Factory implements Factory<RadioSearchEventTrackingImpl> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public RadioSearchEventTrackingImpl_Factory(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public RadioSearchEventTrackingImpl get() {
    // Each call fetches from the provider and builds a new instance; nothing is cached here.
    return newInstance(firebaseAnalyticsProvider.get());
  }

  public static RadioSearchEventTrackingImpl_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new RadioSearchEventTrackingImpl_Factory(firebaseAnalyticsProvider);
  }

  public static RadioSearchEventTrackingImpl newInstance(FirebaseAnalytics firebaseAnalytics) {
    return new RadioSearchEventTrackingImpl(firebaseAnalytics);
  }
}

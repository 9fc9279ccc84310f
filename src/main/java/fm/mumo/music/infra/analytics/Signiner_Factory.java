/*
 * Builds a Signiner for Dagger from a FirebaseAnalytics and an AppEventsLogger. It holds one
 * Provider for each and resolves both only when get() is called.
 */
package fm.mumo.music.infra.analytics;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Signiner_Factory implements Factory<Signiner> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<AppEventsLogger> facebookLoggerProvider;

  public Signiner_Factory(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AppEventsLogger> facebookLoggerProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.facebookLoggerProvider = facebookLoggerProvider;
  }

  @Override
  public Signiner get() {
    // Resolves Firebase before the Facebook logger on every call and returns a new Signiner each
    // time, with no caching.
    return newInstance(firebaseAnalyticsProvider.get(), facebookLoggerProvider.get());
  }

  public static Signiner_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AppEventsLogger> facebookLoggerProvider) {
    return new Signiner_Factory(firebaseAnalyticsProvider, facebookLoggerProvider);
  }

  /**
   * Parameters pass straight to the Signiner constructor in the same order.
   */
  public static Signiner newInstance(FirebaseAnalytics firebaseAnalytics,
      AppEventsLogger facebookLogger) {
    return new Signiner(firebaseAnalytics, facebookLogger);
  }
}

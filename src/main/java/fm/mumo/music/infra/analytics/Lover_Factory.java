/*
 * Builds a Lover for Dagger from a FirebaseAnalytics and an AppEventsLogger, each drawn from its
 * own Provider when get() runs.
 */
package fm.mumo.music.infra.analytics;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Lover_Factory implements Factory<Lover> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<AppEventsLogger> facebookLoggerProvider;

  public Lover_Factory(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AppEventsLogger> facebookLoggerProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.facebookLoggerProvider = facebookLoggerProvider;
  }

  @Override
  public Lover get() {
    // Providers are resolved on every call, so a new Lover is built each time and nothing is
    // cached.
    return newInstance(firebaseAnalyticsProvider.get(), facebookLoggerProvider.get());
  }

  public static Lover_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AppEventsLogger> facebookLoggerProvider) {
    return new Lover_Factory(firebaseAnalyticsProvider, facebookLoggerProvider);
  }

  /**
   * Argument order matches the Lover constructor: Firebase first, Facebook logger second.
   */
  public static Lover newInstance(FirebaseAnalytics firebaseAnalytics,
      AppEventsLogger facebookLogger) {
    return new Lover(firebaseAnalytics, facebookLogger);
  }
}

/*
 * Builds a LoginEventTrackingImpl for Dagger, which needs both a FirebaseAnalytics and an
 * AppEventsLogger. It holds one Provider for each, and get() resolves both and hands them to
 * newInstance in constructor order.
 */
package fm.mumo.music.infra.analytics;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginEventTrackingImpl_Factory implements Factory<LoginEventTrackingImpl> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<AppEventsLogger> facebookLoggerProvider;

  public LoginEventTrackingImpl_Factory(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AppEventsLogger> facebookLoggerProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.facebookLoggerProvider = facebookLoggerProvider;
  }

  @Override
  public LoginEventTrackingImpl get() {
    // Both providers are queried on each call, Firebase first and then the Facebook logger, and a
    // fresh instance is returned every time.
    return newInstance(firebaseAnalyticsProvider.get(), facebookLoggerProvider.get());
  }

  public static LoginEventTrackingImpl_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AppEventsLogger> facebookLoggerProvider) {
    return new LoginEventTrackingImpl_Factory(firebaseAnalyticsProvider, facebookLoggerProvider);
  }

  /**
   * Static, so callers that already hold both dependencies can build the object without going
   * through providers.
   */
  public static LoginEventTrackingImpl newInstance(
      FirebaseAnalytics firebaseAnalytics, AppEventsLogger facebookLogger) {
    return new LoginEventTrackingImpl(firebaseAnalytics, facebookLogger);
  }
}

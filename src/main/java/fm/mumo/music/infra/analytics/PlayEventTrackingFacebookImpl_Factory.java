/*
 * Builds a PlayEventTrackingFacebookImpl for Dagger from an AppEventsLogger. The logger comes from
 * a Provider held since construction and is fetched only when get() is called.
 */
package fm.mumo.music.infra.analytics;

import com.facebook.appevents.AppEventsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayEventTrackingFacebookImpl_Factory implements Factory<PlayEventTrackingFacebookImpl> {
  private final Provider<AppEventsLogger> facebookLoggerProvider;

  public PlayEventTrackingFacebookImpl_Factory(
      Provider<AppEventsLogger> facebookLoggerProvider) {
    this.facebookLoggerProvider = facebookLoggerProvider;
  }

  @Override
  public PlayEventTrackingFacebookImpl get() {
    return newInstance(facebookLoggerProvider.get());
  }

  public static PlayEventTrackingFacebookImpl_Factory create(
      Provider<AppEventsLogger> facebookLoggerProvider) {
    return new PlayEventTrackingFacebookImpl_Factory(facebookLoggerProvider);
  }

  /**
   * Lets callers that already hold a logger build the instance directly, bypassing the provider.
   */
  public static PlayEventTrackingFacebookImpl newInstance(AppEventsLogger facebookLogger) {
    return new PlayEventTrackingFacebookImpl(facebookLogger);
  }
}

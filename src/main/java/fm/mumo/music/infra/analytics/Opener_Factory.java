/*
 * Builds an Opener for Dagger from an AppEventsLogger supplied by a Provider. create wraps the
 * provider, and get() resolves it and calls newInstance.
 */
package fm.mumo.music.infra.analytics;

import com.facebook.appevents.AppEventsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Opener_Factory implements Factory<Opener> {
  private final Provider<AppEventsLogger> facebookLoggerProvider;

  public Opener_Factory(Provider<AppEventsLogger> facebookLoggerProvider) {
    this.facebookLoggerProvider = facebookLoggerProvider;
  }

  @Override
  public Opener get() {
    // Resolves the logger anew on each call and returns a new Opener every time.
    return newInstance(facebookLoggerProvider.get());
  }

  public static Opener_Factory create(Provider<AppEventsLogger> facebookLoggerProvider) {
    return new Opener_Factory(facebookLoggerProvider);
  }

  public static Opener newInstance(AppEventsLogger facebookLogger) {
    return new Opener(facebookLogger);
  }
}

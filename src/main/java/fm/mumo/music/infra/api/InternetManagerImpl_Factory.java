/*
 * Builds an InternetManagerImpl for Dagger from an Android Context obtained through a Provider
 * when get() is called.
 */
package fm.mumo.music.infra.api;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternetManagerImpl_Factory implements Factory<InternetManagerImpl> {
  private final Provider<Context> contextProvider;

  public InternetManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InternetManagerImpl get() {
    // Each call resolves the Context again and returns a new InternetManagerImpl, with nothing
    // cached between calls.
    return newInstance(contextProvider.get());
  }

  public static InternetManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new InternetManagerImpl_Factory(contextProvider);
  }

  public static InternetManagerImpl newInstance(Context context) {
    return new InternetManagerImpl(context);
  }
}

/*
 * Builds ManagerOnboardingImpl objects for Dagger from a provider of the Android Context. The
 * Context is resolved only when get runs and is then passed through newInstance to the
 * constructor.
 */
package fm.mumo.music.domain.usecases;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagerOnboardingImpl_Factory implements Factory<ManagerOnboardingImpl> {
  private final Provider<Context> contextProvider;

  public ManagerOnboardingImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ManagerOnboardingImpl get() {
    // Each call reads the Context provider again and builds a new ManagerOnboardingImpl.
    return newInstance(contextProvider.get());
  }

  public static ManagerOnboardingImpl_Factory create(Provider<Context> contextProvider) {
    return new ManagerOnboardingImpl_Factory(contextProvider);
  }

  public static ManagerOnboardingImpl newInstance(Context context) {
    return new ManagerOnboardingImpl(context);
  }
}

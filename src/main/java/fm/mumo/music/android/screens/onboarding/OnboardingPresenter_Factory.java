/*
 * Produces OnboardingPresenter objects from a single ManagerOnboarding dependency. get() reads the
 * provider and passes the value to newInstance, which calls the presenter constructor, and
 * create() wraps a provider in a new factory.
 */
package fm.mumo.music.android.screens.onboarding;

import dagger.internal.Factory;

import fm.mumo.music.domain.usecases.ManagerOnboarding;

import javax.inject.Provider;

public final class OnboardingPresenter_Factory implements Factory<OnboardingPresenter> {
  private final Provider<ManagerOnboarding> managerOnboardingProvider;

  public OnboardingPresenter_Factory(Provider<ManagerOnboarding> managerOnboardingProvider) {
    this.managerOnboardingProvider = managerOnboardingProvider;
  }

  @Override
  public OnboardingPresenter get() {
    // The provider is read on each call, so every presenter receives whatever it returns at that
    // time.
    return newInstance(managerOnboardingProvider.get());
  }

  public static OnboardingPresenter_Factory create(
      Provider<ManagerOnboarding> managerOnboardingProvider) {
    return new OnboardingPresenter_Factory(managerOnboardingProvider);
  }

  public static OnboardingPresenter newInstance(ManagerOnboarding managerOnboarding) {
    return new OnboardingPresenter(managerOnboarding);
  }
}

/*
 * Provides ManagerOnboarding to the graph: each get() draws a ManagerOnboardingImpl from the
 * provider and passes it to DomainModule.provideManagerOnboarding, returning the result once it is
 * known not to be null.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.usecases.ManagerOnboarding;
import fm.mumo.music.domain.usecases.ManagerOnboardingImpl;

import javax.inject.Provider;

public final class DomainModule_ProvideManagerOnboardingFactory
    implements Factory<ManagerOnboarding> {
  private final DomainModule module;

  private final Provider<ManagerOnboardingImpl> managerOnboardingImplProvider;

  /**
   * Neither argument is checked here; a null module or provider fails at the first get().
   */
  public DomainModule_ProvideManagerOnboardingFactory(
      DomainModule module, Provider<ManagerOnboardingImpl> managerOnboardingImplProvider) {
    this.module = module;
    this.managerOnboardingImplProvider = managerOnboardingImplProvider;
  }

  @Override
  public ManagerOnboarding get() {
    return provideManagerOnboarding(module, managerOnboardingImplProvider.get());
  }

  public static DomainModule_ProvideManagerOnboardingFactory create(
      DomainModule module, Provider<ManagerOnboardingImpl> managerOnboardingImplProvider) {
    return new DomainModule_ProvideManagerOnboardingFactory(module, managerOnboardingImplProvider);
  }

  public static ManagerOnboarding provideManagerOnboarding(
      DomainModule instance, ManagerOnboardingImpl managerOnboardingImpl) {
    // The null check lives here, so direct callers get the same guarantee as get().
    return Preconditions.checkNotNullFromProvides(
        instance.provideManagerOnboarding(managerOnboardingImpl));
  }
}

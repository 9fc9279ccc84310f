/*
 * Supplies ManagerSkipStationsOnboardingUseCase to injected code by routing a
 * ManagerSkipStationsOnboardingUseCaseImpl through
 * DomainModule.provideManagerSkipStationsOnboardingUseCase. The constructor and create() only
 * record the module and the provider; on each get() the provider is asked for the implementation,
 * the module method turns it into the interface value, and checkNotNullFromProvides rejects a null
 * result with a NullPointerException. No result is kept, so repeated get() calls repeat every
 * step.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.usecases.ManagerSkipStationsOnboardingUseCase;
import fm.mumo.music.domain.usecases.ManagerSkipStationsOnboardingUseCaseImpl;

import javax.inject.Provider;

public final class DomainModule_ProvideManagerSkipStationsOnboardingUseCaseFactory
    implements Factory<ManagerSkipStationsOnboardingUseCase> {
  private final DomainModule module;

  private final Provider<ManagerSkipStationsOnboardingUseCaseImpl> managerSkipStationsOnboardingUseCaseImplProvider;

  public DomainModule_ProvideManagerSkipStationsOnboardingUseCaseFactory(
      DomainModule module,
      Provider<ManagerSkipStationsOnboardingUseCaseImpl> managerSkipStationsOnboardingUseCaseImplProvider) {
    this.module = module;
    this.managerSkipStationsOnboardingUseCaseImplProvider = managerSkipStationsOnboardingUseCaseImplProvider;
  }

  @Override
  public ManagerSkipStationsOnboardingUseCase get() {
    // Provider lookup comes first; if it throws, the module method is not called.
    return provideManagerSkipStationsOnboardingUseCase(
        module, managerSkipStationsOnboardingUseCaseImplProvider.get());
  }

  public static DomainModule_ProvideManagerSkipStationsOnboardingUseCaseFactory create(
      DomainModule module,
      Provider<ManagerSkipStationsOnboardingUseCaseImpl> managerSkipStationsOnboardingUseCaseImplProvider) {
    return new DomainModule_ProvideManagerSkipStationsOnboardingUseCaseFactory(
        module, managerSkipStationsOnboardingUseCaseImplProvider);
  }

  /**
   * Takes the implementation directly, so it can be used without a provider while keeping the same
   * null check.
   */
  public static ManagerSkipStationsOnboardingUseCase provideManagerSkipStationsOnboardingUseCase(
      DomainModule instance,
      ManagerSkipStationsOnboardingUseCaseImpl managerSkipStationsOnboardingUseCaseImpl) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideManagerSkipStationsOnboardingUseCase(managerSkipStationsOnboardingUseCaseImpl));
  }
}

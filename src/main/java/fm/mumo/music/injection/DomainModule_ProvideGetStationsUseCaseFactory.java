/*
 * Exposes GetStationsUseCase, built by DomainModule.provideGetStationsUseCase from a
 * GetStationsUseCaseImpl that the provider supplies at get() time.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.usecases.GetStationsUseCase;
import fm.mumo.music.domain.usecases.GetStationsUseCaseImpl;

import javax.inject.Provider;

public final class DomainModule_ProvideGetStationsUseCaseFactory
    implements Factory<GetStationsUseCase> {
  private final DomainModule module;

  private final Provider<GetStationsUseCaseImpl> getStationsUseCaseImplProvider;

  /**
   * Construction only records references; no provider or module call runs until get().
   */
  public DomainModule_ProvideGetStationsUseCaseFactory(
      DomainModule module, Provider<GetStationsUseCaseImpl> getStationsUseCaseImplProvider) {
    this.module = module;
    this.getStationsUseCaseImplProvider = getStationsUseCaseImplProvider;
  }

  @Override
  public GetStationsUseCase get() {
    // Order per call: provider lookup first, then the module method, then the null check inside
    // provideGetStationsUseCase.
    return provideGetStationsUseCase(module, getStationsUseCaseImplProvider.get());
  }

  /**
   * Builds a new factory on every call; factories created this way share only the arguments passed
   * in.
   */
  public static DomainModule_ProvideGetStationsUseCaseFactory create(
      DomainModule module, Provider<GetStationsUseCaseImpl> getStationsUseCaseImplProvider) {
    return new DomainModule_ProvideGetStationsUseCaseFactory(
        module, getStationsUseCaseImplProvider);
  }

  public static GetStationsUseCase provideGetStationsUseCase(
      DomainModule instance, GetStationsUseCaseImpl getStationsUseCaseImpl) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideGetStationsUseCase(getStationsUseCaseImpl));
  }
}

/*
 * Supplies GetSearchedStationsUseCase to injected code. Each get() does a fresh lookup of
 * GetSearchedStationsUseCaseImpl from the provider, routes it through
 * DomainModule.provideGetSearchedStationsUseCase and returns that object, so the module method
 * decides what stands behind the interface.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.usecases.GetSearchedStationsUseCase;
import fm.mumo.music.domain.usecases.GetSearchedStationsUseCaseImpl;

import javax.inject.Provider;

public final class DomainModule_ProvideGetSearchedStationsUseCaseFactory
    implements Factory<GetSearchedStationsUseCase> {
  private final DomainModule module;

  /**
   * Provider of the concrete implementation; final and set once in the constructor.
   */
  private final Provider<GetSearchedStationsUseCaseImpl> getSearchedStationsUseCaseImplProvider;

  public DomainModule_ProvideGetSearchedStationsUseCaseFactory(
      DomainModule module,
      Provider<GetSearchedStationsUseCaseImpl> getSearchedStationsUseCaseImplProvider) {
    this.module = module;
    this.getSearchedStationsUseCaseImplProvider = getSearchedStationsUseCaseImplProvider;
  }

  @Override
  public GetSearchedStationsUseCase get() {
    return provideGetSearchedStationsUseCase(module, getSearchedStationsUseCaseImplProvider.get());
  }

  public static DomainModule_ProvideGetSearchedStationsUseCaseFactory create(
      DomainModule module,
      Provider<GetSearchedStationsUseCaseImpl> getSearchedStationsUseCaseImplProvider) {
    return new DomainModule_ProvideGetSearchedStationsUseCaseFactory(
        module, getSearchedStationsUseCaseImplProvider);
  }

  public static GetSearchedStationsUseCase provideGetSearchedStationsUseCase(
      DomainModule instance, GetSearchedStationsUseCaseImpl getSearchedStationsUseCaseImpl) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get() never yields null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideGetSearchedStationsUseCase(getSearchedStationsUseCaseImpl));
  }
}

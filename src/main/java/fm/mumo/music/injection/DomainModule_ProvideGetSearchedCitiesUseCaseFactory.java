/*
 * Resolves GetSearchedCitiesUseCase for the graph. get() asks its provider for a
 * GetSearchedCitiesUseCaseImpl, gives it to DomainModule.provideGetSearchedCitiesUseCase and
 * returns the result only once checkNotNullFromProvides has confirmed it is not null.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.usecases.GetSearchedCitiesUseCase;
import fm.mumo.music.domain.usecases.GetSearchedCitiesUseCaseImpl;

import javax.inject.Provider;

public final class DomainModule_ProvideGetSearchedCitiesUseCaseFactory
    implements Factory<GetSearchedCitiesUseCase> {
  private final DomainModule module;

  private final Provider<GetSearchedCitiesUseCaseImpl> getSearchedCitiesUseCaseImplProvider;

  /**
   * Keeps both arguments as given; neither is checked for null here, so a null provider fails only
   * when get() first runs.
   */
  public DomainModule_ProvideGetSearchedCitiesUseCaseFactory(
      DomainModule module,
      Provider<GetSearchedCitiesUseCaseImpl> getSearchedCitiesUseCaseImplProvider) {
    this.module = module;
    this.getSearchedCitiesUseCaseImplProvider = getSearchedCitiesUseCaseImplProvider;
  }

  @Override
  public GetSearchedCitiesUseCase get() {
    return provideGetSearchedCitiesUseCase(module, getSearchedCitiesUseCaseImplProvider.get());
  }

  /**
   * Same as calling the constructor; a static entry point alongside
   * provideGetSearchedCitiesUseCase.
   */
  public static DomainModule_ProvideGetSearchedCitiesUseCaseFactory create(
      DomainModule module,
      Provider<GetSearchedCitiesUseCaseImpl> getSearchedCitiesUseCaseImplProvider) {
    return new DomainModule_ProvideGetSearchedCitiesUseCaseFactory(
        module, getSearchedCitiesUseCaseImplProvider);
  }

  public static GetSearchedCitiesUseCase provideGetSearchedCitiesUseCase(
      DomainModule instance, GetSearchedCitiesUseCaseImpl getSearchedCitiesUseCaseImpl) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideGetSearchedCitiesUseCase(getSearchedCitiesUseCaseImpl));
  }
}

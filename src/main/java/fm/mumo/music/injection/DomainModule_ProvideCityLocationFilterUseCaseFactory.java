/*
 * Makes CityLocationFilterUseCase available through DomainModule.provideCityLocationFilterUseCase,
 * feeding it a CityLocationFilterUseCaseImpl drawn from a provider. The constructor only stores
 * the module and the provider; the work happens in get(), which resolves the implementation, calls
 * the module method and null-checks the result.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.usecases.CityLocationFilterUseCase;
import fm.mumo.music.domain.usecases.CityLocationFilterUseCaseImpl;

import javax.inject.Provider;

public final class DomainModule_ProvideCityLocationFilterUseCaseFactory
    implements Factory<CityLocationFilterUseCase> {
  private final DomainModule module;

  private final Provider<CityLocationFilterUseCaseImpl> cityLocationFilterUseCaseImplProvider;

  /**
   * Stores the references without calling them, so building the factory runs nothing on the module
   * or the provider.
   */
  public DomainModule_ProvideCityLocationFilterUseCaseFactory(
      DomainModule module,
      Provider<CityLocationFilterUseCaseImpl> cityLocationFilterUseCaseImplProvider) {
    this.module = module;
    this.cityLocationFilterUseCaseImplProvider = cityLocationFilterUseCaseImplProvider;
  }

  @Override
  public CityLocationFilterUseCase get() {
    return provideCityLocationFilterUseCase(module, cityLocationFilterUseCaseImplProvider.get());
  }

  public static DomainModule_ProvideCityLocationFilterUseCaseFactory create(
      DomainModule module,
      Provider<CityLocationFilterUseCaseImpl> cityLocationFilterUseCaseImplProvider) {
    return new DomainModule_ProvideCityLocationFilterUseCaseFactory(
        module, cityLocationFilterUseCaseImplProvider);
  }

  public static CityLocationFilterUseCase provideCityLocationFilterUseCase(
      DomainModule instance, CityLocationFilterUseCaseImpl cityLocationFilterUseCaseImpl) {
    // A null return surfaces as a NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCityLocationFilterUseCase(cityLocationFilterUseCaseImpl));
  }
}

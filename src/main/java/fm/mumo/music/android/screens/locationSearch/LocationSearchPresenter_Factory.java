/*
 * Creates LocationSearchPresenter objects from four dependencies: a searched-cities use case, a
 * city location filter use case, a scheduler provider and a location service. The factory keeps
 * one Provider for each. get() reads all four and passes them to newInstance, the single call site
 * of the presenter constructor here. create() builds the factory from the same four providers in
 * the same order.
 */
package fm.mumo.music.android.screens.locationSearch;

import dagger.internal.Factory;

import fm.mumo.music.domain.usecases.CityLocationFilterUseCase;
import fm.mumo.music.domain.usecases.GetSearchedCitiesUseCase;
import fm.mumo.music.infra.location.LocationService;
import fm.mumo.music.utils.BaseSchedulerProvider;

import javax.inject.Provider;

public final class LocationSearchPresenter_Factory implements Factory<LocationSearchPresenter> {
  private final Provider<GetSearchedCitiesUseCase> searchedCitiesUseCaseProvider;

  private final Provider<CityLocationFilterUseCase> cityLocationFilterUseCaseProvider;

  /**
   * Yields the BaseSchedulerProvider object itself. The name refers to that object, not to the
   * Provider wrapper around it.
   */
  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<LocationService> locationServiceProvider;

  public LocationSearchPresenter_Factory(
      Provider<GetSearchedCitiesUseCase> searchedCitiesUseCaseProvider,
      Provider<CityLocationFilterUseCase> cityLocationFilterUseCaseProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<LocationService> locationServiceProvider) {
    this.searchedCitiesUseCaseProvider = searchedCitiesUseCaseProvider;
    this.cityLocationFilterUseCaseProvider = cityLocationFilterUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
    this.locationServiceProvider = locationServiceProvider;
  }

  @Override
  public LocationSearchPresenter get() {
    // Each call reads every provider again, so each presenter gets whatever those providers return
    // at that moment. Nothing is cached in the factory.
    return newInstance(
        searchedCitiesUseCaseProvider.get(),
        cityLocationFilterUseCaseProvider.get(),
        schedulerProvider.get(),
        locationServiceProvider.get());
  }

  public static LocationSearchPresenter_Factory create(
      Provider<GetSearchedCitiesUseCase> searchedCitiesUseCaseProvider,
      Provider<CityLocationFilterUseCase> cityLocationFilterUseCaseProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<LocationService> locationServiceProvider) {
    return new LocationSearchPresenter_Factory(
        searchedCitiesUseCaseProvider,
        cityLocationFilterUseCaseProvider,
        schedulerProvider,
        locationServiceProvider);
  }

  public static LocationSearchPresenter newInstance(
      GetSearchedCitiesUseCase searchedCitiesUseCase,
      CityLocationFilterUseCase cityLocationFilterUseCase,
      BaseSchedulerProvider schedulerProvider,
      LocationService locationService) {
    // The argument order mirrors the LocationSearchPresenter constructor. Adding a dependency
    // means updating this method, get(), create(), the constructor and a field together.
    return new LocationSearchPresenter(
        searchedCitiesUseCase, cityLocationFilterUseCase, schedulerProvider, locationService);
  }
}

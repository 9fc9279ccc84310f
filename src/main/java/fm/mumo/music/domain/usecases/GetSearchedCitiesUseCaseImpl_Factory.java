/*
 * Creates GetSearchedCitiesUseCaseImpl objects for Dagger from a search API provider and an
 * internet manager provider. The providers are kept from construction and resolved only inside
 * get, which passes the two values to newInstance. newInstance then calls the use case's
 * constructor with them in the same order.
 */
package fm.mumo.music.domain.usecases;

import dagger.internal.Factory;

import fm.mumo.music.domain.workers.InternetManager;
import fm.mumo.music.domain.workers.SearchApi;

import javax.inject.Provider;

public final class GetSearchedCitiesUseCaseImpl_Factory
    implements Factory<GetSearchedCitiesUseCaseImpl> {
  private final Provider<SearchApi> searchApiProvider;

  private final Provider<InternetManager> internetManagerProvider;

  public GetSearchedCitiesUseCaseImpl_Factory(
      Provider<SearchApi> searchApiProvider,
      Provider<InternetManager> internetManagerProvider) {
    this.searchApiProvider = searchApiProvider;
    this.internetManagerProvider = internetManagerProvider;
  }

  @Override
  public GetSearchedCitiesUseCaseImpl get() {
    // The search API is resolved before the internet manager, matching the constructor's
    // parameters. Each call builds a new use case.
    return newInstance(searchApiProvider.get(), internetManagerProvider.get());
  }

  public static GetSearchedCitiesUseCaseImpl_Factory create(
      Provider<SearchApi> searchApiProvider,
      Provider<InternetManager> internetManagerProvider) {
    return new GetSearchedCitiesUseCaseImpl_Factory(searchApiProvider, internetManagerProvider);
  }

  /**
   * A direct route to the constructor for callers that already hold both dependencies, with no
   * providers involved.
   */
  public static GetSearchedCitiesUseCaseImpl newInstance(
      SearchApi searchApi, InternetManager internetManager) {
    return new GetSearchedCitiesUseCaseImpl(searchApi, internetManager);
  }
}

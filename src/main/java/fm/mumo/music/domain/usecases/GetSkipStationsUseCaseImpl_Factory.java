/*
 * Creates GetSkipStationsUseCaseImpl objects for Dagger from a stations API provider and an
 * internet manager provider. The constructor or create stores the providers, get resolves them
 * when an instance is asked for, and newInstance forwards the two resolved values to the use
 * case's constructor in the order it declares.
 */
package fm.mumo.music.domain.usecases;

import dagger.internal.Factory;

import fm.mumo.music.domain.workers.InternetManager;
import fm.mumo.music.domain.workers.StationsApi;

import javax.inject.Provider;

public final class GetSkipStationsUseCaseImpl_Factory
    implements Factory<GetSkipStationsUseCaseImpl> {
  private final Provider<StationsApi> stationsApiProvider;

  private final Provider<InternetManager> internetManagerProvider;

  public GetSkipStationsUseCaseImpl_Factory(
      Provider<StationsApi> stationsApiProvider,
      Provider<InternetManager> internetManagerProvider) {
    this.stationsApiProvider = stationsApiProvider;
    this.internetManagerProvider = internetManagerProvider;
  }

  @Override
  public GetSkipStationsUseCaseImpl get() {
    // The stations API is resolved first, then the internet manager. Each call returns a new use
    // case object.
    return newInstance(stationsApiProvider.get(), internetManagerProvider.get());
  }

  public static GetSkipStationsUseCaseImpl_Factory create(
      Provider<StationsApi> stationsApiProvider,
      Provider<InternetManager> internetManagerProvider) {
    return new GetSkipStationsUseCaseImpl_Factory(stationsApiProvider, internetManagerProvider);
  }

  /**
   * The parameter order mirrors the use case's constructor, which get depends on. Callers can use
   * it directly when both dependencies are already built.
   */
  public static GetSkipStationsUseCaseImpl newInstance(
      StationsApi stationsApi, InternetManager internetManager) {
    return new GetSkipStationsUseCaseImpl(stationsApi, internetManager);
  }
}

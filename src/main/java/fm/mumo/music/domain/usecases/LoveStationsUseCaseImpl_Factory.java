/*
 * Creates LoveStationsUseCaseImpl objects for Dagger from a stations API provider and an internet
 * manager provider. The constructor or create keeps the providers, and get resolves them on
 * demand. get then passes the two results to newInstance, which calls the use case's constructor
 * in the order it declares.
 */
package fm.mumo.music.domain.usecases;

import dagger.internal.Factory;

import fm.mumo.music.domain.workers.InternetManager;
import fm.mumo.music.domain.workers.StationsApi;

import javax.inject.Provider;

public final class LoveStationsUseCaseImpl_Factory implements Factory<LoveStationsUseCaseImpl> {
  private final Provider<StationsApi> stationsApiProvider;

  private final Provider<InternetManager> internetManagerProvider;

  public LoveStationsUseCaseImpl_Factory(
      Provider<StationsApi> stationsApiProvider,
      Provider<InternetManager> internetManagerProvider) {
    this.stationsApiProvider = stationsApiProvider;
    this.internetManagerProvider = internetManagerProvider;
  }

  @Override
  public LoveStationsUseCaseImpl get() {
    // Resolves the stations API and then the internet manager on each call. The returned use case
    // is always a new object.
    return newInstance(stationsApiProvider.get(), internetManagerProvider.get());
  }

  public static LoveStationsUseCaseImpl_Factory create(
      Provider<StationsApi> stationsApiProvider,
      Provider<InternetManager> internetManagerProvider) {
    return new LoveStationsUseCaseImpl_Factory(stationsApiProvider, internetManagerProvider);
  }

  /**
   * The parameter order matches the constructor. Callers holding both dependencies can use this
   * instead of get.
   */
  public static LoveStationsUseCaseImpl newInstance(
      StationsApi stationsApi, InternetManager internetManager) {
    return new LoveStationsUseCaseImpl(stationsApi, internetManager);
  }
}

/*
 * Creates GetNewsDropsUseCaseImpl objects for Dagger from a stations API provider and an internet
 * manager provider. The providers are stored at construction through the constructor or create.
 * They are resolved only when get is called, and the resolved values go through newInstance into
 * the use case's constructor.
 */
package fm.mumo.music.domain.usecases;

import dagger.internal.Factory;

import fm.mumo.music.domain.workers.InternetManager;
import fm.mumo.music.domain.workers.StationsApi;

import javax.inject.Provider;

public final class GetNewsDropsUseCaseImpl_Factory implements Factory<GetNewsDropsUseCaseImpl> {
  private final Provider<StationsApi> stationsApiProvider;

  private final Provider<InternetManager> internetManagerProvider;

  public GetNewsDropsUseCaseImpl_Factory(
      Provider<StationsApi> stationsApiProvider,
      Provider<InternetManager> internetManagerProvider) {
    this.stationsApiProvider = stationsApiProvider;
    this.internetManagerProvider = internetManagerProvider;
  }

  @Override
  public GetNewsDropsUseCaseImpl get() {
    // Both providers are read on every call, so each returned use case is a new object. Its
    // dependencies are shared between calls only if the providers return shared instances.
    return newInstance(stationsApiProvider.get(), internetManagerProvider.get());
  }

  public static GetNewsDropsUseCaseImpl_Factory create(
      Provider<StationsApi> stationsApiProvider,
      Provider<InternetManager> internetManagerProvider) {
    return new GetNewsDropsUseCaseImpl_Factory(stationsApiProvider, internetManagerProvider);
  }

  /**
   * Takes ready-made dependencies in constructor order. This lets code outside Dagger build the
   * use case with the same wiring that get uses.
   */
  public static GetNewsDropsUseCaseImpl newInstance(
      StationsApi stationsApi, InternetManager internetManager) {
    return new GetNewsDropsUseCaseImpl(stationsApi, internetManager);
  }
}

/*
 * Builds GetStationsUseCaseImpl objects for Dagger from three providers: a stations API, an
 * AuthUseCase and an internet manager. The providers are stored at construction and resolved only
 * inside get, which passes them to newInstance and so to the use case's constructor. Because the
 * auth dependency is requested by its interface type, the implementation that arrives is decided
 * by Dagger's binding for AuthUseCase.
 */
package fm.mumo.music.domain.usecases;

import dagger.internal.Factory;

import fm.mumo.music.domain.workers.InternetManager;
import fm.mumo.music.domain.workers.StationsApi;

import javax.inject.Provider;

public final class GetStationsUseCaseImpl_Factory implements Factory<GetStationsUseCaseImpl> {
  private final Provider<StationsApi> stationsApiProvider;

  /**
   * Typed to the AuthUseCase interface rather than an implementation class, so the implementation
   * it yields depends on how that interface is bound.
   */
  private final Provider<AuthUseCase> authUseCaseProvider;

  private final Provider<InternetManager> internetManagerProvider;

  public GetStationsUseCaseImpl_Factory(
      Provider<StationsApi> stationsApiProvider,
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<InternetManager> internetManagerProvider) {
    this.stationsApiProvider = stationsApiProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.internetManagerProvider = internetManagerProvider;
  }

  @Override
  public GetStationsUseCaseImpl get() {
    // All three providers are resolved in constructor order on every call, and each call builds a
    // new use case.
    return newInstance(
        stationsApiProvider.get(), authUseCaseProvider.get(), internetManagerProvider.get());
  }

  public static GetStationsUseCaseImpl_Factory create(
      Provider<StationsApi> stationsApiProvider,
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<InternetManager> internetManagerProvider) {
    return new GetStationsUseCaseImpl_Factory(
        stationsApiProvider, authUseCaseProvider, internetManagerProvider);
  }

  /**
   * Takes already-resolved dependencies in the constructor's order, so the use case can be built
   * without Dagger.
   */
  public static GetStationsUseCaseImpl newInstance(
      StationsApi stationsApi, AuthUseCase authUseCase, InternetManager internetManager) {
    return new GetStationsUseCaseImpl(stationsApi, authUseCase, internetManager);
  }
}

/*
 * Supplies AuthUseCaseImpl objects to Dagger from three providers: an auth API, a third-party
 * account provider and an internet manager. The constructor or the static create stores the
 * providers. Each get resolves all three providers and passes the results to newInstance, which
 * callers can also use directly when they already hold the three dependencies.
 */
package fm.mumo.music.domain.usecases;

import dagger.internal.Factory;

import fm.mumo.music.domain.workers.AuthApi;
import fm.mumo.music.domain.workers.InternetManager;
import fm.mumo.music.domain.workers.ThirdPartyAccountProvider;

import javax.inject.Provider;

public final class AuthUseCaseImpl_Factory implements Factory<AuthUseCaseImpl> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<ThirdPartyAccountProvider> thirdPartyAccountProvider;

  private final Provider<InternetManager> internetManagerProvider;

  public AuthUseCaseImpl_Factory(
      Provider<AuthApi> authApiProvider,
      Provider<ThirdPartyAccountProvider> thirdPartyAccountProvider,
      Provider<InternetManager> internetManagerProvider) {
    this.authApiProvider = authApiProvider;
    this.thirdPartyAccountProvider = thirdPartyAccountProvider;
    this.internetManagerProvider = internetManagerProvider;
  }

  @Override
  public AuthUseCaseImpl get() {
    // Each call resolves all three providers in the order of the constructor's parameters and
    // builds a new AuthUseCaseImpl. Nothing is cached in this factory.
    return newInstance(
        authApiProvider.get(), thirdPartyAccountProvider.get(), internetManagerProvider.get());
  }

  public static AuthUseCaseImpl_Factory create(
      Provider<AuthApi> authApiProvider,
      Provider<ThirdPartyAccountProvider> thirdPartyAccountProvider,
      Provider<InternetManager> internetManagerProvider) {
    return new AuthUseCaseImpl_Factory(
        authApiProvider, thirdPartyAccountProvider, internetManagerProvider);
  }

  /**
   * The parameter order must match AuthUseCaseImpl's constructor, because get relies on that order
   * when passing the resolved values through.
   */
  public static AuthUseCaseImpl newInstance(
      AuthApi authApi,
      ThirdPartyAccountProvider thirdPartyAccountProvider,
      InternetManager internetManager) {
    return new AuthUseCaseImpl(authApi, thirdPartyAccountProvider, internetManager);
  }
}

/*
 * Creates GetUserUseCaseImpl objects for Dagger from a user API provider, an AuthUseCase provider
 * and an internet manager provider. The providers are stored when the factory is made and resolved
 * only in get. get passes the three values to newInstance, which calls the use case's constructor
 * with them in the same order.
 */
package fm.mumo.music.domain.usecases;

import dagger.internal.Factory;

import fm.mumo.music.domain.workers.InternetManager;
import fm.mumo.music.domain.workers.UserApi;

import javax.inject.Provider;

public final class GetUserUseCaseImpl_Factory implements Factory<GetUserUseCaseImpl> {
  private final Provider<UserApi> userApiProvider;

  /**
   * Asks for the AuthUseCase interface, so which implementation is injected is fixed by Dagger's
   * binding for that interface.
   */
  private final Provider<AuthUseCase> authUseCaseProvider;

  private final Provider<InternetManager> internetManagerProvider;

  public GetUserUseCaseImpl_Factory(
      Provider<UserApi> userApiProvider,
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<InternetManager> internetManagerProvider) {
    this.userApiProvider = userApiProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.internetManagerProvider = internetManagerProvider;
  }

  @Override
  public GetUserUseCaseImpl get() {
    // Each call resolves the user API, the auth use case and the internet manager in turn, then
    // builds a new use case.
    return newInstance(
        userApiProvider.get(), authUseCaseProvider.get(), internetManagerProvider.get());
  }

  public static GetUserUseCaseImpl_Factory create(
      Provider<UserApi> userApiProvider,
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<InternetManager> internetManagerProvider) {
    return new GetUserUseCaseImpl_Factory(
        userApiProvider, authUseCaseProvider, internetManagerProvider);
  }

  /**
   * A direct route to the constructor for callers that already hold all three dependencies.
   */
  public static GetUserUseCaseImpl newInstance(
      UserApi userApi, AuthUseCase authUseCase, InternetManager internetManager) {
    return new GetUserUseCaseImpl(userApi, authUseCase, internetManager);
  }
}

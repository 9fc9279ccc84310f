/*
 * Produces LoginPresenter objects from an AuthUseCase and a LoginEventTracking. create or the
 * constructor stores the two providers, and get reads both on every call. get hands the results to
 * newInstance, which runs the presenter constructor, so the factory holds no presenter between
 * calls.
 */
package fm.mumo.music.android.screens.auth;

import dagger.internal.Factory;

import fm.mumo.music.domain.usecases.AuthUseCase;
import fm.mumo.music.domain.workers.LoginEventTracking;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<AuthUseCase> authUseCaseProvider;

  private final Provider<LoginEventTracking> loginEventTrackingProvider;

  public LoginPresenter_Factory(Provider<AuthUseCase> authUseCaseProvider,
      Provider<LoginEventTracking> loginEventTrackingProvider) {
    this.authUseCaseProvider = authUseCaseProvider;
    this.loginEventTrackingProvider = loginEventTrackingProvider;
  }

  @Override
  public LoginPresenter get() {
    return newInstance(authUseCaseProvider.get(), loginEventTrackingProvider.get());
  }

  public static LoginPresenter_Factory create(
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<LoginEventTracking> loginEventTrackingProvider) {
    return new LoginPresenter_Factory(authUseCaseProvider, loginEventTrackingProvider);
  }

  /**
   * Arguments go to the constructor in the order declared here, auth use case first.
   */
  public static LoginPresenter newInstance(AuthUseCase authUseCase,
      LoginEventTracking loginEventTracking) {
    return new LoginPresenter(authUseCase, loginEventTracking);
  }
}

/*
 * Builds ConfirmPhoneNumberPresenter objects for Dagger from an AuthUseCase and a
 * LoginEventTracking. get fetches one value from each provider on every call and passes them to
 * newInstance, which calls the two-argument presenter constructor, so each call returns a new
 * presenter.
 */
package fm.mumo.music.android.screens.auth;

import dagger.internal.Factory;

import fm.mumo.music.domain.usecases.AuthUseCase;
import fm.mumo.music.domain.workers.LoginEventTracking;

import javax.inject.Provider;

public final class ConfirmPhoneNumberPresenter_Factory implements Factory<ConfirmPhoneNumberPresenter> {
  private final Provider<AuthUseCase> authUseCaseProvider;

  private final Provider<LoginEventTracking> loginEventTrackingProvider;

  /**
   * Both providers are kept as passed in and neither is read until get runs, so building the
   * factory never creates their values.
   */
  public ConfirmPhoneNumberPresenter_Factory(Provider<AuthUseCase> authUseCaseProvider,
      Provider<LoginEventTracking> loginEventTrackingProvider) {
    this.authUseCaseProvider = authUseCaseProvider;
    this.loginEventTrackingProvider = loginEventTrackingProvider;
  }

  @Override
  public ConfirmPhoneNumberPresenter get() {
    return newInstance(authUseCaseProvider.get(), loginEventTrackingProvider.get());
  }

  public static ConfirmPhoneNumberPresenter_Factory create(
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<LoginEventTracking> loginEventTrackingProvider) {
    return new ConfirmPhoneNumberPresenter_Factory(authUseCaseProvider, loginEventTrackingProvider);
  }

  public static ConfirmPhoneNumberPresenter newInstance(AuthUseCase authUseCase,
      LoginEventTracking loginEventTracking) {
    return new ConfirmPhoneNumberPresenter(authUseCase, loginEventTracking);
  }
}

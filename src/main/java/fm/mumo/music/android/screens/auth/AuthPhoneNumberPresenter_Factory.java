/*
 * Creates AuthPhoneNumberPresenter objects from three dependencies: an auth use case, a use case
 * for sending phone codes, and login event tracking. get reads each provider once per call and
 * forwards the values, in that order, to newInstance, which runs the presenter constructor.
 * Nothing is cached, so each get yields a fresh presenter.
 */
package fm.mumo.music.android.screens.auth;

import dagger.internal.Factory;

import fm.mumo.music.domain.usecases.AuthUseCase;
import fm.mumo.music.domain.usecases.ManagerSendPhoneCodeUseCase;
import fm.mumo.music.domain.workers.LoginEventTracking;

import javax.inject.Provider;

public final class AuthPhoneNumberPresenter_Factory implements Factory<AuthPhoneNumberPresenter> {
  private final Provider<AuthUseCase> authUseCaseProvider;

  private final Provider<ManagerSendPhoneCodeUseCase> managerSendPhoneCodeUseCaseProvider;

  private final Provider<LoginEventTracking> loginEventTrackingProvider;

  public AuthPhoneNumberPresenter_Factory(Provider<AuthUseCase> authUseCaseProvider,
      Provider<ManagerSendPhoneCodeUseCase> managerSendPhoneCodeUseCaseProvider,
      Provider<LoginEventTracking> loginEventTrackingProvider) {
    this.authUseCaseProvider = authUseCaseProvider;
    this.managerSendPhoneCodeUseCaseProvider = managerSendPhoneCodeUseCaseProvider;
    this.loginEventTrackingProvider = loginEventTrackingProvider;
  }

  @Override
  public AuthPhoneNumberPresenter get() {
    // Providers are read left to right; one that throws stops the build before the later ones are
    // touched.
    return newInstance(authUseCaseProvider.get(), managerSendPhoneCodeUseCaseProvider.get(), loginEventTrackingProvider.get());
  }

  public static AuthPhoneNumberPresenter_Factory create(
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<ManagerSendPhoneCodeUseCase> managerSendPhoneCodeUseCaseProvider,
      Provider<LoginEventTracking> loginEventTrackingProvider) {
    return new AuthPhoneNumberPresenter_Factory(authUseCaseProvider, managerSendPhoneCodeUseCaseProvider, loginEventTrackingProvider);
  }

  /**
   * Static entry point for building a presenter from ready objects without any providers.
   */
  public static AuthPhoneNumberPresenter newInstance(AuthUseCase auc, ManagerSendPhoneCodeUseCase mspcuc, LoginEventTracking loginEventTracking) {
    return new AuthPhoneNumberPresenter(auc, mspcuc, loginEventTracking);
  }
}

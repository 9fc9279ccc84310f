/*
 * Creates PhoneAuthPresenter objects from an auth use case, login event tracking and a phone-code
 * sending use case. Each get call pulls one value from every stored provider and forwards them to
 * newInstance, which calls the presenter constructor. No presenter is cached.
 */
package fm.mumo.music.android.screens.auth;

import dagger.internal.Factory;

import fm.mumo.music.domain.usecases.AuthUseCase;
import fm.mumo.music.domain.usecases.ManagerSendPhoneCodeUseCase;
import fm.mumo.music.domain.workers.LoginEventTracking;

import javax.inject.Provider;

public final class PhoneAuthPresenter_Factory implements Factory<PhoneAuthPresenter> {
  private final Provider<AuthUseCase> authUseCaseProvider;

  private final Provider<LoginEventTracking> loginEventTrackingProvider;

  private final Provider<ManagerSendPhoneCodeUseCase> managerSendPhoneCodeUseCaseProvider;

  /**
   * Unlike AuthPhoneNumberPresenter_Factory, this constructor takes the tracking provider second
   * and the phone-code provider third. The three parameter types differ, so Java's type checking
   * rejects a swapped order instead of wiring the wrong dependency.
   */
  public PhoneAuthPresenter_Factory(Provider<AuthUseCase> authUseCaseProvider,
      Provider<LoginEventTracking> loginEventTrackingProvider,
      Provider<ManagerSendPhoneCodeUseCase> managerSendPhoneCodeUseCaseProvider) {
    this.authUseCaseProvider = authUseCaseProvider;
    this.loginEventTrackingProvider = loginEventTrackingProvider;
    this.managerSendPhoneCodeUseCaseProvider = managerSendPhoneCodeUseCaseProvider;
  }

  @Override
  public PhoneAuthPresenter get() {
    return newInstance(authUseCaseProvider.get(), loginEventTrackingProvider.get(), managerSendPhoneCodeUseCaseProvider.get());
  }

  public static PhoneAuthPresenter_Factory create(
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<LoginEventTracking> loginEventTrackingProvider,
      Provider<ManagerSendPhoneCodeUseCase> managerSendPhoneCodeUseCaseProvider) {
    return new PhoneAuthPresenter_Factory(authUseCaseProvider, loginEventTrackingProvider, managerSendPhoneCodeUseCaseProvider);
  }

  /**
   * Static route for building the presenter from ready objects, skipping the providers.
   */
  public static PhoneAuthPresenter newInstance(AuthUseCase authUseCase,
      LoginEventTracking loginEventTracking, ManagerSendPhoneCodeUseCase managerSendPhoneCodeUseCase) {
    return new PhoneAuthPresenter(authUseCase, loginEventTracking, managerSendPhoneCodeUseCase);
  }
}

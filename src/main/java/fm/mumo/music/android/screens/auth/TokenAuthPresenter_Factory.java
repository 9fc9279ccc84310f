/*
 * Builds TokenAuthPresenter instances for Dagger from two providers, one for the auth use case and
 * one for login event tracking. get() reads both providers and forwards their values to
 * newInstance, which calls the presenter constructor; create() wraps the two providers in a new
 * factory.
 */
package fm.mumo.music.android.screens.auth;

import dagger.internal.Factory;

import fm.mumo.music.domain.usecases.AuthUseCase;
import fm.mumo.music.infra.analytics.LoginEventTrackingImpl;

import javax.inject.Provider;

public final class TokenAuthPresenter_Factory implements Factory<TokenAuthPresenter> {
  private final Provider<AuthUseCase> authUseCaseProvider;

  private final Provider<LoginEventTrackingImpl> loginEventTrackingProvider;

  public TokenAuthPresenter_Factory(
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<LoginEventTrackingImpl> loginEventTrackingProvider) {
    this.authUseCaseProvider = authUseCaseProvider;
    this.loginEventTrackingProvider = loginEventTrackingProvider;
  }

  @Override
  public TokenAuthPresenter get() {
    // Each call reads both providers again, so presenters share collaborators only if those
    // providers hand back shared objects.
    return newInstance(authUseCaseProvider.get(), loginEventTrackingProvider.get());
  }

  public static TokenAuthPresenter_Factory create(
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<LoginEventTrackingImpl> loginEventTrackingProvider) {
    return new TokenAuthPresenter_Factory(authUseCaseProvider, loginEventTrackingProvider);
  }

  public static TokenAuthPresenter newInstance(
      AuthUseCase authUseCase, LoginEventTrackingImpl loginEventTracking) {
    return new TokenAuthPresenter(authUseCase, loginEventTracking);
  }
}

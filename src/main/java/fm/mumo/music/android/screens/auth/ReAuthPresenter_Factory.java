/*
 * Makes ReAuthPresenter objects from a single AuthUseCase: get reads the stored provider each time
 * it is called and passes the value to newInstance, which runs the one-argument constructor, so
 * each call returns a new presenter.
 */
package fm.mumo.music.android.screens.auth;

import dagger.internal.Factory;

import fm.mumo.music.domain.usecases.AuthUseCase;

import javax.inject.Provider;

public final class ReAuthPresenter_Factory implements Factory<ReAuthPresenter> {
  private final Provider<AuthUseCase> authUseCaseProvider;

  public ReAuthPresenter_Factory(Provider<AuthUseCase> authUseCaseProvider) {
    this.authUseCaseProvider = authUseCaseProvider;
  }

  @Override
  public ReAuthPresenter get() {
    return newInstance(authUseCaseProvider.get());
  }

  public static ReAuthPresenter_Factory create(Provider<AuthUseCase> authUseCaseProvider) {
    return new ReAuthPresenter_Factory(authUseCaseProvider);
  }

  public static ReAuthPresenter newInstance(AuthUseCase authUseCase) {
    return new ReAuthPresenter(authUseCase);
  }
}

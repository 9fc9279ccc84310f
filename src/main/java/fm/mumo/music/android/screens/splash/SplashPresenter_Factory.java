/*
 * Factory for SplashPresenter, whose only dependency is an AuthUseCase. get resolves that
 * dependency from the stored provider, and newInstance passes it to the constructor, so each get
 * returns a new presenter.
 */
package fm.mumo.music.android.screens.splash;

import dagger.internal.Factory;

import fm.mumo.music.domain.usecases.AuthUseCase;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<AuthUseCase> authUseCaseProvider;

  /**
   * The AuthUseCase is resolved only when get runs.
   */
  public SplashPresenter_Factory(Provider<AuthUseCase> authUseCaseProvider) {
    this.authUseCaseProvider = authUseCaseProvider;
  }

  @Override
  public SplashPresenter get() {
    return newInstance(authUseCaseProvider.get());
  }

  public static SplashPresenter_Factory create(Provider<AuthUseCase> authUseCaseProvider) {
    return new SplashPresenter_Factory(authUseCaseProvider);
  }

  public static SplashPresenter newInstance(AuthUseCase authUseCase) {
    return new SplashPresenter(authUseCase);
  }
}

/*
 * Fills a LoginActivity's injectable members from two providers. The session use case is written
 * straight into a field, and the presenter is handed over through setPresenter. injectMembers
 * pulls one value from each provider and applies them in that order. The static inject methods let
 * a caller set either member on its own.
 */
package fm.mumo.music.android.screens.tv.auth;

import dagger.MembersInjector;

import fm.mumo.music.android.screens.auth.LoginPresenter;
import fm.mumo.music.domain.usecases.ManageUserSessionUseCase;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ManageUserSessionUseCase> manageUserSessionProvider;

  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivity_MembersInjector(
      Provider<ManageUserSessionUseCase> manageUserSessionProvider,
      Provider<LoginPresenter> presenterProvider) {
    this.manageUserSessionProvider = manageUserSessionProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<ManageUserSessionUseCase> manageUserSessionProvider,
      Provider<LoginPresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(manageUserSessionProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Both providers are read with get() on every call, so whether the activity receives a shared
    // or a new object depends on each provider's scope.
    injectManageUserSession(instance, manageUserSessionProvider.get());
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectManageUserSession(LoginActivity instance,
      ManageUserSessionUseCase manageUserSession) {
    instance.manageUserSession = manageUserSession;
  }

  public static void injectSetPresenter(LoginActivity instance, LoginPresenter presenter) {
    // The presenter goes through the activity's setter rather than a direct field write, so
    // whatever setPresenter does runs as part of injection.
    instance.setPresenter(presenter);
  }
}

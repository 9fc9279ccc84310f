/*
 * Injects a LoginActivity by passing one LoginPresenter to the activity's setPresenter method,
 * taking it from the stored provider on each injectMembers call. injectSetPresenter holds that
 * single call, so the same wiring can be done with a presenter made by hand.
 */
package fm.mumo.music.android.screens.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(LoginActivity instance, LoginPresenter presenter) {
    instance.setPresenter(presenter);
  }
}

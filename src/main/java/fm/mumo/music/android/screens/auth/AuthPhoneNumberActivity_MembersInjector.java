/*
 * Hands an AuthPhoneNumberActivity its AuthPhoneNumberPresenter through the activity's
 * setPresenter method rather than a field. Each injectMembers call takes one presenter from the
 * stored provider. injectSetPresenter makes that call itself, so it also works with a presenter
 * built by hand.
 */
package fm.mumo.music.android.screens.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthPhoneNumberActivity_MembersInjector implements MembersInjector<AuthPhoneNumberActivity> {
  private final Provider<AuthPhoneNumberPresenter> presenterProvider;

  public AuthPhoneNumberActivity_MembersInjector(
      Provider<AuthPhoneNumberPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuthPhoneNumberActivity> create(
      Provider<AuthPhoneNumberPresenter> presenterProvider) {
    return new AuthPhoneNumberActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AuthPhoneNumberActivity instance) {
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(AuthPhoneNumberActivity instance,
      AuthPhoneNumberPresenter presenter) {
    instance.setPresenter(presenter);
  }
}

/*
 * Gives a ConfirmPhoneNumberActivity its ConfirmPhoneNumberPresenter by calling the activity's
 * setPresenter method, not by writing a field. The provider is stored once, and every
 * injectMembers call fetches a presenter from it, so injecting the same activity twice calls
 * setPresenter twice.
 */
package fm.mumo.music.android.screens.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmPhoneNumberActivity_MembersInjector implements MembersInjector<ConfirmPhoneNumberActivity> {
  private final Provider<ConfirmPhoneNumberPresenter> presenterProvider;

  public ConfirmPhoneNumberActivity_MembersInjector(
      Provider<ConfirmPhoneNumberPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfirmPhoneNumberActivity> create(
      Provider<ConfirmPhoneNumberPresenter> presenterProvider) {
    return new ConfirmPhoneNumberActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConfirmPhoneNumberActivity instance) {
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(ConfirmPhoneNumberActivity instance,
      ConfirmPhoneNumberPresenter presenter) {
    instance.setPresenter(presenter);
  }
}

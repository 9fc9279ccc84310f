/*
 * Fills a PhoneAuthActivity's injectable members from two providers: a session use case and a
 * phone-auth presenter. injectMembers takes one value from each provider and applies them in a
 * fixed order. The session use case is assigned to a field first, and the presenter is then passed
 * to setPresenter.
 */
package fm.mumo.music.android.screens.tv.auth;

import dagger.MembersInjector;

import fm.mumo.music.android.screens.auth.PhoneAuthPresenter;
import fm.mumo.music.domain.usecases.ManageUserSessionUseCase;

import javax.inject.Provider;

public final class PhoneAuthActivity_MembersInjector implements MembersInjector<PhoneAuthActivity> {
  private final Provider<ManageUserSessionUseCase> manageUserSessionProvider;

  private final Provider<PhoneAuthPresenter> presenterProvider;

  public PhoneAuthActivity_MembersInjector(
      Provider<ManageUserSessionUseCase> manageUserSessionProvider,
      Provider<PhoneAuthPresenter> presenterProvider) {
    this.manageUserSessionProvider = manageUserSessionProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhoneAuthActivity> create(
      Provider<ManageUserSessionUseCase> manageUserSessionProvider,
      Provider<PhoneAuthPresenter> presenterProvider) {
    return new PhoneAuthActivity_MembersInjector(manageUserSessionProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PhoneAuthActivity instance) {
    // Each injection calls get() on both providers, so sharing between activities depends on how
    // those providers are scoped.
    injectManageUserSession(instance, manageUserSessionProvider.get());
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectManageUserSession(PhoneAuthActivity instance,
      ManageUserSessionUseCase manageUserSession) {
    instance.manageUserSession = manageUserSession;
  }

  public static void injectSetPresenter(PhoneAuthActivity instance, PhoneAuthPresenter presenter) {
    // Injection goes through setPresenter instead of a field, so the activity's own setter logic
    // runs.
    instance.setPresenter(presenter);
  }
}

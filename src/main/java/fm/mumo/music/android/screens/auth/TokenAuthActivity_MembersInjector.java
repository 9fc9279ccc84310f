/*
 * Prepares a TokenAuthActivity by writing a ManageUserSessionUseCase into its manageUserSession
 * field and then passing a TokenAuthPresenter to its setPresenter method. Each injectMembers call
 * draws one value from each stored provider. The static setters let the same steps run with
 * hand-built objects.
 */
package fm.mumo.music.android.screens.auth;

import dagger.MembersInjector;

import fm.mumo.music.domain.usecases.ManageUserSessionUseCase;

import javax.inject.Provider;

public final class TokenAuthActivity_MembersInjector implements MembersInjector<TokenAuthActivity> {
  private final Provider<ManageUserSessionUseCase> manageUserSessionProvider;

  private final Provider<TokenAuthPresenter> presenterProvider;

  public TokenAuthActivity_MembersInjector(
      Provider<ManageUserSessionUseCase> manageUserSessionProvider,
      Provider<TokenAuthPresenter> presenterProvider) {
    this.manageUserSessionProvider = manageUserSessionProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TokenAuthActivity> create(
      Provider<ManageUserSessionUseCase> manageUserSessionProvider,
      Provider<TokenAuthPresenter> presenterProvider) {
    return new TokenAuthActivity_MembersInjector(manageUserSessionProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TokenAuthActivity instance) {
    // The field is set first and the method called second, so setPresenter runs with
    // manageUserSession already assigned.
    injectManageUserSession(instance, manageUserSessionProvider.get());
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectManageUserSession(TokenAuthActivity instance,
      ManageUserSessionUseCase manageUserSession) {
    // Direct field write, so the field must be visible within this package.
    instance.manageUserSession = manageUserSession;
  }

  public static void injectSetPresenter(TokenAuthActivity instance, TokenAuthPresenter presenter) {
    instance.setPresenter(presenter);
  }
}

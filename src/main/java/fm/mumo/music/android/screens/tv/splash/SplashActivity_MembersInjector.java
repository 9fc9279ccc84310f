/*
 * Fills a SplashActivity's two injectable fields: a session use case and an OpenApi stored as
 * opener. injectMembers reads each provider once per call and assigns the session field before
 * opener. The static helpers allow either field to be set on its own.
 */
package fm.mumo.music.android.screens.tv.splash;

import dagger.MembersInjector;

import fm.mumo.music.domain.usecases.ManageUserSessionUseCase;
import fm.mumo.music.domain.workers.OpenApi;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<ManageUserSessionUseCase> manageUserSessionProvider;

  private final Provider<OpenApi> openerProvider;

  public SplashActivity_MembersInjector(Provider<ManageUserSessionUseCase> manageUserSessionProvider,
      Provider<OpenApi> openerProvider) {
    this.manageUserSessionProvider = manageUserSessionProvider;
    this.openerProvider = openerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<ManageUserSessionUseCase> manageUserSessionProvider,
      Provider<OpenApi> openerProvider) {
    return new SplashActivity_MembersInjector(manageUserSessionProvider, openerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectManageUserSession(instance, manageUserSessionProvider.get());
    // Neither field is set through a setter, so no activity code runs during injection.
    injectOpener(instance, openerProvider.get());
  }

  public static void injectManageUserSession(SplashActivity instance,
      ManageUserSessionUseCase manageUserSession) {
    instance.manageUserSession = manageUserSession;
  }

  public static void injectOpener(SplashActivity instance, OpenApi opener) {
    instance.opener = opener;
  }
}

/*
 * Injects a SelectCarrierActivity with a SigninApi, a LoginEventTrackingImpl and a
 * SelectCarrierPresenter. The first two are written straight into the activity's fields, while the
 * presenter goes through the activity's setPresenter method. injectMembers reads each stored
 * provider once per call.
 */
package fm.mumo.music.android.screens.auth;

import dagger.MembersInjector;

import fm.mumo.music.domain.workers.SigninApi;
import fm.mumo.music.infra.analytics.LoginEventTrackingImpl;

import javax.inject.Provider;

public final class SelectCarrierActivity_MembersInjector implements MembersInjector<SelectCarrierActivity> {
  private final Provider<SigninApi> signinerProvider;

  /**
   * This provider is typed to the concrete LoginEventTrackingImpl, so the graph must offer that
   * class itself, not only the LoginEventTracking interface the presenter factories ask for.
   */
  private final Provider<LoginEventTrackingImpl> loginEventTrackingProvider;

  private final Provider<SelectCarrierPresenter> presenterProvider;

  public SelectCarrierActivity_MembersInjector(Provider<SigninApi> signinerProvider,
      Provider<LoginEventTrackingImpl> loginEventTrackingProvider,
      Provider<SelectCarrierPresenter> presenterProvider) {
    this.signinerProvider = signinerProvider;
    this.loginEventTrackingProvider = loginEventTrackingProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectCarrierActivity> create(
      Provider<SigninApi> signinerProvider,
      Provider<LoginEventTrackingImpl> loginEventTrackingProvider,
      Provider<SelectCarrierPresenter> presenterProvider) {
    return new SelectCarrierActivity_MembersInjector(signinerProvider, loginEventTrackingProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SelectCarrierActivity instance) {
    // Both fields are set before setPresenter runs, so code inside setPresenter can already read
    // signiner and loginEventTracking.
    injectSigniner(instance, signinerProvider.get());
    injectLoginEventTracking(instance, loginEventTrackingProvider.get());
    injectSetPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field write with no null check.
   */
  public static void injectSigniner(SelectCarrierActivity instance, SigninApi signiner) {
    instance.signiner = signiner;
  }

  public static void injectLoginEventTracking(SelectCarrierActivity instance,
      LoginEventTrackingImpl loginEventTracking) {
    instance.loginEventTracking = loginEventTracking;
  }

  public static void injectSetPresenter(SelectCarrierActivity instance,
      SelectCarrierPresenter presenter) {
    instance.setPresenter(presenter);
  }
}

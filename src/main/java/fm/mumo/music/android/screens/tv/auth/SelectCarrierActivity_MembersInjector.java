/*
 * Fills a SelectCarrierActivity's injectable members. A SigninApi is written into the signiner
 * field, then a carrier-selection presenter is passed through setPresenter. injectMembers reads
 * each provider once per call in that order. The static helpers apply a single member.
 */
package fm.mumo.music.android.screens.tv.auth;

import dagger.MembersInjector;

import fm.mumo.music.android.screens.auth.SelectCarrierPresenter;
import fm.mumo.music.domain.workers.SigninApi;

import javax.inject.Provider;

public final class SelectCarrierActivity_MembersInjector implements MembersInjector<SelectCarrierActivity> {
  private final Provider<SigninApi> signinerProvider;

  private final Provider<SelectCarrierPresenter> presenterProvider;

  public SelectCarrierActivity_MembersInjector(Provider<SigninApi> signinerProvider,
      Provider<SelectCarrierPresenter> presenterProvider) {
    this.signinerProvider = signinerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectCarrierActivity> create(
      Provider<SigninApi> signinerProvider,
      Provider<SelectCarrierPresenter> presenterProvider) {
    return new SelectCarrierActivity_MembersInjector(signinerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SelectCarrierActivity instance) {
    // signiner is assigned before setPresenter is called.
    injectSigniner(instance, signinerProvider.get());
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSigniner(SelectCarrierActivity instance, SigninApi signiner) {
    instance.signiner = signiner;
  }

  public static void injectSetPresenter(SelectCarrierActivity instance,
      SelectCarrierPresenter presenter) {
    // Uses the setter, so any logic in setPresenter runs during injection.
    instance.setPresenter(presenter);
  }
}

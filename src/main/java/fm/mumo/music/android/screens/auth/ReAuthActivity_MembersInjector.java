/*
 * Injects a ReAuthActivity with a ReAuthPresenter by calling its setPresenter method. Each
 * injectMembers call asks the stored provider for a presenter, and injectSetPresenter can also be
 * called directly with a presenter built elsewhere.
 */
package fm.mumo.music.android.screens.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReAuthActivity_MembersInjector implements MembersInjector<ReAuthActivity> {
  private final Provider<ReAuthPresenter> presenterProvider;

  public ReAuthActivity_MembersInjector(Provider<ReAuthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReAuthActivity> create(
      Provider<ReAuthPresenter> presenterProvider) {
    return new ReAuthActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReAuthActivity instance) {
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(ReAuthActivity instance, ReAuthPresenter presenter) {
    instance.setPresenter(presenter);
  }
}

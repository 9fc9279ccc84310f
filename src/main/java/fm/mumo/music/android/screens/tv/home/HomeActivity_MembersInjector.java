/*
 * Hands a HomeActivity its presenter. injectMembers reads the provider once and passes the value
 * through the activity's setPresenter, not a field.
 */
package fm.mumo.music.android.screens.tv.home;

import dagger.MembersInjector;

import fm.mumo.music.android.screens.home.HomePresenter;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomePresenter> presenterProvider;

  public HomeActivity_MembersInjector(Provider<HomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<HomePresenter> presenterProvider) {
    return new HomeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Each call asks the provider again; sharing depends on its scope.
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(HomeActivity instance, HomePresenter presenter) {
    instance.setPresenter(presenter);
  }
}

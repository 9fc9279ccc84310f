/*
 * Hands a LocationSearchPresenter to an existing LocationSearchActivity through its setPresenter
 * method. injectMembers takes one presenter from the provider per call. The static
 * injectSetPresenter does the same with a presenter supplied directly.
 */
package fm.mumo.music.android.screens.locationSearch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationSearchActivity_MembersInjector
    implements MembersInjector<LocationSearchActivity> {
  private final Provider<LocationSearchPresenter> presenterProvider;

  public LocationSearchActivity_MembersInjector(
      Provider<LocationSearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocationSearchActivity> create(
      Provider<LocationSearchPresenter> presenterProvider) {
    return new LocationSearchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LocationSearchActivity instance) {
    // Calling injectMembers twice on the same activity calls setPresenter twice, each time with
    // whatever the provider then returns.
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(
      LocationSearchActivity instance, LocationSearchPresenter presenter) {
    instance.setPresenter(presenter);
  }
}

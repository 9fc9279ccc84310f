/*
 * Fills an already-built HomeActivity with two dependencies: a radio search event tracker written
 * straight into a field, and a HomePresenter passed through the activity's setPresenter method.
 * injectMembers pulls one value from each provider per call, and the static inject methods run the
 * same steps with values supplied directly.
 */
package fm.mumo.music.android.screens.home;

import dagger.MembersInjector;

import fm.mumo.music.domain.workers.RadioSearchEventTracking;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<RadioSearchEventTracking> radioSearchEventTrackingProvider;

  private final Provider<HomePresenter> presenterProvider;

  public HomeActivity_MembersInjector(
      Provider<RadioSearchEventTracking> radioSearchEventTrackingProvider,
      Provider<HomePresenter> presenterProvider) {
    this.radioSearchEventTrackingProvider = radioSearchEventTrackingProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<RadioSearchEventTracking> radioSearchEventTrackingProvider,
      Provider<HomePresenter> presenterProvider) {
    return new HomeActivity_MembersInjector(radioSearchEventTrackingProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    injectRadioSearchEventTracking(instance, radioSearchEventTrackingProvider.get());
    // This runs after the field assignment above, so the tracker is already set on the activity
    // when setPresenter receives the presenter.
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectRadioSearchEventTracking(
      HomeActivity instance, RadioSearchEventTracking radioSearchEventTracking) {
    instance.radioSearchEventTracking = radioSearchEventTracking;
  }

  public static void injectSetPresenter(HomeActivity instance, HomePresenter presenter) {
    instance.setPresenter(presenter);
  }
}

/*
 * Hands a SplashActivity its SplashPresenter through setPresenter. injectMembers gets the
 * presenter from the stored Provider on each call and delegates to injectSetPresenter, which makes
 * the actual assignment.
 */
package fm.mumo.music.android.screens.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The activity must already exist; this injector never constructs it.
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(
      SplashActivity instance, SplashPresenter presenter) {
    instance.setPresenter(presenter);
  }
}

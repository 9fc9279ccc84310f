/*
 * Gives an OptionsActivity its presenter. injectMembers reads the provider once per call and
 * applies the value through setPresenter rather than a direct field write.
 */
package fm.mumo.music.android.screens.tv.options;

import dagger.MembersInjector;

import fm.mumo.music.android.screens.options.OptionsPresenter;

import javax.inject.Provider;

public final class OptionsActivity_MembersInjector implements MembersInjector<OptionsActivity> {
  private final Provider<OptionsPresenter> presenterProvider;

  public OptionsActivity_MembersInjector(Provider<OptionsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OptionsActivity> create(
      Provider<OptionsPresenter> presenterProvider) {
    return new OptionsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OptionsActivity instance) {
    // The provider is asked on every injection, so its scope decides reuse.
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(OptionsActivity instance, OptionsPresenter presenter) {
    instance.setPresenter(presenter);
  }
}

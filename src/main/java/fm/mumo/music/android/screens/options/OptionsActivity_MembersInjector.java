/*
 * Supplies an OptionsActivity with its presenter through method injection: injectMembers takes one
 * OptionsPresenter from the stored Provider and hands it to the activity's setPresenter through
 * the static injectSetPresenter.
 */
package fm.mumo.music.android.screens.options;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptionsActivity_MembersInjector
    implements MembersInjector<OptionsActivity> {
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
    // The provider is read once per call, so injecting the same activity twice calls setPresenter
    // twice.
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(OptionsActivity instance, OptionsPresenter presenter) {
    instance.setPresenter(presenter);
  }
}

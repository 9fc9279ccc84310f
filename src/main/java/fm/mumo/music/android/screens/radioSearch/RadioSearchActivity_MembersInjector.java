/*
 * Injects a PresenterRadioSearch into a RadioSearchActivity through its setPresenter method.
 * injectMembers fetches one presenter from the Provider given at construction and delegates to the
 * static injectSetPresenter, which makes the call and can also be invoked directly.
 */
package fm.mumo.music.android.screens.radioSearch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RadioSearchActivity_MembersInjector
    implements MembersInjector<RadioSearchActivity> {
  private final Provider<PresenterRadioSearch> presenterProvider;

  public RadioSearchActivity_MembersInjector(Provider<PresenterRadioSearch> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RadioSearchActivity> create(
      Provider<PresenterRadioSearch> presenterProvider) {
    return new RadioSearchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RadioSearchActivity instance) {
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(
      RadioSearchActivity instance, PresenterRadioSearch presenter) {
    instance.setPresenter(presenter);
  }
}

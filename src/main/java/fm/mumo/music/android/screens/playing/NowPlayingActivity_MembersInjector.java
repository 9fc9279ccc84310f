/*
 * Supplies a NowPlayingActivity with its presenter. injectMembers takes one NowPlayingPresenter
 * from the stored Provider on each call and passes it to setPresenter through the static
 * injectSetPresenter, which callers can also use directly with a presenter they already hold.
 */
package fm.mumo.music.android.screens.playing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NowPlayingActivity_MembersInjector
    implements MembersInjector<NowPlayingActivity> {
  private final Provider<NowPlayingPresenter> presenterProvider;

  public NowPlayingActivity_MembersInjector(Provider<NowPlayingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NowPlayingActivity> create(
      Provider<NowPlayingPresenter> presenterProvider) {
    return new NowPlayingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NowPlayingActivity instance) {
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(
      NowPlayingActivity instance, NowPlayingPresenter presenter) {
    instance.setPresenter(presenter);
  }
}

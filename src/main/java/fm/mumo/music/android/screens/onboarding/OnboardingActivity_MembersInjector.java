/*
 * Injects an OnboardingPresenter into an existing OnboardingActivity by calling the activity's
 * setPresenter method. injectMembers gets the presenter from the stored provider, and
 * injectSetPresenter makes the same call with a presenter given directly.
 */
package fm.mumo.music.android.screens.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector
    implements MembersInjector<OnboardingActivity> {
  private final Provider<OnboardingPresenter> presenterProvider;

  public OnboardingActivity_MembersInjector(Provider<OnboardingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<OnboardingPresenter> presenterProvider) {
    return new OnboardingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // A new provider lookup happens on every injectMembers call.
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(
      OnboardingActivity instance, OnboardingPresenter presenter) {
    instance.setPresenter(presenter);
  }
}

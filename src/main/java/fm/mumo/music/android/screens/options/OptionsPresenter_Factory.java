/*
 * Builds OptionsPresenter instances with Dagger. get asks each of the four stored providers for a
 * value and passes the values by position to newInstance, which calls the presenter constructor
 * directly. The providers stay fixed from construction, so every get repeats all four lookups and
 * returns a new presenter.
 */
package fm.mumo.music.android.screens.options;

import dagger.internal.Factory;

import fm.mumo.music.domain.usecases.AuthUseCase;
import fm.mumo.music.domain.usecases.ManageUserSessionUseCase;
import fm.mumo.music.domain.workers.PushManager;
import fm.mumo.music.infra.player.browser.MediaControllerProvider;

import javax.inject.Provider;

public final class OptionsPresenter_Factory implements Factory<OptionsPresenter> {
  private final Provider<AuthUseCase> authUseCaseProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<MediaControllerProvider> mediaControllerProvider;

  private final Provider<ManageUserSessionUseCase> manageUserSessionProvider;

  public OptionsPresenter_Factory(
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<MediaControllerProvider> mediaControllerProvider,
      Provider<ManageUserSessionUseCase> manageUserSessionProvider) {
    this.authUseCaseProvider = authUseCaseProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.mediaControllerProvider = mediaControllerProvider;
    this.manageUserSessionProvider = manageUserSessionProvider;
  }

  @Override
  public OptionsPresenter get() {
    // Providers are read in constructor-argument order; if one throws, the later ones are not read
    // and no presenter is built.
    return newInstance(
        authUseCaseProvider.get(),
        pushManagerProvider.get(),
        mediaControllerProvider.get(),
        manageUserSessionProvider.get());
  }

  /**
   * Gives the same result as the public constructor; it only forwards the four providers.
   */
  public static OptionsPresenter_Factory create(
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<MediaControllerProvider> mediaControllerProvider,
      Provider<ManageUserSessionUseCase> manageUserSessionProvider) {
    return new OptionsPresenter_Factory(
        authUseCaseProvider,
        pushManagerProvider,
        mediaControllerProvider,
        manageUserSessionProvider);
  }

  /**
   * Lets a caller that already holds the dependencies skip the providers. The argument order must
   * match the OptionsPresenter constructor, because both pass their values by position.
   */
  public static OptionsPresenter newInstance(
      AuthUseCase authUseCase,
      PushManager pushManager,
      MediaControllerProvider mediaControllerProvider,
      ManageUserSessionUseCase manageUserSession) {
    return new OptionsPresenter(
        authUseCase, pushManager, mediaControllerProvider, manageUserSession);
  }
}

/*
 * Sets the signiner and loginEventTracking fields of a SignInActivity, using a SigninApi and a
 * LoginEventTrackingImpl from the providers stored at construction. Both are plain field writes
 * from this package, so those fields cannot be private. No presenter is injected here.
 */
package fm.mumo.music.android.screens.auth;

import dagger.MembersInjector;

import fm.mumo.music.domain.workers.SigninApi;
import fm.mumo.music.infra.analytics.LoginEventTrackingImpl;

import javax.inject.Provider;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  private final Provider<SigninApi> signinerProvider;

  private final Provider<LoginEventTrackingImpl> loginEventTrackingProvider;

  public SignInActivity_MembersInjector(Provider<SigninApi> signinerProvider,
      Provider<LoginEventTrackingImpl> loginEventTrackingProvider) {
    this.signinerProvider = signinerProvider;
    this.loginEventTrackingProvider = loginEventTrackingProvider;
  }

  public static MembersInjector<SignInActivity> create(Provider<SigninApi> signinerProvider,
      Provider<LoginEventTrackingImpl> loginEventTrackingProvider) {
    return new SignInActivity_MembersInjector(signinerProvider, loginEventTrackingProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    // The SigninApi is fetched and written first; if its provider throws, loginEventTracking is
    // left unset.
    injectSigniner(instance, signinerProvider.get());
    injectLoginEventTracking(instance, loginEventTrackingProvider.get());
  }

  public static void injectSigniner(SignInActivity instance, SigninApi signiner) {
    instance.signiner = signiner;
  }

  public static void injectLoginEventTracking(SignInActivity instance,
      LoginEventTrackingImpl loginEventTracking) {
    instance.loginEventTracking = loginEventTracking;
  }
}

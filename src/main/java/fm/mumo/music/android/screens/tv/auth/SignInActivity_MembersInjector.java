/*
 * Fills a SignInActivity's only injectable member by writing one SigninApi, obtained from the
 * provider, into its signiner field.
 */
package fm.mumo.music.android.screens.tv.auth;

import dagger.MembersInjector;

import fm.mumo.music.domain.workers.SigninApi;

import javax.inject.Provider;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  private final Provider<SigninApi> signinerProvider;

  public SignInActivity_MembersInjector(Provider<SigninApi> signinerProvider) {
    this.signinerProvider = signinerProvider;
  }

  public static MembersInjector<SignInActivity> create(Provider<SigninApi> signinerProvider) {
    return new SignInActivity_MembersInjector(signinerProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    // A get() happens on every injectMembers call, so the provider's scope decides whether
    // instances are shared.
    injectSigniner(instance, signinerProvider.get());
  }

  public static void injectSigniner(SignInActivity instance, SigninApi signiner) {
    instance.signiner = signiner;
  }
}

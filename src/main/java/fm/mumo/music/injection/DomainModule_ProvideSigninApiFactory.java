/*
 * Supplies a SigninApi: each get() pulls a Signiner from its provider and passes it to
 * DomainModule.provideSigninApi, rejecting a null result. The static pair create and
 * provideSigninApi let callers build the factory or call the provision with a Signiner they
 * already hold.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.workers.SigninApi;
import fm.mumo.music.infra.analytics.Signiner;

import javax.inject.Provider;

public final class DomainModule_ProvideSigninApiFactory
    implements Factory<SigninApi> {
  private final DomainModule module;

  private final Provider<Signiner> signinerProvider;

  public DomainModule_ProvideSigninApiFactory(
      DomainModule module, Provider<Signiner> signinerProvider) {
    this.module = module;
    this.signinerProvider = signinerProvider;
  }

  @Override
  public SigninApi get() {
    // The Signiner is obtained per call, so the module method receives whatever the provider
    // returns at that moment.
    return provideSigninApi(module, signinerProvider.get());
  }

  public static DomainModule_ProvideSigninApiFactory create(
      DomainModule module, Provider<Signiner> signinerProvider) {
    return new DomainModule_ProvideSigninApiFactory(module, signinerProvider);
  }

  public static SigninApi provideSigninApi(DomainModule instance, Signiner signiner) {
    return Preconditions.checkNotNullFromProvides(instance.provideSigninApi(signiner));
  }
}

/*
 * Exposes the FuelAuthApi implementation under the AuthApi interface: get() takes a FuelAuthApi
 * from its provider and passes it through DomainModule.provideAuthApi.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.workers.AuthApi;
import fm.mumo.music.infra.api.FuelAuthApi;

import javax.inject.Provider;

public final class DomainModule_ProvideAuthApiFactory
    implements Factory<AuthApi> {
  private final DomainModule module;

  private final Provider<FuelAuthApi> fuelAuthApiProvider;

  public DomainModule_ProvideAuthApiFactory(
      DomainModule module, Provider<FuelAuthApi> fuelAuthApiProvider) {
    this.module = module;
    this.fuelAuthApiProvider = fuelAuthApiProvider;
  }

  @Override
  public AuthApi get() {
    return provideAuthApi(module, fuelAuthApiProvider.get());
  }

  public static DomainModule_ProvideAuthApiFactory create(
      DomainModule module, Provider<FuelAuthApi> fuelAuthApiProvider) {
    return new DomainModule_ProvideAuthApiFactory(module, fuelAuthApiProvider);
  }

  public static AuthApi provideAuthApi(DomainModule instance, FuelAuthApi fuelAuthApi) {
    // A null from provideAuthApi makes checkNotNullFromProvides throw a NullPointerException, so
    // callers of get() see either an AuthApi or an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthApi(fuelAuthApi));
  }
}

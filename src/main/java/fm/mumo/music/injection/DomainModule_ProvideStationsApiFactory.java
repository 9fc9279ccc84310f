/*
 * Supplies a StationsApi by calling DomainModule.provideStationsApi on every get(); the module
 * method takes nothing, this class keeps only the module, and checkNotNullFromProvides turns a
 * null return into a failure instead of an injected null.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.workers.StationsApi;

public final class DomainModule_ProvideStationsApiFactory
    implements Factory<StationsApi> {
  private final DomainModule module;

  public DomainModule_ProvideStationsApiFactory(DomainModule module) {
    this.module = module;
  }

  @Override
  public StationsApi get() {
    return provideStationsApi(module);
  }

  public static DomainModule_ProvideStationsApiFactory create(DomainModule module) {
    return new DomainModule_ProvideStationsApiFactory(module);
  }

  public static StationsApi provideStationsApi(DomainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStationsApi());
  }
}

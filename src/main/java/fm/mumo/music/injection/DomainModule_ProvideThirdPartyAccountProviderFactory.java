/*
 * Supplies a ThirdPartyAccountProvider through DomainModule.provideThirdPartyAccountProvider,
 * which takes no arguments. get() delegates to the public static method, so the provision can also
 * run without a factory instance, and every result passes the null check before it is returned.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.workers.ThirdPartyAccountProvider;

public final class DomainModule_ProvideThirdPartyAccountProviderFactory
    implements Factory<ThirdPartyAccountProvider> {
  private final DomainModule module;

  public DomainModule_ProvideThirdPartyAccountProviderFactory(DomainModule module) {
    this.module = module;
  }

  @Override
  public ThirdPartyAccountProvider get() {
    return provideThirdPartyAccountProvider(module);
  }

  public static DomainModule_ProvideThirdPartyAccountProviderFactory create(DomainModule module) {
    return new DomainModule_ProvideThirdPartyAccountProviderFactory(module);
  }

  public static ThirdPartyAccountProvider provideThirdPartyAccountProvider(DomainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideThirdPartyAccountProvider());
  }
}

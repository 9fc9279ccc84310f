/*
 * Supplies LoveApi from a Lover: get() resolves a Lover through its provider and returns
 * DomainModule.provideLoveApi applied to it, refusing null.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.workers.LoveApi;
import fm.mumo.music.infra.analytics.Lover;

import javax.inject.Provider;

public final class DomainModule_ProvideLoveApiFactory
    implements Factory<LoveApi> {
  private final DomainModule module;

  private final Provider<Lover> loverProvider;

  /**
   * Stores the module and provider as given; nothing is resolved until get().
   */
  public DomainModule_ProvideLoveApiFactory(DomainModule module, Provider<Lover> loverProvider) {
    this.module = module;
    this.loverProvider = loverProvider;
  }

  @Override
  public LoveApi get() {
    return provideLoveApi(module, loverProvider.get());
  }

  public static DomainModule_ProvideLoveApiFactory create(
      DomainModule module, Provider<Lover> loverProvider) {
    return new DomainModule_ProvideLoveApiFactory(module, loverProvider);
  }

  public static LoveApi provideLoveApi(DomainModule instance, Lover lover) {
    // checkNotNullFromProvides throws if provideLoveApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoveApi(lover));
  }
}

/*
 * Supplies a SearchApi by calling DomainModule.provideSearchApi on each get(), with no
 * dependencies and no caching; the static create and provideSearchApi give the same result without
 * a factory instance, and a null return is rejected.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.workers.SearchApi;

public final class DomainModule_ProvideSearchApiFactory
    implements Factory<SearchApi> {
  private final DomainModule module;

  public DomainModule_ProvideSearchApiFactory(DomainModule module) {
    this.module = module;
  }

  @Override
  public SearchApi get() {
    return provideSearchApi(module);
  }

  public static DomainModule_ProvideSearchApiFactory create(DomainModule module) {
    return new DomainModule_ProvideSearchApiFactory(module);
  }

  public static SearchApi provideSearchApi(DomainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchApi());
  }
}

/*
 * Builds an OpenApi for Dagger: each get() takes an Opener from its provider and passes it to
 * DomainModule.provideOpenApi, and nothing is kept between calls. The static create and
 * provideOpenApi let callers build the factory or run the provision directly. A null from the
 * module method is rejected by checkNotNullFromProvides.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.workers.OpenApi;
import fm.mumo.music.infra.analytics.Opener;

import javax.inject.Provider;

public final class DomainModule_ProvideOpenApiFactory
    implements Factory<OpenApi> {
  private final DomainModule module;

  private final Provider<Opener> openerProvider;

  public DomainModule_ProvideOpenApiFactory(DomainModule module, Provider<Opener> openerProvider) {
    this.module = module;
    this.openerProvider = openerProvider;
  }

  @Override
  public OpenApi get() {
    return provideOpenApi(module, openerProvider.get());
  }

  public static DomainModule_ProvideOpenApiFactory create(
      DomainModule module, Provider<Opener> openerProvider) {
    return new DomainModule_ProvideOpenApiFactory(module, openerProvider);
  }

  public static OpenApi provideOpenApi(DomainModule instance, Opener opener) {
    return Preconditions.checkNotNullFromProvides(instance.provideOpenApi(opener));
  }
}

/*
 * Supplies a LocationService by passing an Android Context, taken from its provider on each get,
 * to DomainModule.providesServiceModule. The static method lets callers that already hold a
 * Context and a module skip the factory object.
 */
package fm.mumo.music.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.infra.location.LocationService;

import javax.inject.Provider;

public final class DomainModule_ProvidesServiceModuleFactory
    implements Factory<LocationService> {
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  public DomainModule_ProvidesServiceModuleFactory(
      DomainModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationService get() {
    return providesServiceModule(module, contextProvider.get());
  }

  public static DomainModule_ProvidesServiceModuleFactory create(
      DomainModule module, Provider<Context> contextProvider) {
    return new DomainModule_ProvidesServiceModuleFactory(module, contextProvider);
  }

  public static LocationService providesServiceModule(DomainModule instance, Context context) {
    // Null from the module raises a NullPointerException here, so an injected LocationService is
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.providesServiceModule(context));
  }
}

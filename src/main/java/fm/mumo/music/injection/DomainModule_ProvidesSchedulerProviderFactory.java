/*
 * Supplies BaseSchedulerProvider to Dagger by calling DomainModule.providesSchedulerProvider,
 * which takes no dependencies; every get delegates to the static method, which calls the module
 * again each time.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.utils.BaseSchedulerProvider;

public final class DomainModule_ProvidesSchedulerProviderFactory
    implements Factory<BaseSchedulerProvider> {
  private final DomainModule module;

  public DomainModule_ProvidesSchedulerProviderFactory(DomainModule module) {
    this.module = module;
  }

  @Override
  public BaseSchedulerProvider get() {
    return providesSchedulerProvider(module);
  }

  public static DomainModule_ProvidesSchedulerProviderFactory create(DomainModule module) {
    return new DomainModule_ProvidesSchedulerProviderFactory(module);
  }

  public static BaseSchedulerProvider providesSchedulerProvider(DomainModule instance) {
    // A null result from the module triggers a NullPointerException instead of being passed on.
    return Preconditions.checkNotNullFromProvides(instance.providesSchedulerProvider());
  }
}

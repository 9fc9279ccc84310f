/*
 * Supplies a DropsEventTracking by handing the DropsEventTrackingImpl from its provider to
 * DomainModule.providesDropsEventTracking, so the interface is bound to the module's answer for
 * that implementation. The factory holds only the module and the provider, and a null result fails
 * the null check.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.workers.DropsEventTracking;
import fm.mumo.music.infra.analytics.DropsEventTrackingImpl;

import javax.inject.Provider;

public final class DomainModule_ProvidesDropsEventTrackingFactory
    implements Factory<DropsEventTracking> {
  private final DomainModule module;

  private final Provider<DropsEventTrackingImpl> dropsEventTrackingImplProvider;

  public DomainModule_ProvidesDropsEventTrackingFactory(
      DomainModule module, Provider<DropsEventTrackingImpl> dropsEventTrackingImplProvider) {
    this.module = module;
    this.dropsEventTrackingImplProvider = dropsEventTrackingImplProvider;
  }

  @Override
  public DropsEventTracking get() {
    // Both the provider lookup and the module call happen on every get(); any reuse of one
    // instance has to come from the provider or the module.
    return providesDropsEventTracking(module, dropsEventTrackingImplProvider.get());
  }

  public static DomainModule_ProvidesDropsEventTrackingFactory create(
      DomainModule module, Provider<DropsEventTrackingImpl> dropsEventTrackingImplProvider) {
    return new DomainModule_ProvidesDropsEventTrackingFactory(
        module, dropsEventTrackingImplProvider);
  }

  public static DropsEventTracking providesDropsEventTracking(
      DomainModule instance, DropsEventTrackingImpl dropsEventTrackingImpl) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesDropsEventTracking(dropsEventTrackingImpl));
  }
}

/*
 * Supplies SkipEventTracking by passing a SkipEventTrackingImpl from its provider into
 * DomainModule.providesSkipEventTracking, so code that depends on the interface gets the analytics
 * implementation. create and the constructor are equivalent, and the static provides method is the
 * path that both get and outside callers use.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.workers.SkipEventTracking;
import fm.mumo.music.infra.analytics.SkipEventTrackingImpl;

import javax.inject.Provider;

public final class DomainModule_ProvidesSkipEventTrackingFactory
    implements Factory<SkipEventTracking> {
  private final DomainModule module;

  private final Provider<SkipEventTrackingImpl> skipEventTrackingImplProvider;

  public DomainModule_ProvidesSkipEventTrackingFactory(
      DomainModule module, Provider<SkipEventTrackingImpl> skipEventTrackingImplProvider) {
    this.module = module;
    this.skipEventTrackingImplProvider = skipEventTrackingImplProvider;
  }

  @Override
  public SkipEventTracking get() {
    // Calls the provider afresh on every get, because this factory keeps no cached instance.
    return providesSkipEventTracking(module, skipEventTrackingImplProvider.get());
  }

  public static DomainModule_ProvidesSkipEventTrackingFactory create(
      DomainModule module, Provider<SkipEventTrackingImpl> skipEventTrackingImplProvider) {
    return new DomainModule_ProvidesSkipEventTrackingFactory(module, skipEventTrackingImplProvider);
  }

  public static SkipEventTracking providesSkipEventTracking(
      DomainModule instance, SkipEventTrackingImpl skipEventTrackingImpl) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providesSkipEventTracking(skipEventTrackingImpl));
  }
}

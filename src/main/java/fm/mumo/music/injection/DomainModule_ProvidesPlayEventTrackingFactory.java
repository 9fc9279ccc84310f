/*
 * Supplies a PlayEventTracking: get() obtains a PlayEventTrackingImpl from its provider and passes
 * it to DomainModule.providesPlayEventTracking, whose result must not be null. The static create
 * and providesPlayEventTracking let callers build the factory or run the provision with an
 * implementation they already hold.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.workers.PlayEventTracking;
import fm.mumo.music.infra.analytics.PlayEventTrackingImpl;

import javax.inject.Provider;

public final class DomainModule_ProvidesPlayEventTrackingFactory
    implements Factory<PlayEventTracking> {
  private final DomainModule module;

  private final Provider<PlayEventTrackingImpl> playEventTrackingImplProvider;

  public DomainModule_ProvidesPlayEventTrackingFactory(
      DomainModule module, Provider<PlayEventTrackingImpl> playEventTrackingImplProvider) {
    this.module = module;
    this.playEventTrackingImplProvider = playEventTrackingImplProvider;
  }

  @Override
  public PlayEventTracking get() {
    // The implementation is requested only when get() runs, and again on each later call.
    return providesPlayEventTracking(module, playEventTrackingImplProvider.get());
  }

  public static DomainModule_ProvidesPlayEventTrackingFactory create(
      DomainModule module, Provider<PlayEventTrackingImpl> playEventTrackingImplProvider) {
    return new DomainModule_ProvidesPlayEventTrackingFactory(module, playEventTrackingImplProvider);
  }

  public static PlayEventTracking providesPlayEventTracking(
      DomainModule instance, PlayEventTrackingImpl playEventTrackingImpl) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesPlayEventTracking(playEventTrackingImpl));
  }
}

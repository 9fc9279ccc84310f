/*
 * Supplies RadioSearchEventTracking to the Dagger graph by handing a RadioSearchEventTrackingImpl,
 * taken from its provider, to DomainModule.providesRadioSearchEventTracking. Each get call asks
 * the provider again and calls the module again, so whether instances are shared depends on the
 * provider and module, not on this class.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.workers.RadioSearchEventTracking;
import fm.mumo.music.infra.analytics.RadioSearchEventTrackingImpl;

import javax.inject.Provider;

public final class DomainModule_ProvidesRadioSearchEventTrackingFactory
    implements Factory<RadioSearchEventTracking> {
  private final DomainModule module;

  private final Provider<RadioSearchEventTrackingImpl> radioSearchEventTrackingImplProvider;

  public DomainModule_ProvidesRadioSearchEventTrackingFactory(
      DomainModule module,
      Provider<RadioSearchEventTrackingImpl> radioSearchEventTrackingImplProvider) {
    this.module = module;
    this.radioSearchEventTrackingImplProvider = radioSearchEventTrackingImplProvider;
  }

  @Override
  public RadioSearchEventTracking get() {
    // The provider is resolved only when get runs, so constructing the factory does not build the
    // implementation.
    return providesRadioSearchEventTracking(module, radioSearchEventTrackingImplProvider.get());
  }

  public static DomainModule_ProvidesRadioSearchEventTrackingFactory create(
      DomainModule module,
      Provider<RadioSearchEventTrackingImpl> radioSearchEventTrackingImplProvider) {
    return new DomainModule_ProvidesRadioSearchEventTrackingFactory(module, radioSearchEventTrackingImplProvider);
  }

  public static RadioSearchEventTracking providesRadioSearchEventTracking(
      DomainModule instance,
      RadioSearchEventTrackingImpl radioSearchEventTrackingImpl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesRadioSearchEventTracking(radioSearchEventTrackingImpl));
  }
}

/*
 * Makes LoginEventTracking injectable by turning a LoginEventTrackingImpl from its provider into
 * the interface value through DomainModule.provideLoginEventTracking. The steps run in a fixed
 * order on each get(): provider lookup, module method, null check.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.workers.LoginEventTracking;
import fm.mumo.music.infra.analytics.LoginEventTrackingImpl;

import javax.inject.Provider;

public final class DomainModule_ProvideLoginEventTrackingFactory
    implements Factory<LoginEventTracking> {
  private final DomainModule module;

  /**
   * Held unresolved so the implementation is only requested when a LoginEventTracking is asked
   * for.
   */
  private final Provider<LoginEventTrackingImpl> loginEventTrackingImplProvider;

  public DomainModule_ProvideLoginEventTrackingFactory(
      DomainModule module, Provider<LoginEventTrackingImpl> loginEventTrackingImplProvider) {
    this.module = module;
    this.loginEventTrackingImplProvider = loginEventTrackingImplProvider;
  }

  @Override
  public LoginEventTracking get() {
    return provideLoginEventTracking(module, loginEventTrackingImplProvider.get());
  }

  /**
   * Static shortcut that simply calls the constructor.
   */
  public static DomainModule_ProvideLoginEventTrackingFactory create(
      DomainModule module, Provider<LoginEventTrackingImpl> loginEventTrackingImplProvider) {
    return new DomainModule_ProvideLoginEventTrackingFactory(
        module, loginEventTrackingImplProvider);
  }

  public static LoginEventTracking provideLoginEventTracking(
      DomainModule instance, LoginEventTrackingImpl loginEventTrackingImpl) {
    // Throws a NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(
        instance.provideLoginEventTracking(loginEventTrackingImpl));
  }
}

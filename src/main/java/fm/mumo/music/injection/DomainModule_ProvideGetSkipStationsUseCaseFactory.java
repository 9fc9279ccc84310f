/*
 * Produces GetSkipStationsUseCase by routing a GetSkipStationsUseCaseImpl from its provider
 * through DomainModule.provideGetSkipStationsUseCase. The factory holds no state beyond the module
 * and the provider, and computes nothing ahead of time: every get() repeats the lookup and the
 * call.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.usecases.GetSkipStationsUseCase;
import fm.mumo.music.domain.usecases.GetSkipStationsUseCaseImpl;

import javax.inject.Provider;

public final class DomainModule_ProvideGetSkipStationsUseCaseFactory
    implements Factory<GetSkipStationsUseCase> {
  private final DomainModule module;

  private final Provider<GetSkipStationsUseCaseImpl> getSkipStationsUseCaseImplProvider;

  public DomainModule_ProvideGetSkipStationsUseCaseFactory(
      DomainModule module,
      Provider<GetSkipStationsUseCaseImpl> getSkipStationsUseCaseImplProvider) {
    this.module = module;
    this.getSkipStationsUseCaseImplProvider = getSkipStationsUseCaseImplProvider;
  }

  @Override
  public GetSkipStationsUseCase get() {
    // If the provider throws, the module method is never reached.
    return provideGetSkipStationsUseCase(module, getSkipStationsUseCaseImplProvider.get());
  }

  public static DomainModule_ProvideGetSkipStationsUseCaseFactory create(
      DomainModule module,
      Provider<GetSkipStationsUseCaseImpl> getSkipStationsUseCaseImplProvider) {
    return new DomainModule_ProvideGetSkipStationsUseCaseFactory(
        module, getSkipStationsUseCaseImplProvider);
  }

  /**
   * Static so the null-checked call can be made with any module instance and implementation,
   * without building a factory.
   */
  public static GetSkipStationsUseCase provideGetSkipStationsUseCase(
      DomainModule instance, GetSkipStationsUseCaseImpl getSkipStationsUseCaseImpl) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideGetSkipStationsUseCase(getSkipStationsUseCaseImpl));
  }
}

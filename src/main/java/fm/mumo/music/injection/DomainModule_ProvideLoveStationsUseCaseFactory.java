/*
 * Supplies LoveStationsUseCase by handing a LoveStationsUseCaseImpl from its provider to
 * DomainModule.provideLoveStationsUseCase on every get(). The static provideLoveStationsUseCase
 * holds the module call and the null check, so any caller of it gets the same check that get()
 * relies on.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.usecases.LoveStationsUseCase;
import fm.mumo.music.domain.usecases.LoveStationsUseCaseImpl;

import javax.inject.Provider;

public final class DomainModule_ProvideLoveStationsUseCaseFactory
    implements Factory<LoveStationsUseCase> {
  private final DomainModule module;

  /**
   * Resolved lazily; a provider that throws makes get() throw before the module is called.
   */
  private final Provider<LoveStationsUseCaseImpl> loveStationsUseCaseImplProvider;

  public DomainModule_ProvideLoveStationsUseCaseFactory(
      DomainModule module, Provider<LoveStationsUseCaseImpl> loveStationsUseCaseImplProvider) {
    this.module = module;
    this.loveStationsUseCaseImplProvider = loveStationsUseCaseImplProvider;
  }

  @Override
  public LoveStationsUseCase get() {
    return provideLoveStationsUseCase(module, loveStationsUseCaseImplProvider.get());
  }

  /**
   * Equivalent to the constructor with the same two arguments.
   */
  public static DomainModule_ProvideLoveStationsUseCaseFactory create(
      DomainModule module, Provider<LoveStationsUseCaseImpl> loveStationsUseCaseImplProvider) {
    return new DomainModule_ProvideLoveStationsUseCaseFactory(
        module, loveStationsUseCaseImplProvider);
  }

  public static LoveStationsUseCase provideLoveStationsUseCase(
      DomainModule instance, LoveStationsUseCaseImpl loveStationsUseCaseImpl) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideLoveStationsUseCase(loveStationsUseCaseImpl));
  }
}

/*
 * Supplies GetNewsDropsUseCase by passing a GetNewsDropsUseCaseImpl, taken from its provider, to
 * DomainModule.provideGetNewsDropUseCase. The constructor and create() build the factory, get()
 * does the work, and the static provide method carries the non-null check so it can also be called
 * without a factory.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.usecases.GetNewsDropsUseCase;
import fm.mumo.music.domain.usecases.GetNewsDropsUseCaseImpl;

import javax.inject.Provider;

public final class DomainModule_ProvideGetNewsDropUseCaseFactory
    implements Factory<GetNewsDropsUseCase> {
  private final DomainModule module;

  /**
   * Read on each get(), never in the constructor.
   */
  private final Provider<GetNewsDropsUseCaseImpl> getNewsDropsUseCaseImplProvider;

  public DomainModule_ProvideGetNewsDropUseCaseFactory(
      DomainModule module, Provider<GetNewsDropsUseCaseImpl> getNewsDropsUseCaseImplProvider) {
    this.module = module;
    this.getNewsDropsUseCaseImplProvider = getNewsDropsUseCaseImplProvider;
  }

  @Override
  public GetNewsDropsUseCase get() {
    // The declared return type is the interface, whatever concrete object the module method
    // returns.
    return provideGetNewsDropUseCase(module, getNewsDropsUseCaseImplProvider.get());
  }

  public static DomainModule_ProvideGetNewsDropUseCaseFactory create(
      DomainModule module, Provider<GetNewsDropsUseCaseImpl> getNewsDropsUseCaseImplProvider) {
    return new DomainModule_ProvideGetNewsDropUseCaseFactory(
        module, getNewsDropsUseCaseImplProvider);
  }

  public static GetNewsDropsUseCase provideGetNewsDropUseCase(
      DomainModule instance, GetNewsDropsUseCaseImpl getNewsDropsUseCaseImpl) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideGetNewsDropUseCase(getNewsDropsUseCaseImpl));
  }
}

/*
 * Provides GetUserUseCase: get() takes a GetUserUseCaseImpl from its provider and returns whatever
 * DomainModule.provideGetUserUseCase makes of it, after confirming the result is not null.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.usecases.GetUserUseCase;
import fm.mumo.music.domain.usecases.GetUserUseCaseImpl;

import javax.inject.Provider;

public final class DomainModule_ProvideGetUserUseCaseFactory
    implements Factory<GetUserUseCase> {
  private final DomainModule module;

  /**
   * Implementation source; the factory never keeps what it returns.
   */
  private final Provider<GetUserUseCaseImpl> getUserUseCaseImplProvider;

  public DomainModule_ProvideGetUserUseCaseFactory(
      DomainModule module, Provider<GetUserUseCaseImpl> getUserUseCaseImplProvider) {
    this.module = module;
    this.getUserUseCaseImplProvider = getUserUseCaseImplProvider;
  }

  @Override
  public GetUserUseCase get() {
    return provideGetUserUseCase(module, getUserUseCaseImplProvider.get());
  }

  public static DomainModule_ProvideGetUserUseCaseFactory create(
      DomainModule module, Provider<GetUserUseCaseImpl> getUserUseCaseImplProvider) {
    return new DomainModule_ProvideGetUserUseCaseFactory(module, getUserUseCaseImplProvider);
  }

  /**
   * Accepts an already resolved implementation, so it can be called without any provider; a null
   * return raises a NullPointerException.
   */
  public static GetUserUseCase provideGetUserUseCase(
      DomainModule instance, GetUserUseCaseImpl getUserUseCaseImpl) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideGetUserUseCase(getUserUseCaseImpl));
  }
}

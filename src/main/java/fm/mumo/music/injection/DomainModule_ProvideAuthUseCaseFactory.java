/*
 * Binds AuthUseCase to AuthUseCaseImpl through DomainModule.provideAuthUseCase; get() fetches the
 * implementation from its provider and returns what the module method makes of it.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.usecases.AuthUseCase;
import fm.mumo.music.domain.usecases.AuthUseCaseImpl;

import javax.inject.Provider;

public final class DomainModule_ProvideAuthUseCaseFactory
    implements Factory<AuthUseCase> {
  private final DomainModule module;

  /**
   * Source of the implementation, read anew on each get() rather than once in the constructor.
   */
  private final Provider<AuthUseCaseImpl> authUseCaseImplProvider;

  public DomainModule_ProvideAuthUseCaseFactory(
      DomainModule module, Provider<AuthUseCaseImpl> authUseCaseImplProvider) {
    this.module = module;
    this.authUseCaseImplProvider = authUseCaseImplProvider;
  }

  @Override
  public AuthUseCase get() {
    return provideAuthUseCase(module, authUseCaseImplProvider.get());
  }

  /**
   * Static construction path equivalent to the constructor, taking the same module and provider.
   */
  public static DomainModule_ProvideAuthUseCaseFactory create(
      DomainModule module, Provider<AuthUseCaseImpl> authUseCaseImplProvider) {
    return new DomainModule_ProvideAuthUseCaseFactory(module, authUseCaseImplProvider);
  }

  public static AuthUseCase provideAuthUseCase(
      DomainModule instance, AuthUseCaseImpl authUseCaseImpl) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthUseCase(authUseCaseImpl));
  }
}

/*
 * Binds the ManagePlayerSessionUseCase interface to an object produced by
 * CompatPlayerServiceModule from a ManagePlayerSessionUseCaseImpl. get() first obtains the
 * concrete implementation from its provider, so its own dependencies are built by the graph. It
 * then hands that implementation to the module method, which returns the value exposed under the
 * interface type. Nothing is cached here.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.usecases.ManagePlayerSessionUseCase;
import fm.mumo.music.domain.usecases.ManagePlayerSessionUseCaseImpl;

import javax.inject.Provider;

public final class CompatPlayerServiceModule_ProvideManageSessionPlayerUseCaseFactory
    implements Factory<ManagePlayerSessionUseCase> {
  private final CompatPlayerServiceModule module;

  /**
   * Supplies the concrete implementation passed to the module; the graph resolves the
   * implementation's own dependencies when this provider is asked.
   */
  private final Provider<ManagePlayerSessionUseCaseImpl> managePlayerSessionUseCaseImplProvider;

  public CompatPlayerServiceModule_ProvideManageSessionPlayerUseCaseFactory(
      CompatPlayerServiceModule module,
      Provider<ManagePlayerSessionUseCaseImpl> managePlayerSessionUseCaseImplProvider) {
    this.module = module;
    this.managePlayerSessionUseCaseImplProvider = managePlayerSessionUseCaseImplProvider;
  }

  @Override
  public ManagePlayerSessionUseCase get() {
    // The implementation is created before the module method runs, so any failure while building
    // it surfaces here.
    return provideManageSessionPlayerUseCase(module, managePlayerSessionUseCaseImplProvider.get());
  }

  public static CompatPlayerServiceModule_ProvideManageSessionPlayerUseCaseFactory create(
      CompatPlayerServiceModule module,
      Provider<ManagePlayerSessionUseCaseImpl> managePlayerSessionUseCaseImplProvider) {
    return new CompatPlayerServiceModule_ProvideManageSessionPlayerUseCaseFactory(module, managePlayerSessionUseCaseImplProvider);
  }

  public static ManagePlayerSessionUseCase provideManageSessionPlayerUseCase(
      CompatPlayerServiceModule instance, ManagePlayerSessionUseCaseImpl managePlayerSessionUseCaseImpl) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null instead of a
    // use case.
    return Preconditions.checkNotNullFromProvides(instance.provideManageSessionPlayerUseCase(managePlayerSessionUseCaseImpl));
  }
}

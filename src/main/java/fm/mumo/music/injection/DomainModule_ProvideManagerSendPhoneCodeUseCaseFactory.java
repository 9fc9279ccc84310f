/*
 * Binds ManagerSendPhoneCodeUseCase through DomainModule.provideManagerSendPhoneCodeUseCase, which
 * receives a ManagerSendPhoneCodeUseCaseImpl taken from a provider. The factory keeps only the
 * module and that provider; get() performs the lookup and the module call each time and passes the
 * value through checkNotNullFromProvides, so a null from the module surfaces as a
 * NullPointerException at injection.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.usecases.ManagerSendPhoneCodeUseCase;
import fm.mumo.music.domain.usecases.ManagerSendPhoneCodeUseCaseImpl;

import javax.inject.Provider;

public final class DomainModule_ProvideManagerSendPhoneCodeUseCaseFactory
    implements Factory<ManagerSendPhoneCodeUseCase> {
  private final DomainModule module;

  /**
   * Only read inside get(), so the implementation is obtained at injection time, not when the
   * factory is made.
   */
  private final Provider<ManagerSendPhoneCodeUseCaseImpl> managerSendPhoneCodeUseCaseImplProvider;

  public DomainModule_ProvideManagerSendPhoneCodeUseCaseFactory(
      DomainModule module,
      Provider<ManagerSendPhoneCodeUseCaseImpl> managerSendPhoneCodeUseCaseImplProvider) {
    this.module = module;
    this.managerSendPhoneCodeUseCaseImplProvider = managerSendPhoneCodeUseCaseImplProvider;
  }

  @Override
  public ManagerSendPhoneCodeUseCase get() {
    return provideManagerSendPhoneCodeUseCase(
        module, managerSendPhoneCodeUseCaseImplProvider.get());
  }

  /**
   * Creates a fresh factory; factories created from the same provider share only that provider.
   */
  public static DomainModule_ProvideManagerSendPhoneCodeUseCaseFactory create(
      DomainModule module,
      Provider<ManagerSendPhoneCodeUseCaseImpl> managerSendPhoneCodeUseCaseImplProvider) {
    return new DomainModule_ProvideManagerSendPhoneCodeUseCaseFactory(
        module, managerSendPhoneCodeUseCaseImplProvider);
  }

  public static ManagerSendPhoneCodeUseCase provideManagerSendPhoneCodeUseCase(
      DomainModule instance, ManagerSendPhoneCodeUseCaseImpl managerSendPhoneCodeUseCaseImpl) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideManagerSendPhoneCodeUseCase(managerSendPhoneCodeUseCaseImpl));
  }
}

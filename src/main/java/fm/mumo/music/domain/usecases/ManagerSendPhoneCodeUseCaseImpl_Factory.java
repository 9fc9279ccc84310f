/*
 * Gives Dagger a factory for ManagerSendPhoneCodeUseCaseImpl, which has no dependencies. create
 * always returns one shared stateless factory, and each get builds a new use case.
 */
package fm.mumo.music.domain.usecases;

import dagger.internal.Factory;

public final class ManagerSendPhoneCodeUseCaseImpl_Factory
    implements Factory<ManagerSendPhoneCodeUseCaseImpl> {
  @Override
  public ManagerSendPhoneCodeUseCaseImpl get() {
    return newInstance();
  }

  public static ManagerSendPhoneCodeUseCaseImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ManagerSendPhoneCodeUseCaseImpl newInstance() {
    return new ManagerSendPhoneCodeUseCaseImpl();
  }

  /**
   * The nested holder defers creating the shared factory until create first reads INSTANCE,
   * relying on lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final ManagerSendPhoneCodeUseCaseImpl_Factory INSTANCE =
        new ManagerSendPhoneCodeUseCaseImpl_Factory();
  }
}

/*
 * Gives Dagger a factory for ManagerSkipStationsOnboardingUseCaseImpl, which takes no
 * dependencies. A single shared factory is returned by every create call, while each get returns a
 * new use case.
 */
package fm.mumo.music.domain.usecases;

import dagger.internal.Factory;

public final class ManagerSkipStationsOnboardingUseCaseImpl_Factory
    implements Factory<ManagerSkipStationsOnboardingUseCaseImpl> {
  @Override
  public ManagerSkipStationsOnboardingUseCaseImpl get() {
    return newInstance();
  }

  public static ManagerSkipStationsOnboardingUseCaseImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ManagerSkipStationsOnboardingUseCaseImpl newInstance() {
    return new ManagerSkipStationsOnboardingUseCaseImpl();
  }

  /**
   * INSTANCE is created the first time create touches this holder class. The JVM's class
   * initialization guarantees that exactly one instance is created.
   */
  private static final class InstanceHolder {
    private static final ManagerSkipStationsOnboardingUseCaseImpl_Factory INSTANCE =
        new ManagerSkipStationsOnboardingUseCaseImpl_Factory();
  }
}

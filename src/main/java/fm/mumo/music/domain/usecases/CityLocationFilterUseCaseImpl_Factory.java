/*
 * Gives Dagger a factory for CityLocationFilterUseCaseImpl, which has no dependencies. One
 * stateless factory is shared by all callers, and each get builds a new use case.
 */
package fm.mumo.music.domain.usecases;

import dagger.internal.Factory;

public final class CityLocationFilterUseCaseImpl_Factory
    implements Factory<CityLocationFilterUseCaseImpl> {
  @Override
  public CityLocationFilterUseCaseImpl get() {
    return newInstance();
  }

  public static CityLocationFilterUseCaseImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CityLocationFilterUseCaseImpl newInstance() {
    return new CityLocationFilterUseCaseImpl();
  }

  /**
   * The holder class creates the shared factory only when create first reads INSTANCE, through the
   * JVM's lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final CityLocationFilterUseCaseImpl_Factory INSTANCE =
        new CityLocationFilterUseCaseImpl_Factory();
  }
}

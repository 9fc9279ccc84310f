/*
 * Supplies a ManageUserSessionUseCase from DomainModule.providesManageUserSessionUseCase, which
 * takes no arguments; get() goes through the public static method, which callers can also use
 * directly, and that method rejects a null so one never reaches an injection site.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.usecases.ManageUserSessionUseCase;

public final class DomainModule_ProvidesManageUserSessionUseCaseFactory
    implements Factory<ManageUserSessionUseCase> {
  private final DomainModule module;

  public DomainModule_ProvidesManageUserSessionUseCaseFactory(DomainModule module) {
    this.module = module;
  }

  @Override
  public ManageUserSessionUseCase get() {
    return providesManageUserSessionUseCase(module);
  }

  public static DomainModule_ProvidesManageUserSessionUseCaseFactory create(DomainModule module) {
    return new DomainModule_ProvidesManageUserSessionUseCaseFactory(module);
  }

  public static ManageUserSessionUseCase providesManageUserSessionUseCase(DomainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesManageUserSessionUseCase());
  }
}

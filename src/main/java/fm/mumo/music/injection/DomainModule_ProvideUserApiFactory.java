/*
 * Supplies a UserApi: get() calls DomainModule.provideUserApi through the static provideUserApi,
 * which rejects a null return; nothing is cached, so each get() asks the module again.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.workers.UserApi;

public final class DomainModule_ProvideUserApiFactory
    implements Factory<UserApi> {
  private final DomainModule module;

  public DomainModule_ProvideUserApiFactory(DomainModule module) {
    this.module = module;
  }

  @Override
  public UserApi get() {
    return provideUserApi(module);
  }

  public static DomainModule_ProvideUserApiFactory create(DomainModule module) {
    return new DomainModule_ProvideUserApiFactory(module);
  }

  public static UserApi provideUserApi(DomainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserApi());
  }
}

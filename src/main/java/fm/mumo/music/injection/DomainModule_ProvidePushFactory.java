/*
 * Supplies a PushManager from DomainModule.providePush, which needs no dependency, so get() only
 * forwards to the public static method; that method also lets the provision run without a factory,
 * and it rejects a null.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.workers.PushManager;

public final class DomainModule_ProvidePushFactory
    implements Factory<PushManager> {
  private final DomainModule module;

  public DomainModule_ProvidePushFactory(DomainModule module) {
    this.module = module;
  }

  @Override
  public PushManager get() {
    return providePush(module);
  }

  public static DomainModule_ProvidePushFactory create(DomainModule module) {
    return new DomainModule_ProvidePushFactory(module);
  }

  public static PushManager providePush(DomainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePush());
  }
}

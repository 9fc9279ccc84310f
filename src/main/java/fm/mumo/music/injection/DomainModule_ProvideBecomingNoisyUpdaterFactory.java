/*
 * Supplies the BecomingNoisyUpdater binding from an RxBecomingNoisyReceiver: get() resolves the
 * receiver through its provider, passes it to DomainModule.provideBecomingNoisyUpdater and returns
 * that value after a non-null check.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.android.background.RxBecomingNoisyReceiver;
import fm.mumo.music.domain.workers.BecomingNoisyUpdater;

import javax.inject.Provider;

public final class DomainModule_ProvideBecomingNoisyUpdaterFactory
    implements Factory<BecomingNoisyUpdater> {
  private final DomainModule module;

  private final Provider<RxBecomingNoisyReceiver> rxBecomingNoisyReceiverProvider;

  public DomainModule_ProvideBecomingNoisyUpdaterFactory(
      DomainModule module, Provider<RxBecomingNoisyReceiver> rxBecomingNoisyReceiverProvider) {
    this.module = module;
    this.rxBecomingNoisyReceiverProvider = rxBecomingNoisyReceiverProvider;
  }

  @Override
  public BecomingNoisyUpdater get() {
    // Receiver resolution and the module call both happen on each get(), so the module method sees
    // whatever receiver the provider hands out at that moment.
    return provideBecomingNoisyUpdater(module, rxBecomingNoisyReceiverProvider.get());
  }

  public static DomainModule_ProvideBecomingNoisyUpdaterFactory create(
      DomainModule module, Provider<RxBecomingNoisyReceiver> rxBecomingNoisyReceiverProvider) {
    return new DomainModule_ProvideBecomingNoisyUpdaterFactory(
        module, rxBecomingNoisyReceiverProvider);
  }

  /**
   * Callable without a factory instance when a module and a receiver are already at hand.
   */
  public static BecomingNoisyUpdater provideBecomingNoisyUpdater(
      DomainModule instance, RxBecomingNoisyReceiver rxBecomingNoisyReceiver) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideBecomingNoisyUpdater(rxBecomingNoisyReceiver));
  }
}

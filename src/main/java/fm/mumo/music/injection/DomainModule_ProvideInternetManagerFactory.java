/*
 * Binds InternetManager to InternetManagerImpl, whose connectivity check delegates to a Context
 * extension. get() obtains an InternetManagerImpl through its provider, passes it to
 * DomainModule.provideInternetManager and returns the checked result.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.workers.InternetManager;
import fm.mumo.music.infra.api.InternetManagerImpl;

import javax.inject.Provider;

public final class DomainModule_ProvideInternetManagerFactory
    implements Factory<InternetManager> {
  private final DomainModule module;

  /**
   * Source of the InternetManagerImpl, whose own constructor needs a Context.
   */
  private final Provider<InternetManagerImpl> internetManagerImplProvider;

  public DomainModule_ProvideInternetManagerFactory(
      DomainModule module, Provider<InternetManagerImpl> internetManagerImplProvider) {
    this.module = module;
    this.internetManagerImplProvider = internetManagerImplProvider;
  }

  @Override
  public InternetManager get() {
    return provideInternetManager(module, internetManagerImplProvider.get());
  }

  public static DomainModule_ProvideInternetManagerFactory create(
      DomainModule module, Provider<InternetManagerImpl> internetManagerImplProvider) {
    return new DomainModule_ProvideInternetManagerFactory(module, internetManagerImplProvider);
  }

  public static InternetManager provideInternetManager(
      DomainModule instance, InternetManagerImpl internetManagerImpl) {
    // A null from the module method becomes a NullPointerException here rather than reaching
    // InternetManager users.
    return Preconditions.checkNotNullFromProvides(
        instance.provideInternetManager(internetManagerImpl));
  }
}

/*
 * Supplies a PlayEventTrackingFacebook by handing the PlayEventTrackingFacebookImpl from its
 * provider to DomainModule.providePlayEventTrackingFacebook, so the interface gets whatever object
 * the module returns for that implementation. Nothing is cached here: every get() repeats both the
 * provider lookup and the module call, and a null result is rejected.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.workers.PlayEventTrackingFacebook;
import fm.mumo.music.infra.analytics.PlayEventTrackingFacebookImpl;

import javax.inject.Provider;

public final class DomainModule_ProvidePlayEventTrackingFacebookFactory
    implements Factory<PlayEventTrackingFacebook> {
  private final DomainModule module;

  private final Provider<PlayEventTrackingFacebookImpl> playEventTrackingFacebookImplProvider;

  public DomainModule_ProvidePlayEventTrackingFacebookFactory(
      DomainModule module,
      Provider<PlayEventTrackingFacebookImpl> playEventTrackingFacebookImplProvider) {
    this.module = module;
    this.playEventTrackingFacebookImplProvider = playEventTrackingFacebookImplProvider;
  }

  @Override
  public PlayEventTrackingFacebook get() {
    // The implementation is fetched inside get(), not in the constructor, so the provider is only
    // consulted when a PlayEventTrackingFacebook is actually requested.
    return providePlayEventTrackingFacebook(module, playEventTrackingFacebookImplProvider.get());
  }

  public static DomainModule_ProvidePlayEventTrackingFacebookFactory create(
      DomainModule module,
      Provider<PlayEventTrackingFacebookImpl> playEventTrackingFacebookImplProvider) {
    return new DomainModule_ProvidePlayEventTrackingFacebookFactory(
        module, playEventTrackingFacebookImplProvider);
  }

  public static PlayEventTrackingFacebook providePlayEventTrackingFacebook(
      DomainModule instance, PlayEventTrackingFacebookImpl playEventTrackingFacebookImpl) {
    return Preconditions.checkNotNullFromProvides(
        instance.providePlayEventTrackingFacebook(playEventTrackingFacebookImpl));
  }
}

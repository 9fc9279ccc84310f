/*
 * Builds AppReviewUseCaseImpl objects for Dagger. It keeps a provider of AppReviewCache, and each
 * get call takes a cache from that provider and passes it to newInstance, which calls the use
 * case's constructor.
 */
package fm.mumo.music.domain.usecases;

import dagger.internal.Factory;

import fm.mumo.music.domain.workers.AppReviewCache;

import javax.inject.Provider;

public final class AppReviewUseCaseImpl_Factory implements Factory<AppReviewUseCaseImpl> {
  private final Provider<AppReviewCache> cacheProvider;

  public AppReviewUseCaseImpl_Factory(Provider<AppReviewCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public AppReviewUseCaseImpl get() {
    // A new use case object is built on each call. Whether the cache instance is shared between
    // calls depends only on how the provider behaves.
    return newInstance(cacheProvider.get());
  }

  public static AppReviewUseCaseImpl_Factory create(Provider<AppReviewCache> cacheProvider) {
    return new AppReviewUseCaseImpl_Factory(cacheProvider);
  }

  public static AppReviewUseCaseImpl newInstance(AppReviewCache cache) {
    return new AppReviewUseCaseImpl(cache);
  }
}

/*
 * Supplies an AppReviewCache from DomainModule.providesAppReviewCache, a method without
 * parameters; get() repeats that call each time without keeping the result, and the null check
 * makes a missing cache fail at provision time.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.workers.AppReviewCache;

public final class DomainModule_ProvidesAppReviewCacheFactory
    implements Factory<AppReviewCache> {
  private final DomainModule module;

  public DomainModule_ProvidesAppReviewCacheFactory(DomainModule module) {
    this.module = module;
  }

  @Override
  public AppReviewCache get() {
    return providesAppReviewCache(module);
  }

  public static DomainModule_ProvidesAppReviewCacheFactory create(DomainModule module) {
    return new DomainModule_ProvidesAppReviewCacheFactory(module);
  }

  public static AppReviewCache providesAppReviewCache(DomainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppReviewCache());
  }
}

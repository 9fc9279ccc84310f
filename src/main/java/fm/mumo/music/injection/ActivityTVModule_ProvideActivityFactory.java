/*
 * Exposes ActivityTVModule.provideActivity() as a Dagger Factory, calling the module again on each
 * get() with no caching.
 */
package fm.mumo.music.injection;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityTVModule_ProvideActivityFactory
    implements Factory<Activity> {
  private final ActivityTVModule module;

  public ActivityTVModule_ProvideActivityFactory(ActivityTVModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static ActivityTVModule_ProvideActivityFactory create(ActivityTVModule module) {
    return new ActivityTVModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(ActivityTVModule instance) {
    // A null from the module raises NullPointerException here, so any object needing the Activity
    // fails while it is being built.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity());
  }
}

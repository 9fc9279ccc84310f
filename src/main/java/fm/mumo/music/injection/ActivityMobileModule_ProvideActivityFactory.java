/*
 * Adapts ActivityMobileModule.provideActivity() to Dagger's Factory interface: get() calls the
 * module on every request and caches nothing.
 */
package fm.mumo.music.injection;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityMobileModule_ProvideActivityFactory
    implements Factory<Activity> {
  private final ActivityMobileModule module;

  public ActivityMobileModule_ProvideActivityFactory(ActivityMobileModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static ActivityMobileModule_ProvideActivityFactory create(
      ActivityMobileModule module) {
    return new ActivityMobileModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(ActivityMobileModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // missing Activity fails during injection instead of later at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity());
  }
}

/*
 * Turns CompatPlayerActivityModule.provideActivity() into a Dagger Factory so that other bindings,
 * such as the ComponentName factory, can request the Activity through a Provider.
 */
package fm.mumo.music.injection;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompatPlayerActivityModule_ProvideActivityFactory
    implements Factory<Activity> {
  private final CompatPlayerActivityModule module;

  public CompatPlayerActivityModule_ProvideActivityFactory(CompatPlayerActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static CompatPlayerActivityModule_ProvideActivityFactory create(
      CompatPlayerActivityModule module) {
    return new CompatPlayerActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(CompatPlayerActivityModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module yields null, so a
    // missing Activity fails here.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity());
  }
}

/*
 * Produces a ComponentName by giving the Activity obtained from activityProvider to
 * CompatPlayerActivityModule.provideComponentName(). The Activity comes through a Provider instead
 * of being held as a field, so each get() receives whatever Activity the provider returns at that
 * moment. The static provideComponentName() lets callers that already hold an Activity skip the
 * provider.
 */
package fm.mumo.music.injection;

import android.app.Activity;
import android.content.ComponentName;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompatPlayerActivityModule_ProvideComponentNameFactory
    implements Factory<ComponentName> {
  private final CompatPlayerActivityModule module;

  private final Provider<Activity> activityProvider;

  public CompatPlayerActivityModule_ProvideComponentNameFactory(
      CompatPlayerActivityModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ComponentName get() {
    // The Activity is fetched on every call, so two get() calls may yield ComponentNames built
    // from different Activity objects if the provider returns different ones.
    return provideComponentName(module, activityProvider.get());
  }

  public static CompatPlayerActivityModule_ProvideComponentNameFactory create(
      CompatPlayerActivityModule module, Provider<Activity> activityProvider) {
    return new CompatPlayerActivityModule_ProvideComponentNameFactory(module, activityProvider);
  }

  public static ComponentName provideComponentName(CompatPlayerActivityModule instance,
      Activity activity) {
    // A null ComponentName from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideComponentName(activity));
  }
}

/*
 * Produces MediaControllerProvider objects from an Activity and a ComponentName. get() reads the
 * activity provider first and the component name second, then constructs the provider with them in
 * that order.
 */
package fm.mumo.music.infra.player.browser;

import android.app.Activity;
import android.content.ComponentName;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaControllerProvider_Factory
    implements Factory<MediaControllerProvider> {
  private final Provider<Activity> activityProvider;

  private final Provider<ComponentName> componentNameProvider;

  public MediaControllerProvider_Factory(Provider<Activity> activityProvider,
      Provider<ComponentName> componentNameProvider) {
    this.activityProvider = activityProvider;
    this.componentNameProvider = componentNameProvider;
  }

  @Override
  public MediaControllerProvider get() {
    return newInstance(activityProvider.get(), componentNameProvider.get());
  }

  public static MediaControllerProvider_Factory create(
      Provider<Activity> activityProvider, Provider<ComponentName> componentNameProvider) {
    return new MediaControllerProvider_Factory(activityProvider, componentNameProvider);
  }

  /**
   * The argument order must match the constructor: activity first, component name second. Because
   * the two types differ, swapping them would fail to compile rather than pass the wrong value.
   */
  public static MediaControllerProvider newInstance(Activity activity,
      ComponentName componentName) {
    return new MediaControllerProvider(activity, componentName);
  }
}

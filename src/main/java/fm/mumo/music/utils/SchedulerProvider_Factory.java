/*
 * Builds SchedulerProvider objects, with each get calling its no-argument constructor for a new
 * instance.
 */
package fm.mumo.music.utils;

import dagger.internal.Factory;

public final class SchedulerProvider_Factory implements Factory<SchedulerProvider> {
  @Override
  public SchedulerProvider get() {
    return newInstance();
  }

  public static SchedulerProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SchedulerProvider newInstance() {
    return new SchedulerProvider();
  }

  /**
   * Defers creating the one shared factory until create first touches this class, relying on class
   * initialization, which the JVM runs once.
   */
  private static final class InstanceHolder {
    private static final SchedulerProvider_Factory INSTANCE = new SchedulerProvider_Factory();
  }
}

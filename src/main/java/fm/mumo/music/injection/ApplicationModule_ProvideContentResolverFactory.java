/*
 * Lets the injection graph obtain a ContentResolver by delegating to
 * ApplicationModule.provideContentResolver() on every get(), with nothing stored between calls.
 */
package fm.mumo.music.injection;

import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideContentResolverFactory
    implements Factory<ContentResolver> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideContentResolverFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ContentResolver get() {
    return provideContentResolver(module);
  }

  public static ApplicationModule_ProvideContentResolverFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideContentResolverFactory(module);
  }

  public static ContentResolver provideContentResolver(ApplicationModule instance) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException, so objects
    // that depend on the resolver are never built with a null one.
    return Preconditions.checkNotNullFromProvides(instance.provideContentResolver());
  }
}

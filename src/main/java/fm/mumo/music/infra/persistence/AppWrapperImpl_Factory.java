/*
 * Builds AppWrapperImpl objects for the dependency graph. get() pulls a Context from the stored
 * provider and hands it to newInstance, which calls the constructor, so every get() yields a new
 * wrapper.
 */
package fm.mumo.music.infra.persistence;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppWrapperImpl_Factory implements Factory<AppWrapperImpl> {
  private final Provider<Context> contextProvider;

  public AppWrapperImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppWrapperImpl get() {
    return newInstance(contextProvider.get());
  }

  public static AppWrapperImpl_Factory create(Provider<Context> contextProvider) {
    return new AppWrapperImpl_Factory(contextProvider);
  }

  public static AppWrapperImpl newInstance(Context context) {
    return new AppWrapperImpl(context);
  }
}

/*
 * Builds a FuelAuthApi for Dagger from an Android Context and a ContentResolver. Each is held as a
 * Provider and resolved only when get() is called.
 */
package fm.mumo.music.infra.api;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FuelAuthApi_Factory implements Factory<FuelAuthApi> {
  private final Provider<Context> contextProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  public FuelAuthApi_Factory(
      Provider<Context> contextProvider,
      Provider<ContentResolver> contentResolverProvider) {
    this.contextProvider = contextProvider;
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public FuelAuthApi get() {
    // The Context is fetched before the ContentResolver on every call, and each call yields a new
    // FuelAuthApi.
    return newInstance(contextProvider.get(), contentResolverProvider.get());
  }

  public static FuelAuthApi_Factory create(
      Provider<Context> contextProvider,
      Provider<ContentResolver> contentResolverProvider) {
    return new FuelAuthApi_Factory(contextProvider, contentResolverProvider);
  }

  /**
   * Usable directly when both Android objects are already at hand, with no providers involved.
   */
  public static FuelAuthApi newInstance(Context context, ContentResolver contentResolver) {
    return new FuelAuthApi(context, contentResolver);
  }
}

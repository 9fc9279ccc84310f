/*
 * Hands out FirebaseAnalytics through DomainModule.provideFirebase, which gets a Context freshly
 * taken from the context provider on each get().
 */
package fm.mumo.music.injection;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideFirebaseFactory
    implements Factory<FirebaseAnalytics> {
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  public DomainModule_ProvideFirebaseFactory(
      DomainModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // The Context is resolved before the module call, so a failing Context provider stops get()
    // before provideFirebase runs.
    return provideFirebase(module, contextProvider.get());
  }

  public static DomainModule_ProvideFirebaseFactory create(
      DomainModule module, Provider<Context> contextProvider) {
    return new DomainModule_ProvideFirebaseFactory(module, contextProvider);
  }

  public static FirebaseAnalytics provideFirebase(DomainModule instance, Context context) {
    // A null result is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebase(context));
  }
}

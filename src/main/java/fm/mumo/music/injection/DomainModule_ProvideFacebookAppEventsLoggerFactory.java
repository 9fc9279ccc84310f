/*
 * Provides the Facebook SDK's AppEventsLogger: get() obtains a Context from its provider and asks
 * DomainModule.provideFacebookAppEventsLogger to build the logger from it, refusing a null result.
 */
package fm.mumo.music.injection;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideFacebookAppEventsLoggerFactory
    implements Factory<AppEventsLogger> {
  private final DomainModule module;

  /**
   * Context is looked up on every get(); the module method receives whatever Context the graph
   * binds.
   */
  private final Provider<Context> contextProvider;

  public DomainModule_ProvideFacebookAppEventsLoggerFactory(
      DomainModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppEventsLogger get() {
    return provideFacebookAppEventsLogger(module, contextProvider.get());
  }

  public static DomainModule_ProvideFacebookAppEventsLoggerFactory create(
      DomainModule module, Provider<Context> contextProvider) {
    return new DomainModule_ProvideFacebookAppEventsLoggerFactory(module, contextProvider);
  }

  /**
   * Static entry taking the Context directly, bypassing the provider.
   */
  public static AppEventsLogger provideFacebookAppEventsLogger(
      DomainModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFacebookAppEventsLogger(context));
  }
}

/*
 * Builds RxBecomingNoisyReceiver objects for Dagger: get asks the stored Context provider for a
 * context on every call and passes it to newInstance, which just calls the receiver's constructor,
 * so no receiver is cached here.
 */
package fm.mumo.music.android.background;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxBecomingNoisyReceiver_Factory implements Factory<RxBecomingNoisyReceiver> {
  private final Provider<Context> contextProvider;

  public RxBecomingNoisyReceiver_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RxBecomingNoisyReceiver get() {
    return newInstance(contextProvider.get());
  }

  public static RxBecomingNoisyReceiver_Factory create(Provider<Context> contextProvider) {
    return new RxBecomingNoisyReceiver_Factory(contextProvider);
  }

  public static RxBecomingNoisyReceiver newInstance(Context context) {
    return new RxBecomingNoisyReceiver(context);
  }
}

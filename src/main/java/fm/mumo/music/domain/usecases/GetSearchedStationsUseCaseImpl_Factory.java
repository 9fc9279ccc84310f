/*
 * Builds GetSearchedStationsUseCaseImpl objects for Dagger from three providers: a stations API,
 * an internet manager and a radio-search event tracker. The constructor and create only store
 * these providers, so no dependency is resolved until get runs. get resolves all three and hands
 * them to newInstance, which forwards them unchanged to the use case's constructor. Both routes to
 * construction use the same parameter order.
 */
package fm.mumo.music.domain.usecases;

import dagger.internal.Factory;

import fm.mumo.music.domain.workers.InternetManager;
import fm.mumo.music.domain.workers.RadioSearchEventTracking;
import fm.mumo.music.domain.workers.StationsApi;

import javax.inject.Provider;

public final class GetSearchedStationsUseCaseImpl_Factory
    implements Factory<GetSearchedStationsUseCaseImpl> {
  private final Provider<StationsApi> stationsApiProvider;

  private final Provider<InternetManager> internetManagerProvider;

  private final Provider<RadioSearchEventTracking> radioSearchEventTrackingProvider;

  public GetSearchedStationsUseCaseImpl_Factory(
      Provider<StationsApi> stationsApiProvider,
      Provider<InternetManager> internetManagerProvider,
      Provider<RadioSearchEventTracking> radioSearchEventTrackingProvider) {
    this.stationsApiProvider = stationsApiProvider;
    this.internetManagerProvider = internetManagerProvider;
    this.radioSearchEventTrackingProvider = radioSearchEventTrackingProvider;
  }

  @Override
  public GetSearchedStationsUseCaseImpl get() {
    // The three providers are resolved in constructor order on each call. A failure in any one of
    // them propagates out of get before the use case is created.
    return newInstance(
        stationsApiProvider.get(),
        internetManagerProvider.get(),
        radioSearchEventTrackingProvider.get());
  }

  public static GetSearchedStationsUseCaseImpl_Factory create(
      Provider<StationsApi> stationsApiProvider,
      Provider<InternetManager> internetManagerProvider,
      Provider<RadioSearchEventTracking> radioSearchEventTrackingProvider) {
    return new GetSearchedStationsUseCaseImpl_Factory(
        stationsApiProvider, internetManagerProvider, radioSearchEventTrackingProvider);
  }

  /**
   * Takes the three dependencies already resolved and in constructor order. Callers outside Dagger
   * can build the use case this way without wrapping values in providers.
   */
  public static GetSearchedStationsUseCaseImpl newInstance(
      StationsApi stationsApi,
      InternetManager internetManager,
      RadioSearchEventTracking radioSearchEventTracking) {
    return new GetSearchedStationsUseCaseImpl(stationsApi, internetManager, radioSearchEventTracking);
  }
}

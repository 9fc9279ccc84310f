/*
 * Creates NowPlayingPresenter objects from eight dependencies, each held as a javax.inject
 * Provider so that nothing is resolved until get is called. get reads every provider once, in the
 * same order as the constructor parameters, and passes the results to newInstance, which calls the
 * presenter constructor; each call therefore returns a new presenter. The static create method and
 * the public constructor build identical factories. newInstance lets a caller skip the providers
 * when it already holds the eight values.
 */
package fm.mumo.music.android.screens.playing;

import dagger.internal.Factory;

import fm.mumo.music.domain.usecases.GetSkipStationsUseCase;
import fm.mumo.music.domain.usecases.LoveStationsUseCase;
import fm.mumo.music.domain.usecases.ManagerSkipStationsOnboardingUseCase;
import fm.mumo.music.domain.workers.DropsEventTracking;
import fm.mumo.music.domain.workers.LoveApi;
import fm.mumo.music.domain.workers.SkipEventTracking;
import fm.mumo.music.infra.player.browser.MediaControllerProvider;
import fm.mumo.music.infra.qualitativeAssessment.QualitativeAssessmentEvents;

import javax.inject.Provider;

public final class NowPlayingPresenter_Factory implements Factory<NowPlayingPresenter> {
  private final Provider<MediaControllerProvider> mediaControllerProvider;

  private final Provider<LoveStationsUseCase> loveStationsUseCaseProvider;

  private final Provider<LoveApi> loveEventTrackingProvider;

  private final Provider<DropsEventTracking> dropsEventTrackingProvider;

  private final Provider<QualitativeAssessmentEvents> qualitativeAssessmentEventsProvider;

  private final Provider<GetSkipStationsUseCase> getSkipStationsUseCaseProvider;

  /**
   * Supplies the ManagerSkipStationsOnboardingUseCase that becomes the presenter's seventh
   * constructor argument.
   */
  private final Provider<ManagerSkipStationsOnboardingUseCase> onboardingUseCaseProvider;

  private final Provider<SkipEventTracking> skipEventTrackingProvider;

  public NowPlayingPresenter_Factory(
      Provider<MediaControllerProvider> mediaControllerProvider,
      Provider<LoveStationsUseCase> loveStationsUseCaseProvider,
      Provider<LoveApi> loveEventTrackingProvider,
      Provider<DropsEventTracking> dropsEventTrackingProvider,
      Provider<QualitativeAssessmentEvents> qualitativeAssessmentEventsProvider,
      Provider<GetSkipStationsUseCase> getSkipStationsUseCaseProvider,
      Provider<ManagerSkipStationsOnboardingUseCase> onboardingUseCaseProvider,
      Provider<SkipEventTracking> skipEventTrackingProvider) {
    // The constructor only stores the providers. A dependency that cannot be built therefore fails
    // only when get runs, not when the factory is created.
    this.mediaControllerProvider = mediaControllerProvider;
    this.loveStationsUseCaseProvider = loveStationsUseCaseProvider;
    this.loveEventTrackingProvider = loveEventTrackingProvider;
    this.dropsEventTrackingProvider = dropsEventTrackingProvider;
    this.qualitativeAssessmentEventsProvider = qualitativeAssessmentEventsProvider;
    this.getSkipStationsUseCaseProvider = getSkipStationsUseCaseProvider;
    this.onboardingUseCaseProvider = onboardingUseCaseProvider;
    this.skipEventTrackingProvider = skipEventTrackingProvider;
  }

  @Override
  public NowPlayingPresenter get() {
    // The eight lookups run left to right. An exception from any provider stops the sequence, so
    // the earlier results go unused and no presenter is created. All eight parameter types differ,
    // so passing the values in the wrong order is caught at compile time.
    return newInstance(
        mediaControllerProvider.get(),
        loveStationsUseCaseProvider.get(),
        loveEventTrackingProvider.get(),
        dropsEventTrackingProvider.get(),
        qualitativeAssessmentEventsProvider.get(),
        getSkipStationsUseCaseProvider.get(),
        onboardingUseCaseProvider.get(),
        skipEventTrackingProvider.get());
  }

  /**
   * Returns the same kind of factory as calling the constructor with the same eight providers,
   * exposed as a static entry point that returns the concrete factory type.
   */
  public static NowPlayingPresenter_Factory create(
      Provider<MediaControllerProvider> mediaControllerProvider,
      Provider<LoveStationsUseCase> loveStationsUseCaseProvider,
      Provider<LoveApi> loveEventTrackingProvider,
      Provider<DropsEventTracking> dropsEventTrackingProvider,
      Provider<QualitativeAssessmentEvents> qualitativeAssessmentEventsProvider,
      Provider<GetSkipStationsUseCase> getSkipStationsUseCaseProvider,
      Provider<ManagerSkipStationsOnboardingUseCase> onboardingUseCaseProvider,
      Provider<SkipEventTracking> skipEventTrackingProvider) {
    return new NowPlayingPresenter_Factory(
        mediaControllerProvider,
        loveStationsUseCaseProvider,
        loveEventTrackingProvider,
        dropsEventTrackingProvider,
        qualitativeAssessmentEventsProvider,
        getSkipStationsUseCaseProvider,
        onboardingUseCaseProvider,
        skipEventTrackingProvider);
  }

  /**
   * Builds one presenter directly from dependencies that are already resolved, without any
   * provider. The factory's get also goes through this method, so both paths share a single
   * constructor call.
   */
  public static NowPlayingPresenter newInstance(
      MediaControllerProvider mediaControllerProvider,
      LoveStationsUseCase loveStationsUseCase,
      LoveApi loveEventTracking,
      DropsEventTracking dropsEventTracking,
      QualitativeAssessmentEvents qualitativeAssessmentEvents,
      GetSkipStationsUseCase getSkipStationsUseCase,
      ManagerSkipStationsOnboardingUseCase onboardingUseCase,
      SkipEventTracking skipEventTracking) {
    return new NowPlayingPresenter(
        mediaControllerProvider,
        loveStationsUseCase,
        loveEventTracking,
        dropsEventTracking,
        qualitativeAssessmentEvents,
        getSkipStationsUseCase,
        onboardingUseCase,
        skipEventTracking);
  }
}

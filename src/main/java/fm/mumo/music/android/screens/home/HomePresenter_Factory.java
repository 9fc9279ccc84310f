/*
 * Assembles a HomePresenter from thirteen dependencies: station, news drop, user and auth use
 * cases, push handling, the media controller provider, app review, location, schedulers, drop and
 * play event tracking, qualitative assessment events and onboarding management. The factory holds
 * one Provider per dependency. get() asks each provider once per call and hands the results in a
 * fixed order to newInstance, the one place here where the HomePresenter constructor is called.
 * create() takes the same thirteen providers in the same order and returns a new factory.
 */
package fm.mumo.music.android.screens.home;

import dagger.internal.Factory;

import fm.mumo.music.domain.usecases.AppReviewUseCase;
import fm.mumo.music.domain.usecases.AuthUseCase;
import fm.mumo.music.domain.usecases.GetNewsDropsUseCase;
import fm.mumo.music.domain.usecases.GetStationsUseCase;
import fm.mumo.music.domain.usecases.GetUserUseCase;
import fm.mumo.music.domain.usecases.ManagerOnboarding;
import fm.mumo.music.domain.workers.DropsEventTracking;
import fm.mumo.music.domain.workers.PlayEventTracking;
import fm.mumo.music.domain.workers.PushManager;
import fm.mumo.music.infra.location.LocationService;
import fm.mumo.music.infra.player.browser.MediaControllerProvider;
import fm.mumo.music.infra.qualitativeAssessment.QualitativeAssessmentEvents;
import fm.mumo.music.utils.BaseSchedulerProvider;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  /**
   * get() reads the fields in the order they are declared here. That order is also the parameter
   * order of newInstance and of the HomePresenter constructor.
   */
  private final Provider<GetStationsUseCase> stationsApiProvider;

  private final Provider<AuthUseCase> authUseCaseProvider;

  private final Provider<GetNewsDropsUseCase> newsDropsApiProvider;

  private final Provider<GetUserUseCase> userApiProvider;

  private final Provider<PushManager> pushManagerProvider;

  /**
   * The value type of this Provider is itself MediaControllerProvider, so get() on it yields a
   * MediaControllerProvider object.
   */
  private final Provider<MediaControllerProvider> mediaControllerProvider;

  private final Provider<AppReviewUseCase> appReviewUseCaseProvider;

  private final Provider<LocationService> locationServiceProvider;

  /**
   * Yields the BaseSchedulerProvider that the presenter receives as schedulerProvider. The name
   * refers to that object, not to the Provider wrapper.
   */
  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<DropsEventTracking> dropsEventTrackingProvider;

  private final Provider<QualitativeAssessmentEvents> qualitativeAssessmentEventsProvider;

  private final Provider<PlayEventTracking> playEventTrackingProvider;

  private final Provider<ManagerOnboarding> managerOnboardingProvider;

  /**
   * Stores the providers without calling them, so building the factory creates none of the
   * thirteen dependencies. They are obtained only when get() runs.
   */
  public HomePresenter_Factory(
      Provider<GetStationsUseCase> stationsApiProvider,
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<GetNewsDropsUseCase> newsDropsApiProvider,
      Provider<GetUserUseCase> userApiProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<MediaControllerProvider> mediaControllerProvider,
      Provider<AppReviewUseCase> appReviewUseCaseProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<DropsEventTracking> dropsEventTrackingProvider,
      Provider<QualitativeAssessmentEvents> qualitativeAssessmentEventsProvider,
      Provider<PlayEventTracking> playEventTrackingProvider,
      Provider<ManagerOnboarding> managerOnboardingProvider) {
    this.stationsApiProvider = stationsApiProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.newsDropsApiProvider = newsDropsApiProvider;
    this.userApiProvider = userApiProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.mediaControllerProvider = mediaControllerProvider;
    this.appReviewUseCaseProvider = appReviewUseCaseProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.dropsEventTrackingProvider = dropsEventTrackingProvider;
    this.qualitativeAssessmentEventsProvider = qualitativeAssessmentEventsProvider;
    this.playEventTrackingProvider = playEventTrackingProvider;
    this.managerOnboardingProvider = managerOnboardingProvider;
  }

  @Override
  public HomePresenter get() {
    // Every call queries all thirteen providers again and builds a new HomePresenter. Whether
    // dependencies are shared between presenters depends on what each provider returns. Values go
    // through without null checks, so a provider that returns null passes null to the presenter.
    return newInstance(
        stationsApiProvider.get(),
        authUseCaseProvider.get(),
        newsDropsApiProvider.get(),
        userApiProvider.get(),
        pushManagerProvider.get(),
        mediaControllerProvider.get(),
        appReviewUseCaseProvider.get(),
        locationServiceProvider.get(),
        schedulerProvider.get(),
        dropsEventTrackingProvider.get(),
        qualitativeAssessmentEventsProvider.get(),
        playEventTrackingProvider.get(),
        managerOnboardingProvider.get());
  }

  /**
   * Takes the providers in exactly the constructor's order. Each slot accepts only its own
   * Provider type, because Java generics are invariant.
   */
  public static HomePresenter_Factory create(
      Provider<GetStationsUseCase> stationsApiProvider,
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<GetNewsDropsUseCase> newsDropsApiProvider,
      Provider<GetUserUseCase> userApiProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<MediaControllerProvider> mediaControllerProvider,
      Provider<AppReviewUseCase> appReviewUseCaseProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<DropsEventTracking> dropsEventTrackingProvider,
      Provider<QualitativeAssessmentEvents> qualitativeAssessmentEventsProvider,
      Provider<PlayEventTracking> playEventTrackingProvider,
      Provider<ManagerOnboarding> managerOnboardingProvider) {
    return new HomePresenter_Factory(
        stationsApiProvider,
        authUseCaseProvider,
        newsDropsApiProvider,
        userApiProvider,
        pushManagerProvider,
        mediaControllerProvider,
        appReviewUseCaseProvider,
        locationServiceProvider,
        schedulerProvider,
        dropsEventTrackingProvider,
        qualitativeAssessmentEventsProvider,
        playEventTrackingProvider,
        managerOnboardingProvider);
  }

  /**
   * Builds a HomePresenter from ready values instead of providers, and get() goes through here. A
   * change to the presenter constructor therefore needs matching changes to this signature, to
   * get(), to create() and to the fields.
   */
  public static HomePresenter newInstance(
      GetStationsUseCase stationsApi,
      AuthUseCase authUseCase,
      GetNewsDropsUseCase newsDropsApi,
      GetUserUseCase userApi,
      PushManager pushManager,
      MediaControllerProvider mediaControllerProvider,
      AppReviewUseCase appReviewUseCase,
      LocationService locationService,
      BaseSchedulerProvider schedulerProvider,
      DropsEventTracking dropsEventTracking,
      QualitativeAssessmentEvents qualitativeAssessmentEvents,
      PlayEventTracking playEventTracking,
      ManagerOnboarding managerOnboarding) {
    return new HomePresenter(
        stationsApi,
        authUseCase,
        newsDropsApi,
        userApi,
        pushManager,
        mediaControllerProvider,
        appReviewUseCase,
        locationService,
        schedulerProvider,
        dropsEventTracking,
        qualitativeAssessmentEvents,
        playEventTracking,
        managerOnboarding);
  }
}

/*
 * Builds and holds the app's object graph. A Builder collects two modules,
 * ApplicationComponentImpl wires one provider per binding in initialize, and five plus methods
 * create child components that read the parent's providers directly. Providers wrapped in
 * DoubleCheck create their object on the first get() and hand back that same object afterwards, so
 * those bindings are shared for the life of the component. Bare factories and the private helper
 * methods build a new object on every call. Activity and service children set fields on instances
 * the platform has already created, through MembersInjector helpers called from their inject
 * methods. The player service and player activity children keep their own DoubleCheck providers,
 * so each child owns one media session, controller or component name.
 */
package fm.mumo.music.injection;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fm.mumo.music.android.background.MumoPushNotificationService;
import fm.mumo.music.android.background.MumoPushNotificationService_MembersInjector;
import fm.mumo.music.android.background.RxBecomingNoisyReceiver;
import fm.mumo.music.android.background.RxBecomingNoisyReceiver_Factory;
import fm.mumo.music.android.background.StationPlayerService;
import fm.mumo.music.android.background.StationPlayerService_MembersInjector;
import fm.mumo.music.android.screens.auth.AuthPhoneNumberActivity;
import fm.mumo.music.android.screens.auth.AuthPhoneNumberActivity_MembersInjector;
import fm.mumo.music.android.screens.auth.AuthPhoneNumberPresenter;
import fm.mumo.music.android.screens.auth.ConfirmPhoneNumberActivity;
import fm.mumo.music.android.screens.auth.ConfirmPhoneNumberActivity_MembersInjector;
import fm.mumo.music.android.screens.auth.ConfirmPhoneNumberPresenter;
import fm.mumo.music.android.screens.auth.LoginPresenter;
import fm.mumo.music.android.screens.auth.PhoneAuthPresenter;
import fm.mumo.music.android.screens.auth.ReAuthActivity;
import fm.mumo.music.android.screens.auth.ReAuthActivity_MembersInjector;
import fm.mumo.music.android.screens.auth.ReAuthPresenter;
import fm.mumo.music.android.screens.auth.RedeemCouponActivity;
import fm.mumo.music.android.screens.auth.RedeemCouponActivity_MembersInjector;
import fm.mumo.music.android.screens.auth.RedeemCouponPresenter;
import fm.mumo.music.android.screens.auth.SelectCarrierPresenter;
import fm.mumo.music.android.screens.auth.TokenAuthActivity;
import fm.mumo.music.android.screens.auth.TokenAuthActivity_MembersInjector;
import fm.mumo.music.android.screens.auth.TokenAuthPresenter;
import fm.mumo.music.android.screens.home.HomeActivity;
import fm.mumo.music.android.screens.home.HomeActivity_MembersInjector;
import fm.mumo.music.android.screens.home.HomePresenter;
import fm.mumo.music.android.screens.locationSearch.LocationSearchActivity;
import fm.mumo.music.android.screens.locationSearch.LocationSearchActivity_MembersInjector;
import fm.mumo.music.android.screens.locationSearch.LocationSearchPresenter;
import fm.mumo.music.android.screens.onboarding.OnboardingActivity;
import fm.mumo.music.android.screens.onboarding.OnboardingActivity_MembersInjector;
import fm.mumo.music.android.screens.onboarding.OnboardingPresenter;
import fm.mumo.music.android.screens.options.OptionsPresenter;
import fm.mumo.music.android.screens.playing.NowPlayingActivity;
import fm.mumo.music.android.screens.playing.NowPlayingActivity_MembersInjector;
import fm.mumo.music.android.screens.playing.NowPlayingPresenter;
import fm.mumo.music.android.screens.radioSearch.PresenterRadioSearch;
import fm.mumo.music.android.screens.radioSearch.RadioSearchActivity;
import fm.mumo.music.android.screens.radioSearch.RadioSearchActivity_MembersInjector;
import fm.mumo.music.android.screens.splash.SplashPresenter;
import fm.mumo.music.android.screens.tv.about.AboutActivity;
import fm.mumo.music.android.screens.tv.auth.LoginActivity;
import fm.mumo.music.android.screens.tv.auth.LoginActivity_MembersInjector;
import fm.mumo.music.android.screens.tv.auth.PhoneAuthActivity;
import fm.mumo.music.android.screens.tv.auth.PhoneAuthActivity_MembersInjector;
import fm.mumo.music.android.screens.tv.auth.SelectCarrierActivity;
import fm.mumo.music.android.screens.tv.auth.SelectCarrierActivity_MembersInjector;
import fm.mumo.music.android.screens.tv.auth.SignInActivity;
import fm.mumo.music.android.screens.tv.auth.SignInActivity_MembersInjector;
import fm.mumo.music.android.screens.tv.help.HelpTVActivity;
import fm.mumo.music.android.screens.tv.options.OptionsActivity;
import fm.mumo.music.android.screens.tv.options.OptionsActivity_MembersInjector;
import fm.mumo.music.android.screens.tv.splash.SplashActivity;
import fm.mumo.music.android.screens.tv.splash.SplashActivity_MembersInjector;
import fm.mumo.music.android.screens.tv.webview.WebViewActivity;
import fm.mumo.music.domain.usecases.AppReviewUseCase;
import fm.mumo.music.domain.usecases.AppReviewUseCaseImpl;
import fm.mumo.music.domain.usecases.AppReviewUseCaseImpl_Factory;
import fm.mumo.music.domain.usecases.AuthUseCase;
import fm.mumo.music.domain.usecases.AuthUseCaseImpl;
import fm.mumo.music.domain.usecases.AuthUseCaseImpl_Factory;
import fm.mumo.music.domain.usecases.CityLocationFilterUseCase;
import fm.mumo.music.domain.usecases.CityLocationFilterUseCaseImpl_Factory;
import fm.mumo.music.domain.usecases.GetNewsDropsUseCase;
import fm.mumo.music.domain.usecases.GetNewsDropsUseCaseImpl;
import fm.mumo.music.domain.usecases.GetNewsDropsUseCaseImpl_Factory;
import fm.mumo.music.domain.usecases.GetSearchedCitiesUseCase;
import fm.mumo.music.domain.usecases.GetSearchedCitiesUseCaseImpl;
import fm.mumo.music.domain.usecases.GetSearchedCitiesUseCaseImpl_Factory;
import fm.mumo.music.domain.usecases.GetSearchedStationsUseCase;
import fm.mumo.music.domain.usecases.GetSearchedStationsUseCaseImpl;
import fm.mumo.music.domain.usecases.GetSearchedStationsUseCaseImpl_Factory;
import fm.mumo.music.domain.usecases.GetSkipStationsUseCase;
import fm.mumo.music.domain.usecases.GetSkipStationsUseCaseImpl;
import fm.mumo.music.domain.usecases.GetSkipStationsUseCaseImpl_Factory;
import fm.mumo.music.domain.usecases.GetStationsUseCase;
import fm.mumo.music.domain.usecases.GetStationsUseCaseImpl;
import fm.mumo.music.domain.usecases.GetStationsUseCaseImpl_Factory;
import fm.mumo.music.domain.usecases.GetUserUseCase;
import fm.mumo.music.domain.usecases.GetUserUseCaseImpl;
import fm.mumo.music.domain.usecases.GetUserUseCaseImpl_Factory;
import fm.mumo.music.domain.usecases.LoveStationsUseCase;
import fm.mumo.music.domain.usecases.LoveStationsUseCaseImpl;
import fm.mumo.music.domain.usecases.LoveStationsUseCaseImpl_Factory;
import fm.mumo.music.domain.usecases.ManagePlayerSessionUseCase;
import fm.mumo.music.domain.usecases.ManagePlayerSessionUseCaseImpl;
import fm.mumo.music.domain.usecases.ManagePlayerSessionUseCaseImpl_Factory;
import fm.mumo.music.domain.usecases.ManagerOnboarding;
import fm.mumo.music.domain.usecases.ManagerOnboardingImpl;
import fm.mumo.music.domain.usecases.ManagerOnboardingImpl_Factory;
import fm.mumo.music.domain.usecases.ManagerSendPhoneCodeUseCase;
import fm.mumo.music.domain.usecases.ManagerSendPhoneCodeUseCaseImpl_Factory;
import fm.mumo.music.domain.usecases.ManagerSkipStationsOnboardingUseCase;
import fm.mumo.music.domain.usecases.ManagerSkipStationsOnboardingUseCaseImpl_Factory;
import fm.mumo.music.domain.workers.AppReviewCache;
import fm.mumo.music.domain.workers.AudioFocusUpdater;
import fm.mumo.music.domain.workers.AuthApi;
import fm.mumo.music.domain.workers.BecomingNoisyUpdater;
import fm.mumo.music.domain.workers.DropsEventTracking;
import fm.mumo.music.domain.workers.InternetManager;
import fm.mumo.music.domain.workers.LoginEventTracking;
import fm.mumo.music.domain.workers.LoveApi;
import fm.mumo.music.domain.workers.MediaControllerFacade;
import fm.mumo.music.domain.workers.MediaSessionFacade;
import fm.mumo.music.domain.workers.OpenApi;
import fm.mumo.music.domain.workers.PlayEventTracking;
import fm.mumo.music.domain.workers.PlayEventTrackingFacebook;
import fm.mumo.music.domain.workers.PushManager;
import fm.mumo.music.domain.workers.RadioSearchEventTracking;
import fm.mumo.music.domain.workers.SearchApi;
import fm.mumo.music.domain.workers.SigninApi;
import fm.mumo.music.domain.workers.SkipEventTracking;
import fm.mumo.music.domain.workers.StationsApi;
import fm.mumo.music.domain.workers.ThirdPartyAccountProvider;
import fm.mumo.music.domain.workers.UserApi;
import fm.mumo.music.infra.analytics.DropsEventTrackingImpl;
import fm.mumo.music.infra.analytics.LoginEventTrackingImpl;
import fm.mumo.music.infra.analytics.LoginEventTrackingImpl_Factory;
import fm.mumo.music.infra.analytics.Lover;
import fm.mumo.music.infra.analytics.Lover_Factory;
import fm.mumo.music.infra.analytics.Opener;
import fm.mumo.music.infra.analytics.Opener_Factory;
import fm.mumo.music.infra.analytics.PlayEventTrackingFacebookImpl;
import fm.mumo.music.infra.analytics.PlayEventTrackingFacebookImpl_Factory;
import fm.mumo.music.infra.analytics.PlayEventTrackingImpl;
import fm.mumo.music.infra.analytics.PlayEventTrackingImpl_Factory;
import fm.mumo.music.infra.analytics.RadioSearchEventTrackingImpl;
import fm.mumo.music.infra.analytics.RadioSearchEventTrackingImpl_Factory;
import fm.mumo.music.infra.analytics.Signiner;
import fm.mumo.music.infra.analytics.Signiner_Factory;
import fm.mumo.music.infra.analytics.SkipEventTrackingImpl;
import fm.mumo.music.infra.analytics.SkipEventTrackingImpl_Factory;
import fm.mumo.music.infra.api.FuelAuthApi;
import fm.mumo.music.infra.api.FuelAuthApi_Factory;
import fm.mumo.music.infra.api.FuelInitializer;
import fm.mumo.music.infra.api.InternetManagerImpl;
import fm.mumo.music.infra.api.InternetManagerImpl_Factory;
import fm.mumo.music.infra.location.LocationService;
import fm.mumo.music.infra.player.CastStationPlayer;
import fm.mumo.music.infra.player.CastStationPlayer_Factory;
import fm.mumo.music.infra.player.ExoStationPlayer;
import fm.mumo.music.infra.player.ExoStationPlayer_Factory;
import fm.mumo.music.infra.player.PlayersProvider;
import fm.mumo.music.infra.player.PlayersProvider_Factory;
import fm.mumo.music.infra.player.audio.AudioFocusRequester;
import fm.mumo.music.infra.player.audio.AudioFocusRequester_Factory;
import fm.mumo.music.infra.player.browser.MediaControllerProvider;
import fm.mumo.music.infra.player.controller.CompatControllerFacade;
import fm.mumo.music.infra.player.controller.CompatControllerFacade_Factory;
import fm.mumo.music.infra.player.notification.CompatPlayerNotificationBuilder;
import fm.mumo.music.infra.player.notification.NotificationProvider;
import fm.mumo.music.infra.player.session.CompatSessionFacade;
import fm.mumo.music.infra.qualitativeAssessment.QualitativeAssessmentEvents;
import fm.mumo.music.infra.qualitativeAssessment.QualitativeAssessmentEventsImpl_Factory;

import javax.inject.Provider;

/**
 * Callers reach the component only through builder(), because the private constructor blocks
 * instantiation; the working graph is the nested ApplicationComponentImpl.
 */
public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {}

  /**
   * Returns a new Builder on each call. Two separate builds therefore give two independent graphs,
   * and their DoubleCheck singletons (auth use case, Firebase, push manager and so on) are not
   * shared between them.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Root of the graph. Its Provider fields form a dependency chain that is set up once in
   * initialize. Child components keep a reference to this instance and read those private fields
   * directly, which Java allows because all of them are nested in the same top-level class.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Self-reference passed to each child in the plus methods, so every child resolves parent
     * bindings through this one graph rather than building its own copies.
     */
    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Kept after initialize because locationService, radioSearchEventTracking, dropsEventTracking
     * and the child components call DomainModule factory methods directly instead of going through
     * a stored provider.
     */
    private final DomainModule domainModule;

    /**
     * Read by locationService and by the player service child's notification builder, both of
     * which ask the module for the Context directly on each call.
     */
    private final ApplicationModule applicationModule;

    /**
     * Scoped in initialize, so the push notification service and the Home and Options presenters
     * all receive the same PushManager.
     */
    private Provider<PushManager> providePushProvider;

    private Provider<Context> provideContextProvider;

    private Provider<ContentResolver> provideContentResolverProvider;

    /**
     * Unscoped, so each get() builds a new FuelAuthApi. Only provideAuthApiProvider, which wraps
     * it in DoubleCheck, ensures that just one AuthApi is used across the graph.
     */
    private Provider<FuelAuthApi> fuelAuthApiProvider;

    private Provider<AuthApi> provideAuthApiProvider;

    private Provider<ThirdPartyAccountProvider> provideThirdPartyAccountProvider;

    private Provider<InternetManagerImpl> internetManagerImplProvider;

    private Provider<InternetManager> provideInternetManagerProvider;

    private Provider<AuthUseCaseImpl> authUseCaseImplProvider;

    private Provider<AuthUseCase> provideAuthUseCaseProvider;

    private Provider<ManagerOnboardingImpl> managerOnboardingImplProvider;

    private Provider<ManagerOnboarding> provideManagerOnboardingProvider;

    /**
     * Scoped, so every Firebase-based tracker here reports through one FirebaseAnalytics instance.
     * That includes the per-call DropsEventTrackingImpl and RadioSearchEventTrackingImpl and the
     * player child's skip trackers.
     */
    private Provider<FirebaseAnalytics> provideFirebaseProvider;

    /**
     * Scoped Facebook logger shared by Signiner, LoginEventTrackingImpl, Opener, Lover and
     * PlayEventTrackingFacebookImpl.
     */
    private Provider<AppEventsLogger> provideFacebookAppEventsLoggerProvider;

    private Provider<Signiner> signinerProvider;

    private Provider<SigninApi> provideSigninApiProvider;

    private Provider<LoginEventTrackingImpl> loginEventTrackingImplProvider;

    private Provider<LoginEventTracking> provideLoginEventTrackingProvider;

    private Provider<ManagerSendPhoneCodeUseCase> provideManagerSendPhoneCodeUseCaseProvider;

    private Provider<Opener> openerProvider;

    private Provider<OpenApi> provideOpenApiProvider;

    private Provider<RxBecomingNoisyReceiver> rxBecomingNoisyReceiverProvider;

    private Provider<BecomingNoisyUpdater> provideBecomingNoisyUpdaterProvider;

    private Provider<AudioManager> provideAudioManagerProvider;

    private Provider<AudioFocusRequester> audioFocusRequesterProvider;

    private Provider<AudioFocusUpdater> provideAudioFocusUpdaterProvider;

    private Provider<PlayEventTrackingFacebookImpl> playEventTrackingFacebookImplProvider;

    private Provider<PlayEventTrackingFacebook> providePlayEventTrackingFacebookProvider;

    private Provider<PlayEventTrackingImpl> playEventTrackingImplProvider;

    private Provider<PlayEventTracking> providesPlayEventTrackingProvider;

    private Provider<GetStationsUseCaseImpl> getStationsUseCaseImplProvider;

    /**
     * Not wrapped in DoubleCheck, so each use case that calls get() on it receives whatever the
     * module method returns on that call. The stations, news drops, love, skip and
     * searched-stations use cases all depend on it.
     */
    private Provider<StationsApi> provideStationsApiProvider;

    private Provider<GetStationsUseCase> provideGetStationsUseCaseProvider;

    private Provider<GetNewsDropsUseCaseImpl> getNewsDropsUseCaseImplProvider;

    private Provider<GetNewsDropsUseCase> provideGetNewsDropUseCaseProvider;

    private Provider<GetUserUseCaseImpl> getUserUseCaseImplProvider;

    private Provider<UserApi> provideUserApiProvider;

    private Provider<GetUserUseCase> provideGetUserUseCaseProvider;

    private Provider<AppReviewUseCaseImpl> appReviewUseCaseImplProvider;

    private Provider<AppReviewCache> providesAppReviewCacheProvider;

    private Provider<AppReviewUseCase> providesAppReviewUseCaseProvider;

    private Provider<QualitativeAssessmentEvents> providesQualitativeAssessmentEventsProvider;

    private Provider<LoveStationsUseCaseImpl> loveStationsUseCaseImplProvider;

    private Provider<LoveStationsUseCase> provideLoveStationsUseCaseProvider;

    private Provider<Lover> loverProvider;

    private Provider<LoveApi> provideLoveApiProvider;

    private Provider<GetSkipStationsUseCaseImpl> getSkipStationsUseCaseImplProvider;

    private Provider<GetSkipStationsUseCase> provideGetSkipStationsUseCaseProvider;

    private Provider<ManagerSkipStationsOnboardingUseCase> provideManagerSkipStationsOnboardingUseCaseProvider;

    private Provider<SkipEventTrackingImpl> skipEventTrackingImplProvider;

    private Provider<SkipEventTracking> providesSkipEventTrackingProvider;

    private Provider<RadioSearchEventTrackingImpl> radioSearchEventTrackingImplProvider;

    /**
     * Unlike most provide fields here, this one is left unscoped in initialize. Its only reader is
     * the searched-stations factory, whose scoped wrapper means that in practice it is pulled
     * once.
     */
    private Provider<RadioSearchEventTracking> providesRadioSearchEventTrackingProvider;

    private Provider<GetSearchedStationsUseCaseImpl> getSearchedStationsUseCaseImplProvider;

    private Provider<GetSearchedStationsUseCase> provideGetSearchedStationsUseCaseProvider;

    private Provider<CityLocationFilterUseCase> provideCityLocationFilterUseCaseProvider;

    private Provider<GetSearchedCitiesUseCaseImpl> getSearchedCitiesUseCaseImplProvider;

    private Provider<SearchApi> provideSearchApiProvider;

    private Provider<GetSearchedCitiesUseCase> provideGetSearchedCitiesUseCaseProvider;

    /**
     * Both modules are stored before initialize runs. initialize only creates provider objects, so
     * no binding is built here; module methods run for the first time on the first get().
     */
    private ApplicationComponentImpl(ApplicationModule applicationModuleParam, DomainModule domainModuleParam) {
      this.domainModule = domainModuleParam;
      this.applicationModule = applicationModuleParam;
      initialize(applicationModuleParam, domainModuleParam);

    }

    /**
     * Builds a new RadioSearchEventTrackingImpl on each call and does not use
     * radioSearchEventTrackingImplProvider. The only thing it shares with other trackers is the
     * scoped FirebaseAnalytics.
     */
    private RadioSearchEventTrackingImpl radioSearchEventTrackingImpl() {
      return new RadioSearchEventTrackingImpl(provideFirebaseProvider.get());
    }

    /**
     * Passes that fresh implementation through the DomainModule method, so each HomeActivity
     * injection gets its own RadioSearchEventTracking, separate from the one held by the
     * searched-stations use case.
     */
    private RadioSearchEventTracking radioSearchEventTracking() {
      return DomainModule_ProvidesRadioSearchEventTrackingFactory.providesRadioSearchEventTracking(domainModule, radioSearchEventTrackingImpl());
    }

    /**
     * Calls both module methods directly each time, so every HomePresenter and
     * LocationSearchPresenter gets its own LocationService built from the application Context.
     */
    private LocationService locationService() {
      return DomainModule_ProvidesServiceModuleFactory.providesServiceModule(domainModule, ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
    }

    private DropsEventTrackingImpl dropsEventTrackingImpl() {
      return new DropsEventTrackingImpl(provideFirebaseProvider.get());
    }

    /**
     * Fresh on every call, so HomePresenter and NowPlayingPresenter each get a separate
     * DropsEventTracking, although both write to the shared FirebaseAnalytics.
     */
    private DropsEventTracking dropsEventTracking() {
      return DomainModule_ProvidesDropsEventTrackingFactory.providesDropsEventTracking(domainModule, dropsEventTrackingImpl());
    }

    /**
     * Order matters here. Each create call captures the provider object it is given, so a field
     * must be assigned before a later step passes it in; a field that is still null at that point
     * would be stored as null and fail only at the first get(). For example,
     * provideStationsApiProvider is set one step before getStationsUseCaseImplProvider needs it,
     * even though its field is declared after.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationModule applicationModuleParam, final DomainModule domainModuleParam) {
      this.providePushProvider = DoubleCheck.provider(DomainModule_ProvidePushFactory.create(domainModuleParam));
      // Context, ContentResolver and AudioManager come straight from ApplicationModule without
      // caching, so each consumer built later asks the module again.
      this.provideContextProvider = ApplicationModule_ProvideContextFactory.create(applicationModuleParam);
      this.provideContentResolverProvider = ApplicationModule_ProvideContentResolverFactory.create(applicationModuleParam);
      // Receives the Context and ContentResolver providers assigned just above; swapping these
      // lines would hand the factory null fields.
      this.fuelAuthApiProvider = FuelAuthApi_Factory.create(provideContextProvider, provideContentResolverProvider);
      // The single AuthApi. Because DoubleCheck caches the result, FuelAuthApi is built at most
      // once through this path. SelectCarrierPresenter reads this provider directly rather than
      // going through the auth use case.
      this.provideAuthApiProvider = DoubleCheck.provider(DomainModule_ProvideAuthApiFactory.create(domainModuleParam, fuelAuthApiProvider));
      // Unscoped, so the module is asked for a third-party account provider each time an
      // AuthUseCaseImpl is built. Since provideAuthUseCaseProvider is scoped, that happens once
      // per graph.
      this.provideThirdPartyAccountProvider = DomainModule_ProvideThirdPartyAccountProviderFactory.create(domainModuleParam);
      this.internetManagerImplProvider = InternetManagerImpl_Factory.create(provideContextProvider);
      // Scoped InternetManager shared by the auth use case and the stations, news drops, user,
      // love, skip and both search use cases.
      this.provideInternetManagerProvider = DoubleCheck.provider(DomainModule_ProvideInternetManagerFactory.create(domainModuleParam, internetManagerImplProvider));
      this.authUseCaseImplProvider = AuthUseCaseImpl_Factory.create(provideAuthApiProvider, provideThirdPartyAccountProvider, provideInternetManagerProvider);
      // The single AuthUseCase shared by the splash, login, token, re-auth and phone presenters,
      // by Home and Options, and by the stations and user use cases.
      this.provideAuthUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideAuthUseCaseFactory.create(domainModuleParam, authUseCaseImplProvider));
      this.managerOnboardingImplProvider = ManagerOnboardingImpl_Factory.create(provideContextProvider);
      this.provideManagerOnboardingProvider = DoubleCheck.provider(DomainModule_ProvideManagerOnboardingFactory.create(domainModuleParam, managerOnboardingImplProvider));
      // Firebase and Facebook loggers are created from the Context only on their first get(). They
      // must be assigned before the Signiner, LoginEventTracking, Opener, Lover and play/skip
      // tracker factories that capture them.
      this.provideFirebaseProvider = DoubleCheck.provider(DomainModule_ProvideFirebaseFactory.create(domainModuleParam, provideContextProvider));
      this.provideFacebookAppEventsLoggerProvider = DoubleCheck.provider(DomainModule_ProvideFacebookAppEventsLoggerFactory.create(domainModuleParam, provideContextProvider));
      this.signinerProvider = Signiner_Factory.create(provideFirebaseProvider, provideFacebookAppEventsLoggerProvider);
      this.provideSigninApiProvider = DoubleCheck.provider(DomainModule_ProvideSigninApiFactory.create(domainModuleParam, signinerProvider));
      this.loginEventTrackingImplProvider = LoginEventTrackingImpl_Factory.create(provideFirebaseProvider, provideFacebookAppEventsLoggerProvider);
      // Scoped login tracker used by the Login, ConfirmPhoneNumber, AuthPhoneNumber, RedeemCoupon
      // and PhoneAuth presenters; the mobile helper loginEventTrackingImpl does not go through it.
      this.provideLoginEventTrackingProvider = DoubleCheck.provider(DomainModule_ProvideLoginEventTrackingFactory.create(domainModuleParam, loginEventTrackingImplProvider));
      // ManagerSendPhoneCodeUseCaseImpl has no dependencies, so its factory is created inline and
      // wrapped in DoubleCheck to share one instance between the mobile and TV phone presenters.
      this.provideManagerSendPhoneCodeUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideManagerSendPhoneCodeUseCaseFactory.create(domainModuleParam, ManagerSendPhoneCodeUseCaseImpl_Factory.create()));
      this.openerProvider = Opener_Factory.create(provideFacebookAppEventsLoggerProvider);
      this.provideOpenApiProvider = DoubleCheck.provider(DomainModule_ProvideOpenApiFactory.create(domainModuleParam, openerProvider));
      this.rxBecomingNoisyReceiverProvider = RxBecomingNoisyReceiver_Factory.create(provideContextProvider);
      // Scoped, so all player service children share one becoming-noisy receiver through their
      // session use case.
      this.provideBecomingNoisyUpdaterProvider = DoubleCheck.provider(DomainModule_ProvideBecomingNoisyUpdaterFactory.create(domainModuleParam, rxBecomingNoisyReceiverProvider));
      this.provideAudioManagerProvider = ApplicationModule_ProvideAudioManagerFactory.create(applicationModuleParam);
      this.audioFocusRequesterProvider = AudioFocusRequester_Factory.create(provideAudioManagerProvider);
      // AudioManager is unscoped, but the AudioFocusUpdater wrapping AudioFocusRequester is
      // scoped, so every player service child shares one focus requester.
      this.provideAudioFocusUpdaterProvider = DoubleCheck.provider(DomainModule_ProvideAudioFocusUpdaterFactory.create(domainModuleParam, audioFocusRequesterProvider));
      this.playEventTrackingFacebookImplProvider = PlayEventTrackingFacebookImpl_Factory.create(provideFacebookAppEventsLoggerProvider);
      this.providePlayEventTrackingFacebookProvider = DoubleCheck.provider(DomainModule_ProvidePlayEventTrackingFacebookFactory.create(domainModuleParam, playEventTrackingFacebookImplProvider));
      this.playEventTrackingImplProvider = PlayEventTrackingImpl_Factory.create(provideFirebaseProvider);
      this.providesPlayEventTrackingProvider = DoubleCheck.provider(DomainModule_ProvidesPlayEventTrackingFactory.create(domainModuleParam, playEventTrackingImplProvider));
      this.provideStationsApiProvider = DomainModule_ProvideStationsApiFactory.create(domainModuleParam);
      this.getStationsUseCaseImplProvider = GetStationsUseCaseImpl_Factory.create(provideStationsApiProvider, provideAuthUseCaseProvider, provideInternetManagerProvider);
      // Stations use case is scoped and read both by HomePresenter and by StationPlayerService
      // through its stations member.
      this.provideGetStationsUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideGetStationsUseCaseFactory.create(domainModuleParam, getStationsUseCaseImplProvider));
      this.getNewsDropsUseCaseImplProvider = GetNewsDropsUseCaseImpl_Factory.create(provideStationsApiProvider, provideInternetManagerProvider);
      this.provideGetNewsDropUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideGetNewsDropUseCaseFactory.create(domainModuleParam, getNewsDropsUseCaseImplProvider));
      this.provideUserApiProvider = DomainModule_ProvideUserApiFactory.create(domainModuleParam);
      this.getUserUseCaseImplProvider = GetUserUseCaseImpl_Factory.create(provideUserApiProvider, provideAuthUseCaseProvider, provideInternetManagerProvider);
      this.provideGetUserUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideGetUserUseCaseFactory.create(domainModuleParam, getUserUseCaseImplProvider));
      this.providesAppReviewCacheProvider = DomainModule_ProvidesAppReviewCacheFactory.create(domainModuleParam);
      this.appReviewUseCaseImplProvider = AppReviewUseCaseImpl_Factory.create(providesAppReviewCacheProvider);
      this.providesAppReviewUseCaseProvider = DoubleCheck.provider(DomainModule_ProvidesAppReviewUseCaseFactory.create(domainModuleParam, appReviewUseCaseImplProvider));
      // No-dependency implementation built inline; DoubleCheck keeps one
      // QualitativeAssessmentEvents for Home and NowPlaying.
      this.providesQualitativeAssessmentEventsProvider = DoubleCheck.provider(DomainModule_ProvidesQualitativeAssessmentEventsFactory.create(domainModuleParam, QualitativeAssessmentEventsImpl_Factory.create()));
      this.loveStationsUseCaseImplProvider = LoveStationsUseCaseImpl_Factory.create(provideStationsApiProvider, provideInternetManagerProvider);
      this.provideLoveStationsUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideLoveStationsUseCaseFactory.create(domainModuleParam, loveStationsUseCaseImplProvider));
      this.loverProvider = Lover_Factory.create(provideFirebaseProvider, provideFacebookAppEventsLoggerProvider);
      this.provideLoveApiProvider = DoubleCheck.provider(DomainModule_ProvideLoveApiFactory.create(domainModuleParam, loverProvider));
      this.getSkipStationsUseCaseImplProvider = GetSkipStationsUseCaseImpl_Factory.create(provideStationsApiProvider, provideInternetManagerProvider);
      this.provideGetSkipStationsUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideGetSkipStationsUseCaseFactory.create(domainModuleParam, getSkipStationsUseCaseImplProvider));
      // Also built from a no-argument factory and scoped; NowPlayingPresenter is its only reader
      // here.
      this.provideManagerSkipStationsOnboardingUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideManagerSkipStationsOnboardingUseCaseFactory.create(domainModuleParam, ManagerSkipStationsOnboardingUseCaseImpl_Factory.create()));
      this.skipEventTrackingImplProvider = SkipEventTrackingImpl_Factory.create(provideFirebaseProvider);
      this.providesSkipEventTrackingProvider = DoubleCheck.provider(DomainModule_ProvidesSkipEventTrackingFactory.create(domainModuleParam, skipEventTrackingImplProvider));
      this.radioSearchEventTrackingImplProvider = RadioSearchEventTrackingImpl_Factory.create(provideFirebaseProvider);
      // Left without DoubleCheck, so each get() returns a new tracker. Only the searched-stations
      // factory on the next line reads it.
      this.providesRadioSearchEventTrackingProvider = DomainModule_ProvidesRadioSearchEventTrackingFactory.create(domainModuleParam, radioSearchEventTrackingImplProvider);
      this.getSearchedStationsUseCaseImplProvider = GetSearchedStationsUseCaseImpl_Factory.create(provideStationsApiProvider, provideInternetManagerProvider, providesRadioSearchEventTrackingProvider);
      this.provideGetSearchedStationsUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideGetSearchedStationsUseCaseFactory.create(domainModuleParam, getSearchedStationsUseCaseImplProvider));
      // Scoped city filter shared by PresenterRadioSearch and LocationSearchPresenter, so both
      // screens see one filter instance.
      this.provideCityLocationFilterUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideCityLocationFilterUseCaseFactory.create(domainModuleParam, CityLocationFilterUseCaseImpl_Factory.create()));
      this.provideSearchApiProvider = DomainModule_ProvideSearchApiFactory.create(domainModuleParam);
      this.getSearchedCitiesUseCaseImplProvider = GetSearchedCitiesUseCaseImpl_Factory.create(provideSearchApiProvider, provideInternetManagerProvider);
      // Last binding in the chain; it depends on the search API and the internet manager set
      // above, so it must stay after them.
      this.provideGetSearchedCitiesUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideGetSearchedCitiesUseCaseFactory.create(domainModuleParam, getSearchedCitiesUseCaseImplProvider));
    }

    /**
     * Each call makes a new child that shares this graph. checkNotNull throws NullPointerException
     * on a null module before anything is built.
     */
    @Override
    public ServiceComponent plus(ServiceModule serviceModule) {
      Preconditions.checkNotNull(serviceModule);
      return new ServiceComponentImpl(applicationComponentImpl, serviceModule);
    }

    /**
     * New mobile activity child on each call; it holds no scoped state of its own, so creating
     * many is cheap.
     */
    @Override
    public ActivityMobileComponent plus(ActivityMobileModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return new ActivityMobileComponentImpl(applicationComponentImpl, activityModule);
    }

    /**
     * New TV activity child on each call; as with the mobile one, all shared objects come from
     * this parent.
     */
    @Override
    public ActivityTVComponent plus(ActivityTVModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return new ActivityTVComponentImpl(applicationComponentImpl, activityModule);
    }

    /**
     * Each new child has its own scoped media session providers, so two calls lead to two media
     * sessions once each child is used to inject.
     */
    @Override
    public CompatPlayerServiceComponent plus(CompatPlayerServiceModule compatPlayerServiceModule) {
      Preconditions.checkNotNull(compatPlayerServiceModule);
      return new CompatPlayerServiceComponentImpl(applicationComponentImpl, compatPlayerServiceModule);
    }

    /**
     * Each new child has its own scoped ComponentName, shared only among presenters injected
     * through that child.
     */
    @Override
    public CompatPlayerActivityComponent plus(CompatPlayerActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return new CompatPlayerActivityComponentImpl(applicationComponentImpl, activityModule);
    }

    @Override
    public void inject(FuelInitializer initializer) {
    }

    /**
     * Child for the push notification service. It has no providers of its own and resolves
     * everything from the parent.
     */
    private static final class ServiceComponentImpl implements ServiceComponent {
      private final ServiceComponentImpl serviceComponentImpl = this;

      private final ApplicationComponentImpl applicationComponentImpl;

      private ServiceComponentImpl(ApplicationComponentImpl applicationComponentImpl, ServiceModule serviceModuleParam) {
        this.applicationComponentImpl = applicationComponentImpl;
      }

      private MumoPushNotificationService injectMumoPushNotificationService(MumoPushNotificationService instance) {
        // PushManager comes from the parent's scoped provider, so the service shares it with
        // HomePresenter and OptionsPresenter.
        MumoPushNotificationService_MembersInjector.injectPushManager(instance, applicationComponentImpl.providePushProvider.get());
        return instance;
      }

      @Override
      public void inject(MumoPushNotificationService service) {
        injectMumoPushNotificationService(service);
      }
    }

    /**
     * Child for the mobile auth and onboarding screens. It has no scoped providers, so each
     * presenter helper builds a new presenter on each injection, while the use case and tracking
     * arguments come from the parent's shared singletons.
     */
    private static final class ActivityMobileComponentImpl implements ActivityMobileComponent {
      private final ActivityMobileComponentImpl activityMobileComponentImpl = this;

      private final ApplicationComponentImpl applicationComponentImpl;

      private ActivityMobileComponentImpl(ApplicationComponentImpl applicationComponentImpl, ActivityMobileModule activityModuleParam) {
        this.applicationComponentImpl = applicationComponentImpl;
      }

      /**
       * New SplashPresenter per injection, wrapping the shared AuthUseCase.
       */
      private SplashPresenter splashPresenter() {
        return new SplashPresenter(applicationComponentImpl.provideAuthUseCaseProvider.get());
      }

      private OnboardingPresenter onboardingPresenter() {
        return new OnboardingPresenter(applicationComponentImpl.provideManagerOnboardingProvider.get());
      }

      /**
       * Builds a new LoginEventTrackingImpl on every call instead of reading
       * provideLoginEventTrackingProvider. TokenAuthPresenter and the SelectCarrier and SignIn
       * activities therefore each get their own tracker over the same Firebase and Facebook
       * loggers.
       */
      private LoginEventTrackingImpl loginEventTrackingImpl() {
        return new LoginEventTrackingImpl(applicationComponentImpl.provideFirebaseProvider.get(), applicationComponentImpl.provideFacebookAppEventsLoggerProvider.get());
      }

      private SelectCarrierPresenter selectCarrierPresenter() {
        return new SelectCarrierPresenter(applicationComponentImpl.provideAuthApiProvider.get());
      }

      private LoginPresenter loginPresenter() {
        // Unlike tokenAuthPresenter, this one receives the parent's scoped login tracker.
        return new LoginPresenter(applicationComponentImpl.provideAuthUseCaseProvider.get(), applicationComponentImpl.provideLoginEventTrackingProvider.get());
      }

      private TokenAuthPresenter tokenAuthPresenter() {
        return new TokenAuthPresenter(applicationComponentImpl.provideAuthUseCaseProvider.get(), loginEventTrackingImpl());
      }

      private ReAuthPresenter reAuthPresenter() {
        return new ReAuthPresenter(applicationComponentImpl.provideAuthUseCaseProvider.get());
      }

      private ConfirmPhoneNumberPresenter confirmPhoneNumberPresenter() {
        return new ConfirmPhoneNumberPresenter(applicationComponentImpl.provideAuthUseCaseProvider.get(), applicationComponentImpl.provideLoginEventTrackingProvider.get());
      }

      private AuthPhoneNumberPresenter authPhoneNumberPresenter() {
        // Three arguments in constructor order: auth use case, send-code use case, login tracker,
        // all parent singletons.
        return new AuthPhoneNumberPresenter(applicationComponentImpl.provideAuthUseCaseProvider.get(), applicationComponentImpl.provideManagerSendPhoneCodeUseCaseProvider.get(), applicationComponentImpl.provideLoginEventTrackingProvider.get());
      }

      private RedeemCouponPresenter redeemCouponPresenter() {
        return new RedeemCouponPresenter(applicationComponentImpl.provideLoginEventTrackingProvider.get());
      }

      /**
       * Named in full because the TV SplashActivity is the one imported at the top; the same
       * applies to the mobile SelectCarrier, Login and SignIn activities below.
       */
      private fm.mumo.music.android.screens.splash.SplashActivity injectSplashActivity(fm.mumo.music.android.screens.splash.SplashActivity instance) {
        fm.mumo.music.android.screens.splash.SplashActivity_MembersInjector.injectSetPresenter(instance, splashPresenter());
        return instance;
      }

      private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
        OnboardingActivity_MembersInjector.injectSetPresenter(instance, onboardingPresenter());
        return instance;
      }

      /**
       * Three members are set in sequence: the signer from the parent's scoped SigninApi, a fresh
       * tracker, and a new presenter wrapping the scoped AuthApi.
       */
      private fm.mumo.music.android.screens.auth.SelectCarrierActivity injectSelectCarrierActivity(fm.mumo.music.android.screens.auth.SelectCarrierActivity instance) {
        fm.mumo.music.android.screens.auth.SelectCarrierActivity_MembersInjector.injectSigniner(instance, applicationComponentImpl.provideSigninApiProvider.get());
        fm.mumo.music.android.screens.auth.SelectCarrierActivity_MembersInjector.injectLoginEventTracking(instance, loginEventTrackingImpl());
        fm.mumo.music.android.screens.auth.SelectCarrierActivity_MembersInjector.injectSetPresenter(instance, selectCarrierPresenter());
        return instance;
      }

      private fm.mumo.music.android.screens.auth.LoginActivity injectLoginActivity(fm.mumo.music.android.screens.auth.LoginActivity instance) {
        fm.mumo.music.android.screens.auth.LoginActivity_MembersInjector.injectSetPresenter(instance, loginPresenter());
        return instance;
      }

      private fm.mumo.music.android.screens.auth.SignInActivity injectSignInActivity(fm.mumo.music.android.screens.auth.SignInActivity instance) {
        fm.mumo.music.android.screens.auth.SignInActivity_MembersInjector.injectSigniner(instance, applicationComponentImpl.provideSigninApiProvider.get());
        fm.mumo.music.android.screens.auth.SignInActivity_MembersInjector.injectLoginEventTracking(instance, loginEventTrackingImpl());
        return instance;
      }

      private TokenAuthActivity injectTokenAuthActivity(TokenAuthActivity instance) {
        // Manage-user-session is taken from the DomainModule method on every injection. This
        // component caches nothing for it, so any sharing depends on what the module returns.
        TokenAuthActivity_MembersInjector.injectManageUserSession(instance, DomainModule_ProvidesManageUserSessionUseCaseFactory.providesManageUserSessionUseCase(applicationComponentImpl.domainModule));
        TokenAuthActivity_MembersInjector.injectSetPresenter(instance, tokenAuthPresenter());
        return instance;
      }

      private ReAuthActivity injectReAuthActivity(ReAuthActivity instance) {
        ReAuthActivity_MembersInjector.injectSetPresenter(instance, reAuthPresenter());
        return instance;
      }

      private ConfirmPhoneNumberActivity injectConfirmPhoneNumberActivity(ConfirmPhoneNumberActivity instance) {
        ConfirmPhoneNumberActivity_MembersInjector.injectSetPresenter(instance, confirmPhoneNumberPresenter());
        return instance;
      }

      private AuthPhoneNumberActivity injectAuthPhoneNumberActivity(AuthPhoneNumberActivity instance) {
        AuthPhoneNumberActivity_MembersInjector.injectSetPresenter(instance, authPhoneNumberPresenter());
        return instance;
      }

      private RedeemCouponActivity injectRedeemCouponActivity(RedeemCouponActivity instance) {
        RedeemCouponActivity_MembersInjector.injectSetPresenter(instance, redeemCouponPresenter());
        return instance;
      }

      @Override
      public void inject(Activity activity) {
      }

      /**
       * Overloads are chosen by the static type at the call site, so a caller holding this
       * activity typed as plain Activity would reach the empty inject(Activity) instead of this
       * one.
       */
      @Override
      public void inject(fm.mumo.music.android.screens.splash.SplashActivity activity) {
        injectSplashActivity(activity);
      }

      @Override
      public void inject(OnboardingActivity activity) {
        injectOnboardingActivity(activity);
      }

      @Override
      public void inject(fm.mumo.music.android.screens.auth.SelectCarrierActivity activity) {
        injectSelectCarrierActivity(activity);
      }

      @Override
      public void inject(fm.mumo.music.android.screens.auth.LoginActivity activity) {
        injectLoginActivity(activity);
      }

      @Override
      public void inject(fm.mumo.music.android.screens.auth.SignInActivity activity) {
        injectSignInActivity(activity);
      }

      @Override
      public void inject(TokenAuthActivity activity) {
        injectTokenAuthActivity(activity);
      }

      @Override
      public void inject(ReAuthActivity activity) {
        injectReAuthActivity(activity);
      }

      @Override
      public void inject(ConfirmPhoneNumberActivity activity) {
        injectConfirmPhoneNumberActivity(activity);
      }

      @Override
      public void inject(AuthPhoneNumberActivity activity) {
        injectAuthPhoneNumberActivity(activity);
      }

      @Override
      public void inject(RedeemCouponActivity activity) {
        injectRedeemCouponActivity(activity);
      }
    }

    /**
     * Child for TV screens. Its SplashActivity, SelectCarrierActivity, SignInActivity,
     * LoginActivity and the others are the tv package types imported at the top, distinct from the
     * mobile types named in full above.
     */
    private static final class ActivityTVComponentImpl implements ActivityTVComponent {
      private final ActivityTVComponentImpl activityTVComponentImpl = this;

      private final ApplicationComponentImpl applicationComponentImpl;

      private ActivityTVComponentImpl(ApplicationComponentImpl applicationComponentImpl, ActivityTVModule activityModuleParam) {
        this.applicationComponentImpl = applicationComponentImpl;
      }

      private SelectCarrierPresenter selectCarrierPresenter() {
        // Mirrors the mobile helper: each TV injection gets its own presenter over the shared
        // AuthApi.
        return new SelectCarrierPresenter(applicationComponentImpl.provideAuthApiProvider.get());
      }

      private PhoneAuthPresenter phoneAuthPresenter() {
        // Argument order differs from AuthPhoneNumberPresenter: auth use case, login tracker, then
        // send-code use case.
        return new PhoneAuthPresenter(applicationComponentImpl.provideAuthUseCaseProvider.get(), applicationComponentImpl.provideLoginEventTrackingProvider.get(), applicationComponentImpl.provideManagerSendPhoneCodeUseCaseProvider.get());
      }

      private LoginPresenter loginPresenter() {
        return new LoginPresenter(applicationComponentImpl.provideAuthUseCaseProvider.get(), applicationComponentImpl.provideLoginEventTrackingProvider.get());
      }

      private SplashActivity injectSplashActivity(SplashActivity instance) {
        // The TV splash gets a manage-user-session object from the module and the parent's scoped
        // OpenApi, and no presenter.
        SplashActivity_MembersInjector.injectManageUserSession(instance, DomainModule_ProvidesManageUserSessionUseCaseFactory.providesManageUserSessionUseCase(applicationComponentImpl.domainModule));
        SplashActivity_MembersInjector.injectOpener(instance, applicationComponentImpl.provideOpenApiProvider.get());
        return instance;
      }

      private SelectCarrierActivity injectSelectCarrierActivity(SelectCarrierActivity instance) {
        SelectCarrierActivity_MembersInjector.injectSigniner(instance, applicationComponentImpl.provideSigninApiProvider.get());
        SelectCarrierActivity_MembersInjector.injectSetPresenter(instance, selectCarrierPresenter());
        return instance;
      }

      private SignInActivity injectSignInActivity(SignInActivity instance) {
        // The TV sign-in screen receives only the signer, with no login tracker, unlike the mobile
        // SignInActivity.
        SignInActivity_MembersInjector.injectSigniner(instance, applicationComponentImpl.provideSigninApiProvider.get());
        return instance;
      }

      private PhoneAuthActivity injectPhoneAuthActivity(PhoneAuthActivity instance) {
        PhoneAuthActivity_MembersInjector.injectManageUserSession(instance, DomainModule_ProvidesManageUserSessionUseCaseFactory.providesManageUserSessionUseCase(applicationComponentImpl.domainModule));
        PhoneAuthActivity_MembersInjector.injectSetPresenter(instance, phoneAuthPresenter());
        return instance;
      }

      private LoginActivity injectLoginActivity(LoginActivity instance) {
        LoginActivity_MembersInjector.injectManageUserSession(instance, DomainModule_ProvidesManageUserSessionUseCaseFactory.providesManageUserSessionUseCase(applicationComponentImpl.domainModule));
        LoginActivity_MembersInjector.injectSetPresenter(instance, loginPresenter());
        return instance;
      }

      @Override
      public void inject(SplashActivity activity) {
        injectSplashActivity(activity);
      }

      @Override
      public void inject(SelectCarrierActivity activity) {
        injectSelectCarrierActivity(activity);
      }

      @Override
      public void inject(SignInActivity activity) {
        injectSignInActivity(activity);
      }

      @Override
      public void inject(PhoneAuthActivity activity) {
        injectPhoneAuthActivity(activity);
      }

      @Override
      public void inject(LoginActivity activity) {
        injectLoginActivity(activity);
      }

      @Override
      public void inject(AboutActivity activity) {
      }

      @Override
      public void inject(HelpTVActivity activity) {
      }

      @Override
      public void inject(WebViewActivity activity) {
      }
    }

    /**
     * Child for StationPlayerService. Its DoubleCheck providers are scoped to this child, so the
     * media session, its facades, the controller, both intents and the session use case are built
     * once per child. Tracking, audio focus and becoming-noisy come from the parent's singletons.
     */
    private static final class CompatPlayerServiceComponentImpl implements CompatPlayerServiceComponent {
      /**
       * Unscoped: returns the module's Service on each get(). The content intent, media session
       * and cancel intent factories all read it.
       */
      private Provider<Service> provideServiceProvider;

      private Provider<PendingIntent> provideContentIntentProvider;

      private Provider<MediaSessionCompat> provideMediaSessionCompatProvider;

      private Provider<CompatSessionFacade> provideCompatSessionFacadeProvider;

      private Provider<MediaSessionFacade> provideMediaSessionFacadeProvider;

      /**
       * A separate unscoped SkipEventTrackingImpl factory local to this child. Each player built
       * gets its own tracker rather than the parent's scoped SkipEventTracking.
       */
      private Provider<SkipEventTrackingImpl> skipEventTrackingImplProvider;

      private Provider<CastStationPlayer> castStationPlayerProvider;

      private Provider<ExoStationPlayer> exoStationPlayerProvider;

      /**
       * Unscoped, but in practice read once, because its only consumer, the session use case, is
       * wrapped in DoubleCheck.
       */
      private Provider<PlayersProvider> playersProvider;

      private Provider<ManagePlayerSessionUseCaseImpl> managePlayerSessionUseCaseImplProvider;

      private Provider<ManagePlayerSessionUseCase> provideManageSessionPlayerUseCaseProvider;

      private Provider<MediaControllerCompat> provideMediaControllerCompatProvider;

      private Provider<CompatControllerFacade> compatControllerFacadeProvider;

      private Provider<MediaControllerFacade> provideMediaControllerFacadeProvider;

      private Provider<PendingIntent> provideCancelIntentProvider;

      private final CompatPlayerServiceComponentImpl compatPlayerServiceComponentImpl = this;

      private final ApplicationComponentImpl applicationComponentImpl;

      /**
       * initialize runs in the constructor after the parent reference is stored, because several
       * factories capture parent providers.
       */
      private CompatPlayerServiceComponentImpl(ApplicationComponentImpl applicationComponentImpl, CompatPlayerServiceModule compatPlayerServiceModuleParam) {
        this.applicationComponentImpl = applicationComponentImpl;
        initialize(compatPlayerServiceModuleParam);

      }

      private CompatPlayerNotificationBuilder compatPlayerNotificationBuilder() {
        // Needs provideCancelIntentProvider, which initialize assigns last. This works because the
        // method runs only during injection, after the constructor has finished.
        return new CompatPlayerNotificationBuilder(ApplicationModule_ProvideContextFactory.provideContext(applicationComponentImpl.applicationModule), provideCompatSessionFacadeProvider.get(), provideCancelIntentProvider.get());
      }

      private NotificationProvider notificationProvider() {
        // New NotificationProvider per call. The controller facade inside it is scoped, so it
        // wraps the same MediaControllerCompat as any other caller in this child.
        return new NotificationProvider(provideMediaControllerFacadeProvider.get(), compatPlayerNotificationBuilder());
      }

      /**
       * Chain: service, content intent, media session, session facade, media-session facade. The
       * controller is then built from that same scoped media session, which keeps controller and
       * session paired. Each provider is assigned before it is passed on.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final CompatPlayerServiceModule compatPlayerServiceModuleParam) {
        this.provideServiceProvider = CompatPlayerServiceModule_ProvideServiceFactory.create(compatPlayerServiceModuleParam);
        this.provideContentIntentProvider = DoubleCheck.provider(CompatPlayerServiceModule_ProvideContentIntentFactory.create(compatPlayerServiceModuleParam, provideServiceProvider));
        this.provideMediaSessionCompatProvider = DoubleCheck.provider(CompatPlayerServiceModule_ProvideMediaSessionCompatFactory.create(compatPlayerServiceModuleParam, provideServiceProvider, provideContentIntentProvider));
        this.provideCompatSessionFacadeProvider = DoubleCheck.provider(CompatPlayerServiceModule_ProvideCompatSessionFacadeFactory.create(compatPlayerServiceModuleParam, provideMediaSessionCompatProvider, provideContentIntentProvider));
        this.provideMediaSessionFacadeProvider = DoubleCheck.provider(CompatPlayerServiceModule_ProvideMediaSessionFacadeFactory.create(compatPlayerServiceModuleParam, provideCompatSessionFacadeProvider));
        this.skipEventTrackingImplProvider = SkipEventTrackingImpl_Factory.create(applicationComponentImpl.provideFirebaseProvider);
        // Cast and Exo players take the parent's Context provider and this child's skip tracking
        // factory, which must be assigned first.
        this.castStationPlayerProvider = CastStationPlayer_Factory.create(applicationComponentImpl.provideContextProvider, skipEventTrackingImplProvider);
        this.exoStationPlayerProvider = ExoStationPlayer_Factory.create(applicationComponentImpl.provideContextProvider, skipEventTrackingImplProvider);
        this.playersProvider = PlayersProvider_Factory.create(castStationPlayerProvider, exoStationPlayerProvider);
        // Six inputs in constructor order: the child's media session facade, two parent singletons
        // for becoming-noisy and audio focus, the child's players, and two parent play trackers.
        this.managePlayerSessionUseCaseImplProvider = ManagePlayerSessionUseCaseImpl_Factory.create(provideMediaSessionFacadeProvider, applicationComponentImpl.provideBecomingNoisyUpdaterProvider, applicationComponentImpl.provideAudioFocusUpdaterProvider, playersProvider, applicationComponentImpl.providePlayEventTrackingFacebookProvider, applicationComponentImpl.providesPlayEventTrackingProvider);
        this.provideManageSessionPlayerUseCaseProvider = DoubleCheck.provider(CompatPlayerServiceModule_ProvideManageSessionPlayerUseCaseFactory.create(compatPlayerServiceModuleParam, managePlayerSessionUseCaseImplProvider));
        // Built from the same scoped MediaSessionCompat used by the session facade, so commands
        // through the controller reach the session this child created.
        this.provideMediaControllerCompatProvider = DoubleCheck.provider(CompatPlayerServiceModule_ProvideMediaControllerCompatFactory.create(compatPlayerServiceModuleParam, provideMediaSessionCompatProvider));
        this.compatControllerFacadeProvider = CompatControllerFacade_Factory.create(provideMediaControllerCompatProvider);
        this.provideMediaControllerFacadeProvider = DoubleCheck.provider(CompatPlayerServiceModule_ProvideMediaControllerFacadeFactory.create(compatPlayerServiceModuleParam, compatControllerFacadeProvider));
        this.provideCancelIntentProvider = DoubleCheck.provider(CompatPlayerServiceModule_ProvideCancelIntentFactory.create(compatPlayerServiceModuleParam, provideServiceProvider));
      }

      private StationPlayerService injectStationPlayerService(StationPlayerService instance) {
        // Asking for the session use case first builds the media session chain. The notification
        // builder and the MediaSession member then reuse the same scoped CompatSessionFacade, so
        // the service, its notification and its use case all work on one session. The stations
        // member receives the parent's scoped GetStationsUseCase.
        StationPlayerService_MembersInjector.injectPlayerSessionUseCase(instance, provideManageSessionPlayerUseCaseProvider.get());
        StationPlayerService_MembersInjector.injectNotificationProvider(instance, notificationProvider());
        StationPlayerService_MembersInjector.injectMediaSession(instance, provideCompatSessionFacadeProvider.get());
        StationPlayerService_MembersInjector.injectStationsApi(instance, applicationComponentImpl.provideGetStationsUseCaseProvider.get());
        return instance;
      }

      @Override
      public void inject(StationPlayerService service) {
        injectStationPlayerService(service);
      }
    }

    /**
     * Child for player-connected screens on mobile and TV. It keeps the module because
     * mediaControllerProvider calls its provideActivity method directly; only the ComponentName is
     * scoped here.
     */
    private static final class CompatPlayerActivityComponentImpl implements CompatPlayerActivityComponent {
      private final CompatPlayerActivityModule compatPlayerActivityModule;

      private Provider<Activity> provideActivityProvider;

      /**
       * Scoped per child, so every MediaControllerProvider made during one child's injections
       * shares one ComponentName.
       */
      private Provider<ComponentName> provideComponentNameProvider;

      private final CompatPlayerActivityComponentImpl compatPlayerActivityComponentImpl = this;

      private final ApplicationComponentImpl applicationComponentImpl;

      private CompatPlayerActivityComponentImpl(ApplicationComponentImpl applicationComponentImpl, CompatPlayerActivityModule activityModuleParam) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.compatPlayerActivityModule = activityModuleParam;
        initialize(activityModuleParam);

      }

      private MediaControllerProvider mediaControllerProvider() {
        // New on each call and for each presenter: every presenter gets its own
        // MediaControllerProvider, built from the module's Activity and the shared ComponentName.
        return new MediaControllerProvider(CompatPlayerActivityModule_ProvideActivityFactory.provideActivity(compatPlayerActivityModule), provideComponentNameProvider.get());
      }

      private HomePresenter homePresenter() {
        // Thirteen arguments in constructor order: stations, auth, news drops, user, push, media
        // controller, app review, location, scheduler, drops tracking, qualitative events, play
        // tracking, onboarding. Location and drops tracking are built fresh for this presenter,
        // and the scheduler comes straight from the module.
        return new HomePresenter(applicationComponentImpl.provideGetStationsUseCaseProvider.get(), applicationComponentImpl.provideAuthUseCaseProvider.get(), applicationComponentImpl.provideGetNewsDropUseCaseProvider.get(), applicationComponentImpl.provideGetUserUseCaseProvider.get(), applicationComponentImpl.providePushProvider.get(), mediaControllerProvider(), applicationComponentImpl.providesAppReviewUseCaseProvider.get(), applicationComponentImpl.locationService(), DomainModule_ProvidesSchedulerProviderFactory.providesSchedulerProvider(applicationComponentImpl.domainModule), applicationComponentImpl.dropsEventTracking(), applicationComponentImpl.providesQualitativeAssessmentEventsProvider.get(), applicationComponentImpl.providesPlayEventTrackingProvider.get(), applicationComponentImpl.provideManagerOnboardingProvider.get());
      }

      private OptionsPresenter optionsPresenter() {
        // Options shares the auth use case and push manager with Home, but gets its own media
        // controller provider and a module-supplied manage-user-session object.
        return new OptionsPresenter(applicationComponentImpl.provideAuthUseCaseProvider.get(), applicationComponentImpl.providePushProvider.get(), mediaControllerProvider(), DomainModule_ProvidesManageUserSessionUseCaseFactory.providesManageUserSessionUseCase(applicationComponentImpl.domainModule));
      }

      private NowPlayingPresenter nowPlayingPresenter() {
        // Eight arguments. Love, love API, skip, skip onboarding, qualitative events and skip
        // tracking are parent singletons; the controller provider and drops tracking are fresh.
        return new NowPlayingPresenter(mediaControllerProvider(), applicationComponentImpl.provideLoveStationsUseCaseProvider.get(), applicationComponentImpl.provideLoveApiProvider.get(), applicationComponentImpl.dropsEventTracking(), applicationComponentImpl.providesQualitativeAssessmentEventsProvider.get(), applicationComponentImpl.provideGetSkipStationsUseCaseProvider.get(), applicationComponentImpl.provideManagerSkipStationsOnboardingUseCaseProvider.get(), applicationComponentImpl.providesSkipEventTrackingProvider.get());
      }

      private PresenterRadioSearch presenterRadioSearch() {
        // The city filter passed here is the same scoped instance LocationSearchPresenter
        // receives.
        return new PresenterRadioSearch(mediaControllerProvider(), applicationComponentImpl.provideGetSearchedStationsUseCaseProvider.get(), applicationComponentImpl.provideCityLocationFilterUseCaseProvider.get());
      }

      private LocationSearchPresenter locationSearchPresenter() {
        // Gets a new LocationService and a scheduler from the module on each injection; the
        // searched-cities use case and city filter are shared.
        return new LocationSearchPresenter(applicationComponentImpl.provideGetSearchedCitiesUseCaseProvider.get(), applicationComponentImpl.provideCityLocationFilterUseCaseProvider.get(), DomainModule_ProvidesSchedulerProviderFactory.providesSchedulerProvider(applicationComponentImpl.domainModule), applicationComponentImpl.locationService());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final CompatPlayerActivityModule activityModuleParam) {
        this.provideActivityProvider = CompatPlayerActivityModule_ProvideActivityFactory.create(activityModuleParam);
        this.provideComponentNameProvider = DoubleCheck.provider(CompatPlayerActivityModule_ProvideComponentNameFactory.create(activityModuleParam, provideActivityProvider));
      }

      private HomeActivity injectHomeActivity(HomeActivity instance) {
        // Tracker first, then presenter; both are new for each injection. The radio search tracker
        // here comes from radioSearchEventTracking, separate from the one the searched-stations
        // use case holds.
        HomeActivity_MembersInjector.injectRadioSearchEventTracking(instance, applicationComponentImpl.radioSearchEventTracking());
        HomeActivity_MembersInjector.injectSetPresenter(instance, homePresenter());
        return instance;
      }

      private fm.mumo.music.android.screens.tv.home.HomeActivity injectHomeActivity2(fm.mumo.music.android.screens.tv.home.HomeActivity instance) {
        // The TV HomeActivity receives only a presenter and no radio search tracker; the suffix 2
        // separates this method from the mobile one of the same name.
        fm.mumo.music.android.screens.tv.home.HomeActivity_MembersInjector.injectSetPresenter(instance, homePresenter());
        return instance;
      }

      private OptionsActivity injectOptionsActivity(OptionsActivity instance) {
        // The TV OptionsActivity imported at the top; the mobile type is handled by the next
        // method. Both get a new optionsPresenter.
        OptionsActivity_MembersInjector.injectSetPresenter(instance, optionsPresenter());
        return instance;
      }

      private fm.mumo.music.android.screens.options.OptionsActivity injectOptionsActivity2(fm.mumo.music.android.screens.options.OptionsActivity instance) {
        fm.mumo.music.android.screens.options.OptionsActivity_MembersInjector.injectSetPresenter(instance, optionsPresenter());
        return instance;
      }

      private NowPlayingActivity injectNowPlayingActivity(NowPlayingActivity instance) {
        NowPlayingActivity_MembersInjector.injectSetPresenter(instance, nowPlayingPresenter());
        return instance;
      }

      private RadioSearchActivity injectRadioSearchActivity(RadioSearchActivity instance) {
        RadioSearchActivity_MembersInjector.injectSetPresenter(instance, presenterRadioSearch());
        return instance;
      }

      private LocationSearchActivity injectLocationSearchActivity(LocationSearchActivity instance) {
        LocationSearchActivity_MembersInjector.injectSetPresenter(instance, locationSearchPresenter());
        return instance;
      }

      @Override
      public void inject(HomeActivity activity) {
        injectHomeActivity(activity);
      }

      @Override
      public void inject(fm.mumo.music.android.screens.tv.home.HomeActivity activity) {
        injectHomeActivity2(activity);
      }

      @Override
      public void inject(OptionsActivity activity) {
        injectOptionsActivity(activity);
      }

      @Override
      public void inject(fm.mumo.music.android.screens.options.OptionsActivity activity) {
        injectOptionsActivity2(activity);
      }

      @Override
      public void inject(NowPlayingActivity activity) {
        injectNowPlayingActivity(activity);
      }

      @Override
      public void inject(RadioSearchActivity activity) {
        injectRadioSearchActivity(activity);
      }

      @Override
      public void inject(LocationSearchActivity activity) {
        injectLocationSearchActivity(activity);
      }
    }
  }

  /**
   * Collects the two modules before build. applicationModule is required; domainModule is optional
   * and defaults to a new instance.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private DomainModule domainModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // checkNotNull throws NullPointerException on null, so a null is rejected here rather than
      // passed through to build.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder domainModule(DomainModule domainModule) {
      // Same null check; leaving this setter uncalled is allowed, since build supplies a default.
      this.domainModule = Preconditions.checkNotNull(domainModule);
      return this;
    }

    /**
     * For example, builder().applicationModule(m).build() passes the check, finds domainModule
     * null and creates a default DomainModule, while builder().build() alone fails the check with
     * an IllegalStateException naming ApplicationModule.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (domainModule == null) {
        this.domainModule = new DomainModule();
      }
      // Each build makes a new component, so singletons belong to each build result rather than to
      // the Builder, and repeated builds do not share them.
      return new ApplicationComponentImpl(applicationModule, domainModule);
    }
  }
}

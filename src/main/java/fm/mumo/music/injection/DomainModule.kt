/*
 * Binds the domain-layer interfaces used by use cases and workers to their infrastructure
 * implementations, plus a few third-party SDK objects, for a Dagger component. Most providers just
 * return a parameter that Dagger builds from the graph, so the module only maps each interface to
 * one implementation type. Methods marked @Singleton run once per component and their result is
 * reused. Unscoped methods run again on every injection, except where they return a Kotlin object,
 * which is one instance anyway. Context is not bound here, so the component that includes this
 * module must supply it.
 */
package fm.mumo.music.injection

import android.content.Context

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

import dagger.Module
import dagger.Provides

import fm.mumo.music.android.background.RxBecomingNoisyReceiver
import fm.mumo.music.domain.usecases.AppReviewUseCase
import fm.mumo.music.domain.usecases.AppReviewUseCaseImpl
import fm.mumo.music.domain.usecases.AuthUseCase
import fm.mumo.music.domain.usecases.AuthUseCaseImpl
import fm.mumo.music.domain.usecases.CityLocationFilterUseCase
import fm.mumo.music.domain.usecases.CityLocationFilterUseCaseImpl
import fm.mumo.music.domain.usecases.GetNewsDropsUseCase
import fm.mumo.music.domain.usecases.GetNewsDropsUseCaseImpl
import fm.mumo.music.domain.usecases.GetSearchedCitiesUseCase
import fm.mumo.music.domain.usecases.GetSearchedCitiesUseCaseImpl
import fm.mumo.music.domain.usecases.GetSearchedStationsUseCase
import fm.mumo.music.domain.usecases.GetSearchedStationsUseCaseImpl
import fm.mumo.music.domain.usecases.GetSkipStationsUseCase
import fm.mumo.music.domain.usecases.GetSkipStationsUseCaseImpl
import fm.mumo.music.domain.usecases.GetStationsUseCase
import fm.mumo.music.domain.usecases.GetStationsUseCaseImpl
import fm.mumo.music.domain.usecases.GetUserUseCase
import fm.mumo.music.domain.usecases.GetUserUseCaseImpl
import fm.mumo.music.domain.usecases.LoveStationsUseCase
import fm.mumo.music.domain.usecases.LoveStationsUseCaseImpl
import fm.mumo.music.domain.usecases.ManageUserSessionUseCase
import fm.mumo.music.domain.usecases.ManageUserSessionUseCaseImpl
import fm.mumo.music.domain.usecases.ManagerOnboarding
import fm.mumo.music.domain.usecases.ManagerOnboardingImpl
import fm.mumo.music.domain.usecases.ManagerSendPhoneCodeUseCase
import fm.mumo.music.domain.usecases.ManagerSendPhoneCodeUseCaseImpl
import fm.mumo.music.domain.usecases.ManagerSkipStationsOnboardingUseCase
import fm.mumo.music.domain.usecases.ManagerSkipStationsOnboardingUseCaseImpl
import fm.mumo.music.domain.workers.AppReviewCache
import fm.mumo.music.domain.workers.AppWrapper
import fm.mumo.music.domain.workers.AudioFocusUpdater
import fm.mumo.music.domain.workers.AuthApi
import fm.mumo.music.domain.workers.BecomingNoisyUpdater
import fm.mumo.music.domain.workers.DropsEventTracking
import fm.mumo.music.domain.workers.InternetManager
import fm.mumo.music.domain.workers.LoginEventTracking
import fm.mumo.music.domain.workers.LoveApi
import fm.mumo.music.domain.workers.OpenApi
import fm.mumo.music.domain.workers.PlayEventTracking
import fm.mumo.music.domain.workers.PlayEventTrackingFacebook
import fm.mumo.music.domain.workers.PushManager
import fm.mumo.music.domain.workers.RadioSearchEventTracking
import fm.mumo.music.domain.workers.SearchApi
import fm.mumo.music.domain.workers.SigninApi
import fm.mumo.music.domain.workers.SkipEventTracking
import fm.mumo.music.domain.workers.StationsApi
import fm.mumo.music.domain.workers.ThirdPartyAccountProvider
import fm.mumo.music.domain.workers.UserApi
import fm.mumo.music.infra.analytics.DropsEventTrackingImpl
import fm.mumo.music.infra.analytics.LoginEventTrackingImpl
import fm.mumo.music.infra.analytics.Lover
import fm.mumo.music.infra.analytics.Opener
import fm.mumo.music.infra.analytics.PlayEventTrackingFacebookImpl
import fm.mumo.music.infra.analytics.PlayEventTrackingImpl
import fm.mumo.music.infra.analytics.RadioSearchEventTrackingImpl
import fm.mumo.music.infra.analytics.Signiner
import fm.mumo.music.infra.analytics.SkipEventTrackingImpl
import fm.mumo.music.infra.api.FuelAuthApi
import fm.mumo.music.infra.api.FuelSearchApi
import fm.mumo.music.infra.api.FuelStationsApi
import fm.mumo.music.infra.api.FuelUserApi
import fm.mumo.music.infra.api.InternetManagerImpl
import fm.mumo.music.infra.auth.RxFirebaseAuth
import fm.mumo.music.infra.location.LocationService
import fm.mumo.music.infra.persistence.AppReviewCacheImpl
import fm.mumo.music.infra.persistence.AppWrapperImpl
import fm.mumo.music.infra.player.audio.AudioFocusRequester
import fm.mumo.music.infra.push.PushManagerImpl
import fm.mumo.music.infra.qualitativeAssessment.QualitativeAssessmentEvents
import fm.mumo.music.infra.qualitativeAssessment.QualitativeAssessmentEventsImpl
import fm.mumo.music.utils.BaseSchedulerProvider
import fm.mumo.music.utils.SchedulerProvider

import javax.inject.Singleton

@Module
class DomainModule {
    @Provides
    @Singleton
    fun provideOpenApi(opener: Opener): OpenApi = opener

    @Provides
    @Singleton
    fun provideSigninApi(signiner: Signiner): SigninApi = signiner

    @Provides
    @Singleton
    fun provideLoveApi(lover: Lover): LoveApi = lover

    @Provides
    @Singleton
    fun providePlayEventTrackingFacebook(playEventTrackingFacebookImpl: PlayEventTrackingFacebookImpl): PlayEventTrackingFacebook =
            playEventTrackingFacebookImpl

    @Provides
    @Singleton
    fun provideLoginEventTracking(loginEventTrackingImpl: LoginEventTrackingImpl): LoginEventTracking =
            loginEventTrackingImpl

    /**
     * getInstance returns Firebase's shared analytics instance, so the scope here only avoids
     * repeated lookups.
     */
    @Provides
    @Singleton
    fun provideFirebase(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    @Provides
    @Singleton
    fun provideFacebookAppEventsLogger(context: Context): AppEventsLogger = AppEventsLogger.newLogger(context)

    @Provides
    @Singleton
    fun provideAudioFocusUpdater(audioFocusRequester: AudioFocusRequester): AudioFocusUpdater =
            audioFocusRequester

    @Provides
    @Singleton
    fun provideBecomingNoisyUpdater(rxBecomingNoisyReceiver: RxBecomingNoisyReceiver): BecomingNoisyUpdater =
            rxBecomingNoisyReceiver

    @Provides
    @Singleton
    fun provideInternetManager(internetManagerImpl: InternetManagerImpl): InternetManager =
            internetManagerImpl

    @Provides
    @Singleton
    fun providePush(): PushManager =
            PushManagerImpl

    /**
     * Every use-case binding from here through the send-phone-code provider is a singleton, so
     * consumers sharing a use case also share any state it holds.
     */
    @Provides
    @Singleton
    fun provideGetStationsUseCase(getStationsUseCaseImpl: GetStationsUseCaseImpl): GetStationsUseCase =
            getStationsUseCaseImpl

    @Provides
    @Singleton
    fun provideGetNewsDropUseCase(getNewsDropsUseCaseImpl: GetNewsDropsUseCaseImpl): GetNewsDropsUseCase =
            getNewsDropsUseCaseImpl

    @Provides
    @Singleton
    fun provideGetSearchedStationsUseCase(getSearchedStationsUseCaseImpl: GetSearchedStationsUseCaseImpl): GetSearchedStationsUseCase =
        getSearchedStationsUseCaseImpl

    @Provides
    @Singleton
    fun provideGetSkipStationsUseCase(getSkipStationsUseCaseImpl: GetSkipStationsUseCaseImpl): GetSkipStationsUseCase =
        getSkipStationsUseCaseImpl

    @Provides
    @Singleton
    fun provideGetSearchedCitiesUseCase(getSearchedCitiesUseCaseImpl: GetSearchedCitiesUseCaseImpl): GetSearchedCitiesUseCase =
        getSearchedCitiesUseCaseImpl

    @Provides
    @Singleton
    fun provideCityLocationFilterUseCase(cityLocationFilterUseCaseImpl: CityLocationFilterUseCaseImpl): CityLocationFilterUseCase =
            cityLocationFilterUseCaseImpl

    @Provides
    @Singleton
    fun provideLoveStationsUseCase(loveStationsUseCaseImpl: LoveStationsUseCaseImpl): LoveStationsUseCase =
            loveStationsUseCaseImpl

    @Provides
    @Singleton
    fun provideManagerOnboarding(managerOnboardingImpl: ManagerOnboardingImpl): ManagerOnboarding =
            managerOnboardingImpl

    @Provides
    @Singleton
    fun provideGetUserUseCase(getUserUseCaseImpl: GetUserUseCaseImpl): GetUserUseCase =
            getUserUseCaseImpl

    @Provides
    @Singleton
    fun provideAuthUseCase(authUseCaseImpl: AuthUseCaseImpl): AuthUseCase =
            authUseCaseImpl

    @Provides
    @Singleton
    fun provideManagerSendPhoneCodeUseCase(managerSendPhoneCodeUseCaseImpl: ManagerSendPhoneCodeUseCaseImpl): ManagerSendPhoneCodeUseCase =
            managerSendPhoneCodeUseCaseImpl

    /**
     * Unscoped and constructed directly, so each injection point receives its own RxFirebaseAuth
     * and nothing built here is shared between consumers.
     */
    @Provides
    fun provideThirdPartyAccountProvider(): ThirdPartyAccountProvider = RxFirebaseAuth()

    /**
     * A new ManageUserSessionUseCaseImpl is created for every injection, so any state it keeps
     * belongs to one consumer, not the whole app.
     */
    @Provides
    fun providesManageUserSessionUseCase(): ManageUserSessionUseCase = ManageUserSessionUseCaseImpl()

    /**
     * AppReviewCacheImpl is an object, so even without a scope every consumer shares one cache.
     */
    @Provides
    fun providesAppReviewCache(): AppReviewCache = AppReviewCacheImpl

    @Provides
    @Singleton
    fun providesAppReviewUseCase(instance: AppReviewUseCaseImpl): AppReviewUseCase = instance

    /**
     * Each injection wraps the component's Context in a new AppWrapperImpl.
     */
    @Provides
    fun providesAppWrapper(context: Context): AppWrapper = AppWrapperImpl(context)

    @Provides
    @Singleton
    fun provideAuthApi(fuelAuthApi: FuelAuthApi): AuthApi = fuelAuthApi

    @Provides
    fun provideStationsApi(): StationsApi = FuelStationsApi

    @Provides
    fun provideSearchApi(): SearchApi = FuelSearchApi

    @Provides
    fun provideUserApi(): UserApi = FuelUserApi

    /**
     * Unscoped, so each consumer gets its own LocationService built on the component's Context.
     */
    @Provides
    fun providesServiceModule(context: Context): LocationService = LocationService(context)

    /**
     * Each injection gets a new SchedulerProvider; consumers see only BaseSchedulerProvider, so
     * replacing this binding changes their scheduling without touching them.
     */
    @Provides
    fun providesSchedulerProvider(): BaseSchedulerProvider = SchedulerProvider()

    /**
     * Drops and radio-search tracking are unscoped, so each consumer gets whatever instance Dagger
     * builds for the implementation, while play, qualitative-assessment and skip tracking below
     * are singletons.
     */
    @Provides
    fun providesDropsEventTracking(dropsEventTrackingImpl: DropsEventTrackingImpl): DropsEventTracking =
            dropsEventTrackingImpl

    @Provides
    fun providesRadioSearchEventTracking(radioSearchEventTrackingImpl: RadioSearchEventTrackingImpl): RadioSearchEventTracking =
        radioSearchEventTrackingImpl

    @Provides
    @Singleton
    fun providesPlayEventTracking(playEventTrackingImpl: PlayEventTrackingImpl): PlayEventTracking =
        playEventTrackingImpl

    @Provides
    @Singleton
    fun providesQualitativeAssessmentEvents(qualitativeAssessmentEventsImpl: QualitativeAssessmentEventsImpl): QualitativeAssessmentEvents =
            qualitativeAssessmentEventsImpl

    @Provides
    @Singleton
    fun provideManagerSkipStationsOnboardingUseCase(managerSkipStationsOnboardingUseCaseImpl: ManagerSkipStationsOnboardingUseCaseImpl): ManagerSkipStationsOnboardingUseCase =
        managerSkipStationsOnboardingUseCaseImpl

    /**
     * Removing this scope would give each consumer its own SkipEventTrackingImpl unless that class
     * is scoped itself.
     */
    @Provides
    @Singleton
    fun providesSkipEventTracking(skipEventTrackingImpl: SkipEventTrackingImpl): SkipEventTracking =
            skipEventTrackingImpl
}

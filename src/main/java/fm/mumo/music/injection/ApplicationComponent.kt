/*
 * Singleton root Dagger component assembled from ApplicationModule and DomainModule. Its plus
 * methods create the activity, player and service subcomponents, which inherit all of its
 * bindings, and inject fills the members of a FuelInitializer.
 */
package fm.mumo.music.injection

import dagger.Component

import fm.mumo.music.infra.api.FuelInitializer

import javax.inject.Singleton

@Singleton
@Component(modules = [ApplicationModule::class, DomainModule::class])
interface ApplicationComponent {
    fun plus(activityMobileModule: ActivityMobileModule): ActivityMobileComponent
    fun plus(activityTVModule: ActivityTVModule): ActivityTVComponent
    fun plus(compatPlayerActivityModule: CompatPlayerActivityModule): CompatPlayerActivityComponent
    fun plus(compatPlayerServiceModule: CompatPlayerServiceModule): CompatPlayerServiceComponent
    fun plus(serviceModule: ServiceModule): ServiceComponent
    fun inject(tokenInterceptor: FuelInitializer)
}

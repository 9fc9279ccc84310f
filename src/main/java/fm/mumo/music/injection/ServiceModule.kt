/*
 * Exposes the Service passed at construction to the service subcomponent's bindings.
 */
package fm.mumo.music.injection

import android.app.Service

import dagger.Module
import dagger.Provides

@Module
class ServiceModule(val service: Service) {
    @Provides
    fun provideService(): Service = service
}

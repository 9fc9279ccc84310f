/*
 * Dagger subcomponent that injects MumoPushNotificationService, adding ServiceModule's Service
 * binding to the application graph.
 */
package fm.mumo.music.injection

import android.app.Service

import dagger.Subcomponent

import fm.mumo.music.android.background.MumoPushNotificationService
import fm.mumo.music.utils.extensions.getMumoApp

@ServiceScope
@Subcomponent(modules = [ServiceModule::class])
interface ServiceComponent {
    fun inject(mumoPushNotificationService: MumoPushNotificationService)

    companion object {
        // Each call builds a new subcomponent, so ServiceScope bindings live only as long as the
        // returned instance.
        fun init(service: Service): ServiceComponent {
            return service.getMumoApp()
                    .applicationComponent
                    .plus(ServiceModule(service))
        }
    }
}

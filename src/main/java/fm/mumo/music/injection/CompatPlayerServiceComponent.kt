/*
 * Service-scoped subcomponent that injects StationPlayerService. Its init method derives it from
 * the application component with a CompatPlayerServiceModule wrapping the service, creating new
 * scoped instances on each call.
 */
package fm.mumo.music.injection

import android.app.Service

import dagger.Subcomponent

import fm.mumo.music.android.background.StationPlayerService
import fm.mumo.music.utils.extensions.mumoApp

@Subcomponent(modules = [CompatPlayerServiceModule::class])
@ServiceScope
interface CompatPlayerServiceComponent {
    fun inject(stationPlayerService: StationPlayerService)

    companion object {
        fun init(service: Service): CompatPlayerServiceComponent {
            return service.mumoApp.applicationComponent.plus(CompatPlayerServiceModule(service))
        }
    }
}

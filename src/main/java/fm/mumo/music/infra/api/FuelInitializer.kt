/*
 * Sets up the shared Fuel manager with a base path, a JSON Content-Type header on every request,
 * and two interceptors: one adds a bearer token and the other logs. Requests sent before init lack
 * this setup.
 */
package fm.mumo.music.infra.api

import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Request
import fm.mumo.music.infra.persistence.AppCache
import fm.mumo.music.injection.ApplicationComponent
import fm.mumo.music.utils.Logger

class FuelInitializer {
    fun init(applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
        FuelManager.instance.basePath = "https://api.music-service.example"

        FuelManager.instance.baseHeaders = mapOf(
                "Content-Type" to "application/json; charset=utf-8"
        )

        registerInterceptors()
    }

    private fun registerInterceptors() {
        FuelManager.instance.addRequestInterceptor { next: (Request) -> Request ->
            { r: Request ->
                if (AppCache.accessToken != null) {
                    next(r.header("Authorization" to "Bearer ${AppCache.accessToken}"))
                } else {
                    next(r)
                }
            }
        }
        FuelManager.instance.addRequestInterceptor { next: (Request) -> Request ->
            { r: Request ->
                // Only method and URL are logged so the bearer token stays out of the log
                Logger.d("${r.method} ${r.url}")
                next(r)
            }
        }
    }
}

/*
 * Casts a Service's application to MumoApplication, for both Kotlin callers and Java callers
 * (through mumoAppOf).
 */
package fm.mumo.music.utils.extensions

import android.app.Service
import fm.mumo.music.MumoApplication

val Service.mumoApp: MumoApplication
    get() = application as MumoApplication

@JvmName("mumoAppOf") fun Service.getMumoApp() = mumoApp

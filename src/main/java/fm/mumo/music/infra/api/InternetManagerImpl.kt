/*
 * Answers the InternetManager connectivity check by delegating to the isNetworkAvailable extension
 * on the injected Context.
 */
package fm.mumo.music.infra.api

import android.content.Context

import fm.mumo.music.domain.workers.InternetManager
import fm.mumo.music.utils.extensions.isNetworkAvailable

import javax.inject.Inject

class InternetManagerImpl @Inject constructor(private val context: Context) : InternetManager {
    override fun hasInternetConnection(): Boolean = context.isNetworkAvailable()
}

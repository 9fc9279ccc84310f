/*
 * Contract the presenter uses to drive the options screen: initial, logging-out, logged-out and
 * error states, image cache clearing and push messages.
 */
package fm.mumo.music.android.screens.options

import fm.mumo.music.android.parcelables.ParcelOptions

interface OptionsView {

    fun setInitialState(options: ParcelOptions)
    fun showDoingLogoutState()
    fun showLoggedOutState()
    fun clearDiskImagesCache()
    fun clearMemoryImagesCache()
    fun showLogoutErrorState()
    fun showPushMessage(message: String)
}

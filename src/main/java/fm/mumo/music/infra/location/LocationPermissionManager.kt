/*
 * Runs a location permission and GPS check and reports the outcome through the
 * LocationPermissionListener callbacks that a subclass implements. checkLocationPermission starts
 * the flow: it either fires the system permission request or reports the GPS or allowed state at
 * once. The host must pass the permission result's request code to checkRequestPermissionResult,
 * which then sorts the answer into one callback. The two goTo methods open system settings and do
 * nothing unless the context is an Activity.
 */
package fm.mumo.music.infra.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import fm.mumo.music.utils.extensions.gpsIsEnabled
import fm.mumo.music.utils.extensions.isLocationPermissionDoNotAskAgainChecked
import fm.mumo.music.utils.extensions.locationPermissionIsAllowed
import fm.mumo.music.utils.extensions.requestPermissionLocation

abstract class LocationPermissionManager(private val context: Context) : LocationPermissionListener {

    companion object {
        /**
         * Ties the permission request to its result; results with any other code are ignored.
         */
        const val REQUEST_PERMISSION_LOCATION = 1010
    }

    fun checkLocationPermission() {
        // Permission is checked before GPS, so the GPS state is reported only once permission is
        // granted.
        if (shouldRequestPermission()) {
            context.requestPermissionLocation(REQUEST_PERMISSION_LOCATION)
            return
        }

        if (shouldEnableGpsProvider()) {
            gpsProviderIsDisabled()
            return
        }

        locationPermissionIsAllowed()
    }

    fun checkRequestPermissionResult(requestCode: Int) {
        if (requestCode != REQUEST_PERMISSION_LOCATION) return
        // Do-not-ask-again is tested first, so when it holds, neither the plain denial nor the GPS
        // branch is reached.
        if (shouldOpenPermissionSettings()) {
            locationPermissionIsDeniedDoNotAskAgain()
            return
        }
        if (shouldRequestPermission()) {
            locationPermissionIsDenied()
            return
        }

        if (shouldEnableGpsProvider()) {
            gpsProviderIsDisabled()
            return
        }

        locationPermissionIsAllowed()
    }

    fun goToGpsProviderSettings() {
        // Starting an activity for a result needs an Activity; any other context makes this a
        // no-op.
        if (context !is Activity) return
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        ActivityCompat.startActivityForResult(context, intent, 101, null)
    }

    fun goToPermissionSettings() {
        if (context !is Activity) return
        val uri = Uri.fromParts("package", context.packageName, null)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
        ActivityCompat.startActivityForResult(context, intent, 101, null)
    }

    private fun shouldOpenPermissionSettings(): Boolean {
        return context.isLocationPermissionDoNotAskAgainChecked()
    }

    private fun shouldRequestPermission(): Boolean {
        return !context.locationPermissionIsAllowed()
    }

    private fun shouldEnableGpsProvider(): Boolean {
        return !context.gpsIsEnabled()
    }
}

/*
 * Outcomes of a location permission and GPS check; a plain denial does nothing by default.
 */
package fm.mumo.music.infra.location

interface LocationPermissionListener {
    fun gpsProviderIsDisabled()
    fun locationPermissionIsAllowed()
    fun locationPermissionIsDenied() { }
    fun locationPermissionIsDeniedDoNotAskAgain()
}

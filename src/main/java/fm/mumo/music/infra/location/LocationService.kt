/*
 * Produces one city and state reading from fused location updates. Subscribing to
 * locationObservable asks for the last known location and starts a low-power and a high-accuracy
 * update stream, both delivered on the main looper. Each fix goes through setLocation, which
 * reverse-geocodes it; the first fix that yields an address stops the updates, emits a
 * LocationModel, completes the subject and rebuilds the subject and observable. Because of that
 * rebuild, callers must read locationObservable again for a new reading. Cancelling a subscription
 * removes the updates.
 */
package fm.mumo.music.infra.location

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import fm.mumo.music.utils.extensions.saveMainThread
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.subjects.PublishSubject
import java.util.Locale

/**
 * Fused Location Api Service.
 */
class LocationService(private val context: Context) {

    /**
     * Location Client.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null

    /**
     * Api callback.
     */
    private lateinit var locationCallback: LocationCallback

    /**
     * Low accuracy location requester.
     */
    private lateinit var locationRequest: LocationRequest

    /**
     * High accuracy location requester.
     */
    private lateinit var locationRequestHighAccuracy: LocationRequest

    /**
     * Location subject.
     */
    private lateinit var locationSubject: PublishSubject<LocationModel>

    /**
     * Location Observable.
     */
    lateinit var locationObservable: Flowable<LocationModel>

    /**
     * Observers are set up before the client; an exception in either is printed rather than
     * thrown, so construction does not fail.
     */
    init {
        try {
            setupObservers()
            setupFusedLocation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupFusedLocation() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        locationRequest = LocationRequest.create().apply {
            // Both requests ask for fixes every 100 ms and share one callback, so removing that
            // callback stops both streams.
            interval = 100
            fastestInterval = 100
            priority = LocationRequest.PRIORITY_LOW_POWER
        }

        locationRequestHighAccuracy = LocationRequest.create().apply {
            interval = 100
            fastestInterval = 100
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                locationResult ?: return
                // Only the first location of each batch is geocoded.
                locationResult.locations?.get(0)?.let { setLocation(it) }
            }
        }
    }

    private fun setupObservers() {
        locationSubject = PublishSubject.create()
        // LATEST keeps just the newest reading for a slow subscriber, and every subscription
        // starts updates again.
        locationObservable = locationSubject.toFlowable(BackpressureStrategy.LATEST)
            .doOnSubscribe { startLocationUpdates() }
            .doOnCancel { stopLocationUpdates() }
    }

    private fun startLocationUpdates() {
        try {
            // The last known location can be null, which setLocation ignores.
            fusedLocationClient?.lastLocation?.addOnSuccessListener { location: Location? ->
                setLocation(location)
            }
            fusedLocationClient?.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
            fusedLocationClient?.requestLocationUpdates(locationRequestHighAccuracy, locationCallback, Looper.getMainLooper())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun stopLocationUpdates() {
        fusedLocationClient?.removeLocationUpdates(locationCallback)
    }

    private fun setLocation(location: Location?) {
        location ?: return
        // The geocoder blocks on a network lookup, so it runs on the IO scheduler and the address
        // is handled on the main thread. A location with no address is dropped and updates keep
        // running.
        Maybe.fromCallable<Address> { getAddressFromLocation(location) }
            .saveMainThread()
            .subscribe {
                // Updates stop once the first address arrives, so later fixes are not requested.
                stopLocationUpdates()
                // A null sub-admin area or admin area becomes an empty string.
                val locationModel = LocationModel(it.subAdminArea ?: "", it.adminArea ?: "")

                try {
                    // Coordinates are taken from the geocoded Address, not the raw fix, and
                    // narrowed to Float.
                    locationModel.latitude = it.latitude.toFloat()
                    locationModel.longitude = it.longitude.toFloat()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                locationSubject.onNext(locationModel)
                // Completing ends this stream, so each subscriber gets at most one reading.
                locationSubject.onComplete()
                // Later subscribers need the new subject, because the completed one cannot emit
                // again.
                setupObservers()
            }
    }

    private fun getAddressFromLocation(location: Location): Address? {
        return try {
            val geocoder = Geocoder(context, Locale.getDefault())
            // At most one result is asked for; an empty list makes get(0) throw, which is caught
            // and turned into null.
            geocoder.getFromLocation(location.latitude, location.longitude, 1).get(0)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * As an inner class, each model holds a reference to its LocationService.
     */
    inner class LocationModel(
        val city: String = "",
        val uf: String = "",
        var longitude: Float = 0F,
        var latitude: Float = 0F
    )
}

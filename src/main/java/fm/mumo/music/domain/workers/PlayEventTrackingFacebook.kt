/*
 * Reports a played Station as a Completable, unlike the Unit-returning PlayEventTracking hooks.
 */
package fm.mumo.music.domain.workers

import fm.mumo.music.entities.Station

import io.reactivex.Completable

interface PlayEventTrackingFacebook {
    fun play(station: Station): Completable
}

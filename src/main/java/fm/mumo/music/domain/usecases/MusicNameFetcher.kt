/*
 * Tracks the station on screen and the latest track name. fetch stamps the given station with the
 * last known name, keeps it and returns the shared subject. updateMusicName writes the name onto
 * the kept station and emits it. Before any fetch, or after cleanStation, names are only stored,
 * not emitted.
 */
package fm.mumo.music.domain.usecases

import fm.mumo.music.entities.Station

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object MusicNameFetcher {

    private var station: Station? = null
    private var currentPlayingMusic: String? = null

    private val publishSubject = PublishSubject.create<Station>()

    fun updateMusicName(musicName: String?) {
        this.currentPlayingMusic = musicName
        station?.let {
            it.currentPlayingMusic = musicName
            publishSubject.onNext(it)
        }
    }

    fun cleanStation() {
        this.station = null
        currentPlayingMusic = null
    }

    fun fetch(station: Station): Observable<Station> {
        // Stamped before storing, so a name received before this station was fetched still reaches
        // it.
        station.currentPlayingMusic = currentPlayingMusic
        this.station = station
        return publishSubject
    }
}

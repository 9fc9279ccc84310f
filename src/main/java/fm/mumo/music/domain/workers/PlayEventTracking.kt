/*
 * Playback analytics hooks, one per entry point, each keyed by station name. Optional context
 * fields default to null and stop flags default to false.
 */
package fm.mumo.music.domain.workers

import fm.mumo.music.entities.Station

interface PlayEventTracking {
    fun playFavorites(stationName: String)

    fun playHighlights(highlightId: String, highlightPosition: String, stationName: String)

    fun playMusicalStations(stationName: String, category: String? = null)

    fun playLocalStations(stationName: String)

    /**
     * The general play hook carries the optional home section, category and
     * Station.StationOriginType the narrower hooks lack.
     */
    fun play(stationName: String, homeSection: String? = null, category: String? = null, stationOriginType: Station.StationOriginType? = null)

    fun stopContent(isStopButton: Boolean = false , isKillApp : Boolean = false)
}

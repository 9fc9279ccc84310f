/*
 * Describes one card on the now-playing screen, built either as a station card or as a drop card
 * with credits and a visible date. Each factory fills its own fields and leaves the rest null or
 * hidden.
 */
package fm.mumo.music.android.screens.playing.viewState

import fm.mumo.music.entities.Station

data class ContentCardNowPlayingViewState(
        val keyStation: String? = null,
        val linkStationMedia: String? = null,
        val stationName: String? = null,
        val urlImageCard: String? = null,
        val creditsTextCard: String? = null,
        val dateCardNowPlayingViewState: DateCardNowPlayingViewState = DateCardNowPlayingViewState.hidden(),
        val stationOriginType: Station.StationOriginType? = null) {

    /**
     * Declared outside the constructor, so it is mutable and ignored by the data class's equals,
     * hashCode and copy; a copy starts again at 0.
     */
    var positionItem = 0

    companion object {
        /**
         * Station cards carry no credits and keep the date hidden.
         */
        fun showAsStation(keyStation: String?,
                          linkStationMedia: String?,
                          stationName: String?,
                          urlImageCard: String?,
                          type: Station.StationOriginType?) = ContentCardNowPlayingViewState(
                keyStation = keyStation,
                linkStationMedia = linkStationMedia,
                stationName = stationName,
                urlImageCard = urlImageCard,
                stationOriginType = type
        )

        fun showAsDrop(creditsDrop: String, dateDrop: String, urlImageCard: String) =
                ContentCardNowPlayingViewState(
                        urlImageCard = urlImageCard,
                        creditsTextCard = creditsDrop,
                        dateCardNowPlayingViewState = DateCardNowPlayingViewState.asDefault(dateDrop)
                )
    }
}

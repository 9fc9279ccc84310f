/*
 * Holds the immutable state of the now-playing screen and derives new states from it: each method
 * returns a copy with only the affected sub-states replaced, so callers must keep the returned
 * value. The two companion builders create the starting state for either a station or a news drop.
 * Later calls adjust that state as playback changes (the showAs methods), as stations load
 * (updateStations, addMoreStations) and as the user moves through the list or toggles the heart.
 * The skip buttons are derived from the station list size, so updateSkipButtons reflects the list
 * only after it has been set.
 */
package fm.mumo.music.android.screens.playing.viewState

import fm.mumo.music.R
import fm.mumo.music.android.screens.widgets.WaveAnimationViewState
import fm.mumo.music.utils.extensions.addList
import fm.mumo.music.utils.extensions.empty

/**
 * Defaults describe a screen with nothing loaded: the action button, seek bar and skip buttons
 * hidden, and both the station list and the description empty.
 */
data class NowPlayingViewState(
        val toolbarNowPlayingViewState: ToolbarViewState = ToolbarViewState.asDefault(),
        val playerActionButton: PlayerActionButtonViewState = PlayerActionButtonViewState.asHidden(),
        val stationListViewState: List<ContentCardNowPlayingViewState> = emptyList(),
        val waveAnimationViewState: WaveAnimationViewState = WaveAnimationViewState.asDefault(),
        val descriptionNowPlaying: String? = String.empty(),
        val seekBarViewState: SeekBarViewState = SeekBarViewState.asHidden(),
        val skipBackwardButton: SkipActionButton = SkipActionButton.hidden(),
        val skipForwardButton: SkipActionButton = SkipActionButton.hidden(),
        val heartButton: HearButtonViewState = HearButtonViewState.asDefault()
) {
    /**
     * Enables back unless positionCurrent is the first index and forward unless it is the last;
     * with three stations, position 0 disables back, position 2 disables forward, and position 1
     * enables both.
     */
    fun updateSkipButtons(positionCurrent: Int): NowPlayingViewState {
        val backEnable = positionCurrent != 0
        val forwardEnable = positionCurrent != (stationListViewState.size - 1)

        return this.copy(skipBackwardButton = SkipActionButton(backEnable), skipForwardButton = SkipActionButton(forwardEnable))
    }

    fun invertHeartButtonState(): NowPlayingViewState = this.copy(heartButton = HearButtonViewState.stateFromValue(!heartButton.isSelected))

    /**
     * Passing null keeps the current selection but still rebuilds the heart state through
     * stateFromValue; a non-null value replaces the selection.
     */
    fun changeHeartButtonState(stationIsHearted: Boolean? = null) = this.copy(heartButton = HearButtonViewState.stateFromValue(stationIsHearted ?: heartButton.isSelected))

    fun setFullAlphaHeartButton(): NowPlayingViewState = this.copy(heartButton = this.heartButton.setFullAlphaButton())

    fun decreaseAlphaHeartButton(): NowPlayingViewState = this.copy(heartButton = this.heartButton.decreaseAlphaButton())

    /**
     * The forward button is shown only when the incoming batch is non-empty, however many stations
     * the list already held; the back button is left unchanged.
     */
    fun updateStations(stations: List<ContentCardNowPlayingViewState>): NowPlayingViewState {
        return this.copy(
                stationListViewState = this.stationListViewState.toMutableList().addList(stations),
                skipForwardButton = if (stations.isEmpty()) {
                    SkipActionButton.hidden()
                } else {
                    SkipActionButton.show()
                }
        )
    }

    /**
     * Unlike updateStations, this leaves both skip buttons untouched, so their enabled state
     * reflects the earlier list size until updateSkipButtons runs.
     */
    fun addMoreStations(stations: List<ContentCardNowPlayingViewState>): NowPlayingViewState {
        return this.copy(stationListViewState = this.stationListViewState.toMutableList().addList(stations))
    }

    fun changeSubTitleNowPlaying(subTitle: String): NowPlayingViewState {
        return this.copy(toolbarNowPlayingViewState = this.toolbarNowPlayingViewState.changeSubTitle(subTitle))
    }

    fun changeDescriptionNowPlaying(description: String?): NowPlayingViewState {
        return this.copy(descriptionNowPlaying = description)
    }

    /**
     * Playing keeps the current description, while the other showAs states clear it; the action
     * button takes its stopped form here and its playing form in showAsStopped.
     */
    fun showAsPlaying() = this.copy(playerActionButton = this.playerActionButton.asStopped(), waveAnimationViewState = WaveAnimationViewState.asPlaying())

    fun showAsStopped() = this.copy(playerActionButton = this.playerActionButton.asPlaying(),
            waveAnimationViewState = WaveAnimationViewState.asDefault(),
            descriptionNowPlaying = String.empty()
    )

    fun showAsPreparing() = this.copy(playerActionButton = this.playerActionButton.asStopped(),
            waveAnimationViewState = WaveAnimationViewState.asPreparing(),
            descriptionNowPlaying = String.empty()
    )

    fun showAsError() = this.copy(playerActionButton = this.playerActionButton.asReloaded(),
            waveAnimationViewState = WaveAnimationViewState.asError(),
            descriptionNowPlaying = String.empty()
    )

    /**
     * retryCount is passed straight to the wave animation and may be null.
     */
    fun showAsRetrying(retryCount: Int?) = this.copy(playerActionButton = this.playerActionButton.asReloaded(),
            waveAnimationViewState = WaveAnimationViewState.asRetrying(retryCount),
            descriptionNowPlaying = String.empty()
    )

    companion object {
        // A station screen gets a toolbar subtitled with the station name, a single card and a
        // heart reflecting stationIsHearted; the seek bar and skip buttons keep their hidden
        // defaults.
        fun buildAsStationControls(
                stationName: String,
                contentCardNowPlayingViewState: ContentCardNowPlayingViewState,
                stationIsHearted: Boolean): NowPlayingViewState {

            val toolbarViewState: ToolbarViewState = ToolbarViewState.showWithSubTitle(R.string.station, stationName)
            val playerActionButtonViewState: PlayerActionButtonViewState = PlayerActionButtonViewState.asActionStation()
            val stationListViewState: List<ContentCardNowPlayingViewState> = arrayListOf(contentCardNowPlayingViewState)
            val heartButton = HearButtonViewState.stateFromValue(stationIsHearted)

            return NowPlayingViewState(toolbarViewState, playerActionButtonViewState, stationListViewState, heartButton = heartButton)
        }

        // A drop screen builds its seek bar with the SeekBarViewState constructor instead of the
        // hidden default, hides the heart, and wraps the credits, date and image URL into its only
        // card; showAsDrop takes the credits before the date.
        fun buildAsDropControls(
                dateDrop: String,
                creditsDrop: String,
                urlImageCard: String
        ): NowPlayingViewState {
            val toolbarViewState: ToolbarViewState = ToolbarViewState.showWithoutSubTitle(R.string.news_drops)
            val seekBarViewState: SeekBarViewState = SeekBarViewState()
            val playerActionButtonViewState: PlayerActionButtonViewState = PlayerActionButtonViewState.asActionDrop()
            val stationListViewState: List<ContentCardNowPlayingViewState> = arrayListOf(ContentCardNowPlayingViewState.showAsDrop(creditsDrop, dateDrop, urlImageCard))
            val heartButton = HearButtonViewState.hidden()

            return NowPlayingViewState(
                    toolbarViewState,
                    playerActionButtonViewState,
                    stationListViewState,
                    seekBarViewState = seekBarViewState,
                    heartButton = heartButton
            )
        }
    }
}

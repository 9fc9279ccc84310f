/*
 * Declares the callbacks a radio search screen implements: rendering a RadioSearchViewState,
 * showing or hiding the bottom mini player, reflecting playing, stopped, preparing, error and
 * retrying player states, and opening now playing.
 */
package fm.mumo.music.android.screens.radioSearch

import fm.mumo.music.android.screens.radioSearch.viewState.RadioSearchViewState
import fm.mumo.music.infra.player.PlayerModel

interface RadioSearchView {
    fun updateViewState(viewState: RadioSearchViewState)

    fun showBottomMiniPlayer()

    fun hideBottomMiniPlayer()

    fun showPlayerPlayingState(playerModel: PlayerModel)
    fun showPlayerStoppedState(playerModel: PlayerModel)
    fun showPlayerPreparingState(playerModel: PlayerModel)
    fun showPlayerErrorState(playerModel: PlayerModel)
    fun showPlayerRetryingState(textResource: Int, retryCount: Int)

    fun nextToNowPlayingActivity()
}

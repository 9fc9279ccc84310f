/*
 * Declares what the now-playing screen must render: full and seek-bar view states, onboarding,
 * hearted messages and station list scrolling.
 */
package fm.mumo.music.android.screens.playing

import fm.mumo.music.android.screens.playing.viewState.NowPlayingViewState
import fm.mumo.music.android.screens.playing.viewState.SeekBarViewState
import fm.mumo.music.android.screens.widgets.OnboardingViewState

interface NowPlayingView {
    /**
     * States arrive nullable, so each implementation decides what null shows.
     */
    fun updateViewState(viewState: NowPlayingViewState?)
    fun updateSeekBarViewState(seekBarViewState: SeekBarViewState?)
    fun updateOnboardingSkipStationsViewState(onboardingViewState: OnboardingViewState?)
    fun showHeartedMessage(messageRes: Int)
    fun scrollStationListToPosition(position: Int)
}

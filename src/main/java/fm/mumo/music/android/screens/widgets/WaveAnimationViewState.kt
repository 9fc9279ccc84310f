/*
 * Bundles what a status indicator shows: the animation mode for WaveAnimationView, a string
 * resource, a text colour resource and an optional retry label. The companion factories are the
 * presets. Only asPlaying changes the colour. asDefault, asError and asRetrying all use STOPPED
 * and differ only in their text.
 */
package fm.mumo.music.android.screens.widgets

import fm.mumo.music.R
import fm.mumo.music.utils.extensions.empty

data class WaveAnimationViewState(val animationState: WaveAnimationState,
                                  val textStateResource: Int = R.string.empty_string,
                                  val textColorResource: Int = R.color.now_playing_status,
                                  val textRetryCount: String? = String.empty()) {

    companion object {
        fun asDefault() : WaveAnimationViewState {
            return WaveAnimationViewState(animationState =  WaveAnimationState.STOPPED,
                textStateResource = R.string.empty_string)
        }

        fun asPlaying() : WaveAnimationViewState {
            return WaveAnimationViewState(animationState = WaveAnimationState.PLAYING,
                textStateResource = R.string.label_status_live, textColorResource = R.color.colorPrimary)
        }

        fun asPreparing() : WaveAnimationViewState {
            return WaveAnimationViewState(animationState = WaveAnimationState.LOADING,
                textStateResource = R.string.label_status_load)
        }

        fun asError() : WaveAnimationViewState {
            return WaveAnimationViewState(animationState = WaveAnimationState.STOPPED,
                textStateResource = R.string.label_status_error)
        }

        fun asRetrying(retryCount: Int?) : WaveAnimationViewState {
            return WaveAnimationViewState(animationState = WaveAnimationState.STOPPED,
                textStateResource = R.string.label_status_retry_player,
                textRetryCount = "(0${retryCount})")
        }
    }
}

/*
 * Names the three states of a wave animation: loading, playing and stopped.
 */
package fm.mumo.music.android.screens.widgets

sealed class WaveAnimationState {
    object LOADING : WaveAnimationState()
    object PLAYING : WaveAnimationState()
    object STOPPED : WaveAnimationState()
}

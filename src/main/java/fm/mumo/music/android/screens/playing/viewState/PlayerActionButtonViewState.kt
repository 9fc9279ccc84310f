/*
 * Holds the play/stop/reload button's display state as an immutable value. A companion factory
 * fills three private icon slots, and each transition copies the state, carrying those slots along
 * and picking iconButton from them.
 */
package fm.mumo.music.android.screens.playing.viewState

import fm.mumo.music.R

data class PlayerActionButtonViewState(
    val stateAction: StateActionType = StateActionType.STOPPED,
    val isVisible: Boolean = true,
    val iconButton: Int = 0,
    val tintIconButton: Int? = null,
    val backgroundRes: Int? = null,
    private var drawableStop: Int = 0,
    private var drawablePlay: Int = 0,
    private var drawableReload: Int = 0

) {

    sealed class StateActionType {
        object PLAYING : StateActionType()
        object STOPPED : StateActionType()
        object RELOADED : StateActionType()
    }

    /**
     * Hides the button and also resets it to STOPPED with the stop icon.
     */
    fun hide() = copy(
        stateAction = StateActionType.STOPPED,
        isVisible = false,
        iconButton = drawableStop
    )

    fun asStopped() = copy(stateAction = StateActionType.STOPPED, iconButton = drawableStop)

    fun asPlaying() = copy(stateAction = StateActionType.PLAYING, iconButton = drawablePlay)

    fun asReloaded() = copy(stateAction = StateActionType.RELOADED, iconButton = drawableReload)

    companion object {
        // Leaves all icon slots at 0, so calling asPlaying() on this value sets iconButton to 0.
        fun asHidden() = PlayerActionButtonViewState(isVisible = false)

        fun asActionStation() = PlayerActionButtonViewState(
            tintIconButton = R.color.white,
            backgroundRes = R.drawable.bg_rounded_small_custom
        ).apply {
            drawableStop = R.drawable.ic_stop_white_48dp
            drawablePlay = R.drawable.ic_play_arrow_white_48dp
            drawableReload = R.drawable.ic_reload_now_playing
        }

        // Uses the same reload icon as asActionStation, but with the primary tint and no
        // background.
        fun asActionDrop() = PlayerActionButtonViewState(
            tintIconButton = R.color.colorPrimary
        ).apply {
            drawableStop = R.drawable.ic_pause_now_playing_mini_player
            drawablePlay = R.drawable.ic_play_now_playing_mini_player
            drawableReload = R.drawable.ic_reload_now_playing

        }
    }
}

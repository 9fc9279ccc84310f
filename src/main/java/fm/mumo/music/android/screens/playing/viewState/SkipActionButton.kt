/*
 * A visibility flag for the skip button.
 */
package fm.mumo.music.android.screens.playing.viewState

data class SkipActionButton(val isVisible: Boolean) {
    companion object {
        fun hidden() = SkipActionButton(false)
        fun show() = SkipActionButton(true)
    }
}

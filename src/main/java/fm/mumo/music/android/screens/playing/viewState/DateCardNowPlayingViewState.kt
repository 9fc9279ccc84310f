/*
 * Holds whether a card's date shows and its text; hidden() uses null text, unlike the
 * constructor's empty-string default.
 */
package fm.mumo.music.android.screens.playing.viewState

class DateCardNowPlayingViewState(
        val isVisible: Boolean = false,
        val dateText: String? = "") {

    companion object {
        fun hidden() = DateCardNowPlayingViewState(isVisible = false, dateText = null)
        fun asDefault(dateText: String?) = DateCardNowPlayingViewState(isVisible = true, dateText = dateText)
    }
}

/*
 * Describes the placeholder image area of the search screen; its factories give a visible starting
 * image, a hidden state, and a visible empty-results image with its label shown.
 */
package fm.mumo.music.android.screens.radioSearch.viewState

import androidx.annotation.DrawableRes
import fm.mumo.music.R

data class PlaceholderRadioSearchViewState(
    val isVisible: Boolean,
    @DrawableRes val imgResource: Int? = null,
    val labelIsVisible: Boolean = false,
) {
    companion object {

        private fun asEmpty(): PlaceholderRadioSearchViewState =
            PlaceholderRadioSearchViewState(
                isVisible = true,
                imgResource = R.drawable.img_placeholder_radio_search_empty,
                labelIsVisible = true
            )

        fun default(): PlaceholderRadioSearchViewState =
            PlaceholderRadioSearchViewState(
                isVisible = true,
                imgResource = R.drawable.img_placeholder_radio_search,
                labelIsVisible = false
            )

        fun hide(): PlaceholderRadioSearchViewState =
            PlaceholderRadioSearchViewState(
                isVisible = false,
                imgResource = null,
                labelIsVisible = false
            )

        /**
         * True gives the empty-results image with its label, false hides the placeholder entirely,
         * so this never returns the starting image from default.
         */
        fun showAsEmpty(isEmpty: Boolean): PlaceholderRadioSearchViewState {
            return if (isEmpty) asEmpty() else hide()
        }
    }

}

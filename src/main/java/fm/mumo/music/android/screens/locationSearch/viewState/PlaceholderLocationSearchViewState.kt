/*
 * Describes the search placeholder through companion factories: the default shows the search image
 * without a label, the empty case adds the empty-result image and label, and hide shows nothing.
 */
package fm.mumo.music.android.screens.locationSearch.viewState

import fm.mumo.music.R

data class PlaceholderLocationSearchViewState(
    val isVisible : Boolean,
    val imgResource : Int? = null,
    val labelIsVisible: Boolean = false
) {

    companion object {
        private fun asEmpty() = PlaceholderLocationSearchViewState(
                isVisible = true,
                imgResource = R.drawable.img_placeholder_location_search_empty,
                labelIsVisible = true)

        fun default() = PlaceholderLocationSearchViewState(
                isVisible = true,
                imgResource = R.drawable.img_placeholder_location_search)

        /**
         * Passing false gives hide(), not the default image.
         */
        fun showAsEmpty(isEmpty : Boolean) = if(isEmpty) asEmpty() else hide()

        fun hide() = PlaceholderLocationSearchViewState(isVisible = false)
    }
}

/*
 * Describes the toolbar title resource and an optional subtitle. The companion factories decide
 * showSubTitle.
 */
package fm.mumo.music.android.screens.playing.viewState

import fm.mumo.music.R

data class ToolbarViewState(
    val titleRes: Int,
    val subTitle: String = "",
    val showSubTitle: Boolean = false
) {

    /**
     * Only the text changes. A state built by showWithoutSubTitle keeps the subtitle hidden,
     * because showSubTitle stays false.
     */
    fun changeSubTitle(subTitle: String) = copy(subTitle = subTitle)

    companion object {
        fun asDefault() = ToolbarViewState(
            titleRes = R.string.empty_string,
            subTitle = "",
            showSubTitle = false
        )

        fun showWithSubTitle(titleRes: Int, subTitle: String = "") = ToolbarViewState(
            titleRes = titleRes,
            subTitle = subTitle,
            showSubTitle = true
        )

        fun showWithoutSubTitle(titleRes: Int) = ToolbarViewState(titleRes)
    }
}

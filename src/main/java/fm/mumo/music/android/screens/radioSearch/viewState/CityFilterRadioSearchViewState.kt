/*
 * Describes how the city filter control is drawn, as resource ids, with two factories giving its
 * unfiltered and filtered looks.
 */
package fm.mumo.music.android.screens.radioSearch.viewState

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import fm.mumo.music.R

data class CityFilterRadioSearchViewState(
    val labelFilterRes: Int? = null,
    val labelFilterValue: String? = null,
    @ColorRes val backgroundColorRes: Int,
    @ColorRes val contentColorRes: Int,
    val showClearFilterButton: Boolean = false,
    @DimenRes val borderSize: Int = R.dimen.stroke_filter_radio_search_default
) {
    companion object {
        fun default(): CityFilterRadioSearchViewState =
            CityFilterRadioSearchViewState(
                labelFilterRes = R.string.label_filter_by_city,
                backgroundColorRes = R.color.transparent,
                contentColorRes = R.color.gray_default,
                showClearFilterButton = false,
                borderSize = R.dimen.stroke_filter_radio_search_default
            )

        /**
         * Replaces the resource label with the city name and switches to the primary background,
         * white content, the selected border size and a visible clear button.
         */
        fun asFiltered(labelFilter: String): CityFilterRadioSearchViewState =
            CityFilterRadioSearchViewState(
                labelFilterRes = null,
                labelFilterValue = labelFilter,
                backgroundColorRes = R.color.colorPrimary,
                contentColorRes = R.color.white,
                showClearFilterButton = true,
                borderSize = R.dimen.stroke_filter_radio_search_selected
            )
    }
}

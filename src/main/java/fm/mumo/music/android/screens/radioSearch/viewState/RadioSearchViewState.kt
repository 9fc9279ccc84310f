/*
 * Holds the radio search screen as an immutable snapshot that starts from asDefault; each
 * transition returns a copy with only the affected fields changed, and together they decide list,
 * spinner and placeholder visibility.
 */
package fm.mumo.music.android.screens.radioSearch.viewState

import fm.mumo.music.utils.extensions.addList

data class RadioSearchViewState(
    val cityFilterViewState: CityFilterRadioSearchViewState,
    val placeholderViewState: PlaceholderRadioSearchViewState,
    val loadingRadioSearchListVisibility: Boolean = false,
    val stationList: List<ViewHolderRadioSearchViewState> = emptyList(),
    val isStationListVisible: Boolean = false,
    val isPaginationLoadingVisible: Boolean = false
) {
    fun cityFilterSelected(cityName: String): RadioSearchViewState {
        return copy(
            cityFilterViewState = CityFilterRadioSearchViewState.asFiltered(cityName)
        )
    }

    fun showFilterDefault(): RadioSearchViewState {
        return copy(
            cityFilterViewState = CityFilterRadioSearchViewState.default()
        )
    }

    /**
     * Showing the spinner clears the stations; hiding it keeps them, but the list stays hidden
     * until updateStations or addPageStations marks it visible.
     */
    fun showLoading(isShow: Boolean): RadioSearchViewState {
        return copy(
            stationList = if (isShow) listOf() else stationList,
            isStationListVisible = false,
            loadingRadioSearchListVisibility = isShow,
            placeholderViewState = PlaceholderRadioSearchViewState.hide()
        )
    }

    /**
     * Copies the input into a new ArrayList; zero stations hides the list and shows the empty
     * placeholder.
     */
    fun updateStations(stations: List<ViewHolderRadioSearchViewState>): RadioSearchViewState {
        return copy(
            stationList = ArrayList(stations),
            isStationListVisible = stations.isNotEmpty(),
            placeholderViewState = PlaceholderRadioSearchViewState.showAsEmpty(stations.isEmpty())
        )
    }

    fun showPaginationLoading(isShow: Boolean): RadioSearchViewState {
        return copy(
            isPaginationLoadingVisible = isShow
        )
    }

    /**
     * Builds the new list from a mutable copy of the current stations, leaving this state's list
     * untouched; the placeholder and pagination spinner keep their values.
     */
    fun addPageStations(stations: List<ViewHolderRadioSearchViewState>): RadioSearchViewState {
        return copy(
            isStationListVisible = true,
            stationList = this.stationList.toMutableList().addList(stations)
        )
    }

    companion object {
        fun asDefault(): RadioSearchViewState {
            return RadioSearchViewState(
                cityFilterViewState = CityFilterRadioSearchViewState.default(),
                placeholderViewState = PlaceholderRadioSearchViewState.default()
            )
        }
    }
}

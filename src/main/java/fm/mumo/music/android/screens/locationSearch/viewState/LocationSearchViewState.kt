/*
 * Holds the immutable state of the location search screen, where each transition returns a changed
 * copy, so the caller must keep the returned value. Loading and city updates also reset the
 * placeholder.
 */
package fm.mumo.music.android.screens.locationSearch.viewState

data class LocationSearchViewState(
    val placeholderViewState : PlaceholderLocationSearchViewState,
    val loadingLocationSearchListVisibility: Boolean = false,
    val cityList: List<ViewHolderLocationSearchViewState> = emptyList(),
    val isCityListVisible: Boolean = false,
    val isCurrentLocationLoading: Boolean = false
){

    companion object {
        fun asDefault() = LocationSearchViewState(placeholderViewState = PlaceholderLocationSearchViewState.default())
    }

    /**
     * Whatever flag is passed, this hides the placeholder and the city list, so showLoading(false)
     * leaves none of them shown until updateLocations runs.
     */
    fun showLoading(isShow: Boolean) = copy(
            placeholderViewState = PlaceholderLocationSearchViewState.hide(),
            loadingLocationSearchListVisibility = isShow,
            isCityListVisible = false)


    /**
     * Zero cities gives the labelled empty placeholder with the list hidden. Any city hides the
     * placeholder and shows the list. The loading flag stays unchanged, and ArrayList copies the
     * list passed in.
     */
    fun updateLocations(cities: List<ViewHolderLocationSearchViewState>) = copy(
            placeholderViewState = PlaceholderLocationSearchViewState.showAsEmpty(cities.isEmpty()),
            cityList = ArrayList(cities),
            isCityListVisible = cities.isNotEmpty())

    fun showLoadingCurrentLocation(isShow: Boolean) = copy(isCurrentLocationLoading = isShow)

}

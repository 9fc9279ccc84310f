/*
 * Callbacks the presenter uses to render view state and close the screen.
 */
package fm.mumo.music.android.screens.locationSearch

import fm.mumo.music.android.screens.locationSearch.viewState.LocationSearchViewState

interface LocationSearchView {
    fun updateViewState(viewState: LocationSearchViewState)
    fun onBack()
}

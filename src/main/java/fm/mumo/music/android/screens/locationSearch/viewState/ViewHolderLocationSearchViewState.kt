/*
 * Holds one city row, where every field may be null and all except key can change.
 */
package fm.mumo.music.android.screens.locationSearch.viewState

data class ViewHolderLocationSearchViewState (
        val key: Int? = null,
        var label: String? = null,
        var city: String? = null,
        var uf: String? = null,
        var latitude: Float? = null,
        var longitude: Float? = null
)

/*
 * Mutable state for one radio search result, which can be turned into a player model.
 */
package fm.mumo.music.android.screens.radioSearch.viewState

import fm.mumo.music.infra.player.PlayerModel
import fm.mumo.music.infra.player.PlayerModelType

data class ViewHolderRadioSearchViewState(
    var key: String? = null,
    var name: String? = null,
    var description: String? = null,
    var urlImage: String? = null,
    var urlMedia: String? = null,
    var hearted: Boolean = false,
    var city: String? = null
) {
    companion object {
        /**
         * Copies each field across, renaming urlImage to artWork and urlMedia to link, and always
         * tags the result as a Station; city is not carried over.
         */
        fun ViewHolderRadioSearchViewState.mapToPlayerModel() = PlayerModel(
            key = key,
            name = name,
            description = description,
            artWork = urlImage,
            hearted = hearted,
            link = urlMedia,
            playerModelType = PlayerModelType.Station
        )
    }
}

/*
 * Contract the home screen implements so its caller can push category, highlight, favourite, local
 * radio and drop lists, player states, per-section loading flags, errors and navigation into it.
 * List updates arrive as ArrayLists of parcelable models. Player-state methods receive the current
 * PlayerModel.
 */
package fm.mumo.music.android.screens.home

import fm.mumo.music.android.parcelables.ParcelCategory
import fm.mumo.music.android.parcelables.ParcelDrop
import fm.mumo.music.android.parcelables.ParcelHighlight
import fm.mumo.music.android.parcelables.ParcelStation
import fm.mumo.music.infra.player.PlayerModel
import java.util.ArrayList

interface HomeView {
    fun updateCategories(list: ArrayList<ParcelCategory>)

    fun updateHighlights(highlights: ArrayList<ParcelHighlight>)

    fun updateFavorites(favorites: ArrayList<ParcelStation>)

    fun updateLocalRadioList(localRadioList: ArrayList<ParcelStation>)

    fun showNoneState()

    fun showPlayingState(playerModel: PlayerModel)

    fun showPreparingState(playerModel: PlayerModel)

    fun showPlayerStoppedState(playerModel: PlayerModel)

    fun showPlayerErrorState(playerModel: PlayerModel)

    fun showAppReview(ruleName: String)

    fun showInternetError()

    fun showPushMessage(message: String)

    fun showExpiredTokenException()

    fun showErrorOnLoadState()

    fun showMiniPlayerDefaultControls()

    fun showMiniPlayerDropControls()

    fun showLoadingFavoriteSection(showLoading: Boolean)

    fun showLoadingHighlightsSection(showLoading: Boolean)

    fun showLoadingNewsDropsSection(showLoading: Boolean)

    fun showLoadingLocalRadioSection(showLoading: Boolean)

    fun showHideNewsDropsSection(show: Boolean)

    /**
     * Defaults let a caller pass only the visibility flag; the message, the button's visibility
     * (false unless given) and the button text are optional.
     */
    fun showCardPlaceholderLocalRadioSection(showCardPlaceholder: Boolean, messageResource: Int? = null, showButtonCardPlaceholder: Boolean? = false, textResourceButton: Int? = null)

    fun showLoadingStationSection(showLoading: Boolean)

    fun disableClicks()

    fun enableClicks()

    fun updateNewsDrops(drops: ArrayList<ParcelDrop>)

    /**
     * Methods with empty default bodies are optional, and an implementation that leaves them out
     * silently ignores the call.
     */
    fun setupBrandImage(urlImg: String?) {}

    fun goToAuthorizationActivity() {}

    fun goToOnboardingActivity() {}

    /**
     * The retry count is passed along with the label's text resource.
     */
    fun showRetryStatusPlayerLabel(textResource: Int, retryCount: Int) {}
}

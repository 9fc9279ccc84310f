/*
 * Drives the TV home screen. A presenter, injected in onCreate, pushes categories, player states
 * and errors into this view, and the activity turns them into tabbed station pages, a mini player
 * and error screens. Each player-state callback records the state and station, updates the mini
 * player, and emits the pair on a subject that the station pages observe. Station clicks and
 * mini-player play/pause go back to the presenter. Station clicks count only after enableClicks,
 * and the mini-player listener exists only between enableClicks and disableClicks. Many HomeView
 * callbacks do nothing on this screen.
 */
package fm.mumo.music.android.screens.tv.home

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.leanback.tab.LeanbackTabLayout
import androidx.leanback.tab.LeanbackViewPager

import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics

import fm.mumo.music.R
import fm.mumo.music.android.parcelables.ParcelCategory
import fm.mumo.music.android.parcelables.ParcelDrop
import fm.mumo.music.android.parcelables.ParcelHighlight
import fm.mumo.music.android.parcelables.ParcelStation
import fm.mumo.music.android.screens.commons.ErrorFragment
import fm.mumo.music.android.screens.commons.GenericErrorActivity
import fm.mumo.music.android.screens.home.HomePresenter
import fm.mumo.music.android.screens.home.HomeView
import fm.mumo.music.android.screens.mvp.MvpActivity
import fm.mumo.music.android.screens.tv.miniplayer.MiniPlayerView
import fm.mumo.music.android.screens.tv.options.OptionsActivity
import fm.mumo.music.entities.PlayerState
import fm.mumo.music.infra.persistence.AppCache
import fm.mumo.music.infra.player.PlayerModel
import fm.mumo.music.injection.CompatPlayerActivityComponent
import fm.mumo.music.injection.CompatPlayerActivityModule
import fm.mumo.music.utils.extensions.isNetworkAvailable
import fm.mumo.music.utils.extensions.mumoApp
import fm.mumo.music.utils.extensions.removeFragmentByTag
import fm.mumo.music.utils.extensions.replaceFragment
import fm.mumo.music.utils.extensions.snackbar
import fm.mumo.music.utils.extensions.topSnackbar

import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import org.jetbrains.anko.setImage
import org.jetbrains.anko.startActivity

class HomeActivity : MvpActivity<HomePresenter>(), HomeView {

    /**
     * These lazy lookups resolve on first access, so they must not be read before setContentView
     * in onCreate.
     */
    private val miniPlayer: MiniPlayerView by lazy { findViewById<MiniPlayerView>(R.id.mini_player) }
    /**
     * The cast throws if the view with this id is not a LeanbackViewPager.
     */
    private val viewPager: LeanbackViewPager by lazy { findViewById<View>(R.id.view_pager) as LeanbackViewPager }
    private val tabLayout: LeanbackTabLayout by lazy { findViewById<View>(R.id.tab_layout) as LeanbackTabLayout }

    /**
     * Assigned only in updateCategories and replaced on each call, so reading it earlier throws.
     */
    private lateinit var adapterViewPager: StationListViewPagerAdapter

    /**
     * Keeps the listener registered last so the next updateCategories call can remove it.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    /**
     * Last known player state and station, replayed to pages when the tab changes. They stay NONE
     * and null until the first state callback.
     */
    private var currentState: PlayerState = PlayerState.NONE
    private var currentStation: ParcelStation? = null

    /**
     * A PublishSubject replays nothing, so a page that subscribes late sees only later emissions.
     */
    private val playingChangesSubject = PublishSubject.create<Pair<PlayerState, ParcelStation?>>()

    /**
     * Network is checked first, so the snackbar shows even while clicks are disabled. With network
     * but clicks disabled, the click is silently ignored.
     */
    private val onClickAction: (ParcelStation) -> Unit = { station ->
        if (isNetworkAvailable()) {
            if (clicksEnabled) {
                currentStation = station
                presenter?.onClickPlay(station)
                // Moves focus down to the play/stop button after a station is chosen.
                findViewById<View>(R.id.play_stop_button).requestFocus(View.FOCUS_DOWN)
            }
        } else snackbar(R.string.message_error_internet_connection)
    }

    private lateinit var optionsButton: View
    /**
     * Stays false until the presenter calls enableClicks.
     */
    private var clicksEnabled = false

    /**
     * The injection annotation targets the property setter.
     */
    @set:Inject
    override var presenter: HomePresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(this)
        setContentView(R.layout.activity_tv_home)
        // Injection runs after the layout is set, so the presenter stays null until here.
        mumoApp.applicationComponent.plus(CompatPlayerActivityModule(this)).inject(this)
        setupTopView()
        // Tabs come from the pager's adapter, so none appear until updateCategories sets it.
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // A station page the system recreates has neither the click action nor the subject.
        (fragment as? StationListFragment)?.also {
            // Reassigned on every attach, including pages created in updateCategories that already
            // received both.
            it.onClickAction = onClickAction
            it.playingIndicatorObservable = playingChangesSubject
        }
    }

    /**
     * Uses the cached carrier art through Glide when a path exists, otherwise the bundled logo
     * drawable.
     */
    private fun setupTopView() {
        val brandImage = AppCache.carrierDayNightArtPath
        val brandImageView = findViewById<ImageView>(R.id.imageView_top_logo)
        if (brandImage == null) brandImageView.setImage(AppCompatResources.getDrawable(this, R.drawable.logo_mumo_padded))
        else Glide.with(this).load(brandImage).into(brandImageView)
        optionsButton = findViewById(R.id.options_button)
        optionsButton.setOnClickListener {
            startActivity<OptionsActivity>()
        }
    }

    private fun setupMiniPlayer() {
        miniPlayer.setOnPlayChangeListener(object : MiniPlayerView.OnPlayChangeListener {
            // Playing calls onClickPlay with no station and needs network. Pausing calls
            // onClickPauseStop with no network check.
            override fun onChange(toPlay: Boolean) {
                if (toPlay) {
                    if (isNetworkAvailable()) {
                        presenter?.onClickPlay()
                    } else snackbar(R.string.message_error_internet_connection)
                } else {
                    presenter?.onClickPauseStop()
                }
            }
        })
    }

    override fun assignDependencies() {
        CompatPlayerActivityComponent.init(this).inject(this)
    }

    override fun attachViewToPresenter() {
        // firstStart comes from MvpActivity and is passed through unchanged.
        presenter?.onAttachView(this, firstStart)
    }

    override fun updateCategories(list: ArrayList<ParcelCategory>) {
        // Builds one page per category, all sharing the same subject and click action. For
        // example, three categories give three fragments and three tabs.
        val fragments = list.map {
            StationListFragment.newInstance(it, playingChangesSubject, onClickAction)
        }
        adapterViewPager = StationListViewPagerAdapter(supportFragmentManager, fragments)
        viewPager.adapter = adapterViewPager
        adapterViewPager.notifyDataSetChanged()
        // Removes the loading or error fragment, since both use this tag.
        removeFragmentByTag(LOADING_FRAGMENT_TAG)

        // This runs on every updateCategories call, so the previous listener is removed before a
        // new one is registered on the same tab layout.
        tabSelectedListener?.let { tabLayout.removeOnTabSelectedListener(it) }
        val listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Re-emit the current state so the newly shown page reflects it
                tab?.view?.postDelayed({
                    playingChangesSubject.onNext(Pair(currentState, currentStation))
                }, 300)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        }
        tabSelectedListener = listener
        tabLayout.addOnTabSelectedListener(listener)
    }

    /**
     * This callback and the others up to showMiniPlayerDropControls have empty bodies, so these
     * presenter calls have no effect on TV.
     */
    override fun showAppReview(ruleName: String) {
    }

    override fun updateLocalRadioList(localRadioList: ArrayList<ParcelStation>) {
    }

    override fun updateFavorites(favorites: ArrayList<ParcelStation>) {
    }

    override fun updateNewsDrops(drops: ArrayList<ParcelDrop>) {
    }

    override fun updateHighlights(highlights: ArrayList<ParcelHighlight>) {
    }

    override fun showHideNewsDropsSection(show: Boolean) {
    }

    override fun showLoadingLocalRadioSection(showLoading: Boolean) {
    }

    override fun showLoadingFavoriteSection(showLoading: Boolean) {
    }

    override fun showLoadingStationSection(showLoading: Boolean) {
    }

    override fun showLoadingNewsDropsSection(showLoading: Boolean) {
    }

    override fun showLoadingHighlightsSection(showLoading: Boolean) {
    }

    override fun showCardPlaceholderLocalRadioSection(showCardPlaceholder: Boolean, messageResource: Int?, showButtonCardPlaceholder: Boolean?, textResourceButton: Int?) {
    }

    override fun showMiniPlayerDefaultControls() {
    }

    override fun showMiniPlayerDropControls() {
    }

    override fun showPushMessage(message: String) {
        // Shows the message in a snackbar at the top of the screen.
        topSnackbar(message)
    }

    override fun showPlayingState(playerModel: PlayerModel) {
        // This and the next three callbacks rebuild the station from the player model each time,
        // so a page receives a new ParcelStation with every emission.
        currentStation = ParcelStation(playerModel)
        currentState = PlayerState.PLAYING
        // The boolean passed to the mini player is true only in the playing state and false in the
        // stopped state.
        miniPlayer.handleEnableState(playerModel, true)
        playingChangesSubject.onNext(Pair(currentState, currentStation))
    }

    override fun showPlayerStoppedState(playerModel: PlayerModel) {
        currentStation = ParcelStation(playerModel)
        currentState = PlayerState.STOPPED
        miniPlayer.handleEnableState(playerModel, false)
        playingChangesSubject.onNext(Pair(currentState, currentStation))
    }

    override fun showPreparingState(playerModel: PlayerModel) {
        currentStation = ParcelStation(playerModel)
        currentState = PlayerState.PREPARING
        miniPlayer.handleLoadingState(playerModel)
        playingChangesSubject.onNext(Pair(currentState, currentStation))
    }

    override fun showPlayerErrorState(playerModel: PlayerModel) {
        currentStation = ParcelStation(playerModel)
        currentState = PlayerState.ERROR
        miniPlayer.handleErrorState(playerModel)
        playingChangesSubject.onNext(Pair(currentState, currentStation))
    }

    override fun showNoneState() {
        currentStation = null
        currentState = PlayerState.NONE
        // Unlike the other state callbacks, this one emits before updating the mini player.
        playingChangesSubject.onNext(Pair(currentState, currentStation))
        miniPlayer.handleNoneState()
    }

    override fun showErrorOnLoadState() {
        val errorMessage = getString(R.string.message_error_load_stations)
        // The error fragment's retry calls onRefresh on the presenter.
        showErrorFragment(errorMessage)
    }

    override fun showInternetError() {
        val errorMessage = getString(R.string.message_error_internet_connection)
        showErrorFragment(errorMessage)
    }

    override fun showExpiredTokenException() {
        // Hands control to GenericErrorActivity; this screen does nothing more.
        GenericErrorActivity.startExpiredToken(this)
    }

    private fun showErrorFragment(errorMessage: String) {
        val fragment = ErrorFragment.newInstance(errorMessage) { presenter?.onRefresh() }
        // Tagged with LOADING_FRAGMENT_TAG so the next successful updateCategories removes it.
        replaceFragment(R.id.container_view, fragment, LOADING_FRAGMENT_TAG)
    }

    override fun enableClicks() {
        clicksEnabled = true
        // Installs a new mini-player listener on each call.
        setupMiniPlayer()
    }

    override fun disableClicks() {
        clicksEnabled = false
        // Clearing the listener leaves the mini player's play/pause unconnected to the presenter.
        miniPlayer.setOnPlayChangeListener(null)
    }

    companion object {
        /**
         * Shared by the loading and error fragments, so removing this tag clears whichever one is
         * shown.
         */
        const val LOADING_FRAGMENT_TAG = "loading_fragment_tag"
    }
}

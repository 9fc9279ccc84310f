/*
 * Builds the home screen: a tabbed pager of station categories, a highlights carousel, news-drop,
 * favorites and local-radio sections, and a bottom-sheet mini player. As the HomeView, it receives
 * data and player states from the presenter through its update and show methods. Taps flow back
 * through onClickAction or onClickActionDrops to presenter.onClickPlay. clicksEnabled stays false
 * until the presenter calls enableClicks. currentPlayerModel keeps the last player shown so
 * onResume can bring the sheet back. onCreate sets up the bottom sheet and the cast listener,
 * which onResume registers and onPause removes. The activity also creates and binds the highlight
 * cards for its DelegatedAdapter.
 */
package fm.mumo.music.android.screens.home

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.tabs.TabLayout
import fm.mumo.music.R
import fm.mumo.music.android.background.StationPlayerService
import fm.mumo.music.android.parcelables.ParcelCategory
import fm.mumo.music.android.parcelables.ParcelDrop
import fm.mumo.music.android.parcelables.ParcelHighlight
import fm.mumo.music.android.parcelables.ParcelStation
import fm.mumo.music.android.screens.adapter.AdapterGeneric
import fm.mumo.music.android.screens.auth.ReAuthActivity
import fm.mumo.music.android.screens.commons.DelegatedAdapter
import fm.mumo.music.android.screens.commons.ErrorFragment
import fm.mumo.music.android.screens.commons.GenericErrorActivity
import fm.mumo.music.android.screens.miniplayer.MiniPlayerView
import fm.mumo.music.android.screens.mvp.MvpActivity
import fm.mumo.music.android.screens.onboarding.OnboardingActivity
import fm.mumo.music.android.screens.options.OptionsActivity
import fm.mumo.music.android.screens.playing.NowPlayingActivity
import fm.mumo.music.android.screens.radioSearch.RadioSearchActivity
import fm.mumo.music.android.screens.widgets.InAppReview
import fm.mumo.music.android.screens.widgets.SectionHome
import fm.mumo.music.domain.workers.RadioSearchEventTracking
import fm.mumo.music.entities.PlayerState
import fm.mumo.music.infra.player.PlayerModel
import fm.mumo.music.injection.CompatPlayerActivityComponent
import fm.mumo.music.utils.extensions.gpsIsEnabled
import fm.mumo.music.utils.extensions.isLocationPermissionDoNotAskAgainChecked
import fm.mumo.music.utils.extensions.isNetworkAvailable
import fm.mumo.music.utils.extensions.locationPermissionIsAllowed
import fm.mumo.music.utils.extensions.removeFragmentByTag
import fm.mumo.music.utils.extensions.replaceFragment
import fm.mumo.music.utils.extensions.requestPermissionLocation
import fm.mumo.music.utils.extensions.setStatusBar
import fm.mumo.music.utils.extensions.setToolbar
import fm.mumo.music.utils.extensions.snackbar
import fm.mumo.music.utils.extensions.topSnackbar
import fm.mumo.music.utils.extensions.roundedCorners
import fm.mumo.music.utils.extensions.weeklyCached
import javax.inject.Inject
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.onClick
import org.jetbrains.anko.textColor

class HomeActivity : MvpActivity<HomePresenter>(), HomeView, DelegatedAdapter.Delegate<HomeActivity.HighlightViewHolder> {

    /**
     * Filled by setter injection in assignDependencies; every use is a safe call, so a tap that
     * arrives while this is null does nothing.
     */
    @set:Inject
    override var presenter: HomePresenter? = null

    companion object {
        /**
         * One request code serves the runtime location request and both settings screens opened
         * for result; onRequestPermissionsResult sends it to handlerRequestPermissionResult.
         */
        const val REQUEST_PERMISSION_LOCATION = 101
        const val TAG_LOCATION = "TAG_LOCATION"

        /**
         * showErrorFragment places the error fragment under this tag, and its retry callback
         * removes it by the same tag.
         */
        const val ERROR_FRAGMENT_TAG = "error_fragment_tag"
    }

    /**
     * These lazy lookups resolve on first access, so nothing may read them before setContentView
     * runs in onCreate.
     */
    private val viewPager: ViewPager by lazy { findViewById<ViewPager>(R.id.view_pager) }
    private val tabLayout: TabLayout by lazy { findViewById<TabLayout>(R.id.tab_layout_main) }
    private val miniPlayer: MiniPlayerView by lazy { findViewById<MiniPlayerView>(R.id.mini_player) }
    private val carrierImage: ImageView by lazy { findViewById<ImageView>(R.id.carrier_brand_image) }
    /**
     * The network check runs before this flag is read. Offline taps always get the snackbar, while
     * online taps are dropped silently until enableClicks sets it.
     */
    private var clicksEnabled = false

    @Inject
    lateinit var radioSearchEventTracking: RadioSearchEventTracking

    /**
     * Handles station taps from pager pages, highlight cards and section lists. An accepted tap
     * stores the station's player model before asking the presenter to play, so onResume can
     * reopen the sheet, then runs the optional screen transition.
     */
    private val onClickAction: (ParcelStation, AnimatedTransition?) -> Unit = { it, animatedTransition ->
        if (isNetworkAvailable()) {
            if (clicksEnabled) {
                currentPlayerModel = it.toPlayerModel()
                presenter?.onClickPlay(it)
                animatedTransition?.transition(this)
            }
        } else snackbar(R.string.message_error_internet_connection)
    }

    /**
     * Same flow as onClickAction, but for news drops, which carry their own player model.
     */
    private val onClickActionDrops: (ParcelDrop, AnimatedTransition?) -> Unit = { it, animatedTransition ->
        if (isNetworkAvailable()) {
            if (clicksEnabled) {
                currentPlayerModel = it.toPlayerModel()
                presenter?.onClickPlay(it)
                animatedTransition?.transition(this)
            }
        } else snackbar(R.string.message_error_internet_connection)
    }

    /**
     * Property initializers run top to bottom, so onClickAction must stay declared above this line
     * for the adapter to receive a set lambda.
     */
    private var adapterViewPager: StationListViewPagerAdapter = StationListViewPagerAdapter(supportFragmentManager, onClickAction)
    /**
     * Hands view-holder creation and binding to this activity; onBindViewHolder reads its list by
     * position.
     */
    private val adapterRecyclerView = DelegatedAdapter<ParcelHighlight, HighlightViewHolder>(this)
    /**
     * The three section adapters are assigned in setupSections; an update call that reaches them
     * before onCreate finishes throws UninitializedPropertyAccessException.
     */
    private lateinit var adapterSectionFavorites: AdapterGeneric<ParcelStation>
    private lateinit var adapterSectionNewsDrops: AdapterGeneric<ParcelDrop>
    private lateinit var adapterSectionLocalRadio: AdapterGeneric<ParcelStation>
    private lateinit var castManager: CastContext
    private lateinit var bottomSheetBehaviour: BottomSheetBehavior<View>
    /**
     * Written by the tap handlers and by every show*State method that carries a model; read only
     * in onResume.
     */
    private var currentPlayerModel: PlayerModel? = null
    private lateinit var sessionManagerListener: SessionManagerListener<CastSession>

    /**
     * overridePendingTransition(0, 0) turns off the entry animation. setupBottomSheetBehaviour
     * must run before anything changes the sheet state, and setupCastListener must run before
     * onResume registers the listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)
        castManager = CastContext.getSharedInstance(this)
        setContentView(R.layout.activity_home)
        setupBottomSheetBehaviour()
        setupToolbar()
        setupCastListener()
        setupViewPagerAdapter()
        setupSections()
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // A station page the system recreates has no click action until it gets this one.
        (fragment as? StationListFragment)?.onClickAction = onClickAction
    }

    override fun onPause() {
        // Collapsing here, with peekHeight 0, hides the mini player until onResume schedules it to
        // expand again.
        bottomSheetBehaviour.state = STATE_COLLAPSED
        super.onPause()
        // Removing the listener keeps cast callbacks from reaching a paused screen; onResume adds
        // it back.
        castManager.sessionManager.removeSessionManagerListener(
                sessionManagerListener, CastSession::class.java
        )
    }

    override fun onResume() {
        castManager.sessionManager.addSessionManagerListener(
                sessionManagerListener, CastSession::class.java
        )
        super.onResume()
        // The sheet only comes back if some player model was shown or tapped earlier; otherwise it
        // stays collapsed.
        if (currentPlayerModel != null) showBottomMiniPlayer()
    }

    override fun onDestroy() {
        // Playback is stopped whenever this activity is destroyed, before the base class tears
        // down.
        stopService(Intent(this, StationPlayerService::class.java))
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the location request code is handled; other codes fall through with no action.
        when (requestCode) {
            REQUEST_PERMISSION_LOCATION -> handlerRequestPermissionResult()
        }
    }

    private fun setupViewPagerAdapter() {
        viewPager.adapter = adapterViewPager
        // The tab strip takes its tabs from the pager's adapter and follows its page changes.
        tabLayout.setupWithViewPager(viewPager)
    }

    private fun setupSections() {
        findViewById<SectionHome>(R.id.section_highlights).also {
            it.setAdapter(adapterRecyclerView)
            // Each snap of the highlights carousel to a new card is reported to the presenter.
            it.onListSnapPositionChanged { presenter?.highLightSwiped() }
        }

        adapterSectionNewsDrops = AdapterGeneric(R.layout.vh_drop, this::handleSelectNewsDrops).also {
            findViewById<SectionHome>(R.id.section_news_drops).setAdapter(it)
        }

        adapterSectionFavorites = AdapterGeneric(R.layout.vh_favorites, this::handleSelectItemStation).also {
            findViewById<SectionHome>(R.id.section_favorites).setAdapter(it)
        }

        findViewById<SectionHome>(R.id.section_local_radio).also {
            adapterSectionLocalRadio = AdapterGeneric(R.layout.vh_card_item_local_radio, this::handleSelectItemStation).also { adapter ->
                it.setAdapter(adapter)
            }
            // If permission is granted but GPS is off, the device location settings open. Every
            // other case requests permission: for example, no permission with GPS off requests it
            // rather than opening settings.
            it.btnCardPlaceholderSection.setOnClickListener {
                if (!gpsIsEnabled() && this.locationPermissionIsAllowed())
                    showSettingsGpsDevice()
                else
                    requestPermissionLocation(REQUEST_PERMISSION_LOCATION)
            }
            // The header button logs the header source before opening search; placeholder cards
            // log the list source instead.
            it.btnCallToActionHeaderSection.onClick {
                radioSearchEventTracking.openRadioSearchByHeaderButton()
                goToRadioSearch()
            }
        }

        // The music-radios header is filled once with fixed icon and text and has no adapter.
        findViewById<View>(R.id.header_section_music_radios).also {
            it.findViewById<AppCompatImageView>(R.id.img_header_section).setImageResource(R.drawable.ic_section_music_radios)
            it.findViewById<TextView>(R.id.txt_header_section).text = getText(R.string.header_section_music_radios)
        }
    }

    private fun goToRadioSearch() {
        startActivity(Intent(this, RadioSearchActivity::class.java))
    }

    override fun showHideNewsDropsSection(show: Boolean) {
        // GONE rather than INVISIBLE, so a hidden drops section takes no space.
        findViewById<SectionHome>(R.id.section_news_drops).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Opens this app's system details page, where location can be enabled by hand once the
     * permission dialog will no longer appear.
     */
    private fun showSettingsDevice() {
        Intent().also {
            it.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            it.data = Uri.fromParts("package", packageName, null)
            startActivityForResult(it, REQUEST_PERMISSION_LOCATION)
        }
    }

    /**
     * Opens the device location settings; the same request code is reused.
     */
    private fun showSettingsGpsDevice() {
        Intent().also {
            it.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
            startActivityForResult(it, REQUEST_PERMISSION_LOCATION)
        }
    }

    private fun handleSelectItemStation(v: View?, parcelStation: ParcelStation) {
        // Placeholder cards open the radio search instead of playing
        if (parcelStation.isCardItemFake == true) {
            radioSearchEventTracking.openRadioSearchByListButton()
            goToRadioSearch()
        } else {
            // Real stations play and open Now Playing without a shared element, unlike highlight
            // cards, which pass their holder.
            onClickAction(parcelStation, object : AnimatedTransition {
                override fun transition(activity: Activity) {
                    NowPlayingActivity.startMeTransition(activity)
                }
            })
        }
    }

    private fun handleSelectNewsDrops(v: View?, parcelDrop: ParcelDrop) {
        // Drops take the same path through onClickActionDrops, with the same Now Playing
        // transition.
        onClickActionDrops(parcelDrop, object : AnimatedTransition {
            override fun transition(activity: Activity) {
                NowPlayingActivity.startMeTransition(activity)
            }
        })
    }

    private fun setupToolbar() {
        // The title is hidden after the toolbar is set as action bar, and the status bar styling
        // follows.
        setToolbar(findViewById<Toolbar>(R.id.toolbar)).also {
            supportActionBar?.setDisplayShowTitleEnabled(false)
            setStatusBar()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Returning true shows the inflated home options menu.
        menuInflater.inflate(R.menu.home_options, menu)
        return true
    }

    private fun setupCastListener() {
        // Each session change that can alter the cast state calls invalidateOptionsMenu so the
        // menu is rebuilt.
        sessionManagerListener = object : SessionManagerListener<CastSession> {
            // Set when local playback was paused to hand over to a starting cast session
            private var shouldRestart = false
            override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
                invalidateOptionsMenu()
            }

            override fun onSessionResumeFailed(session: CastSession, error: Int) {
                invalidateOptionsMenu()
            }

            override fun onSessionStartFailed(session: CastSession, error: Int) {
                invalidateOptionsMenu()
            }

            override fun onSessionStarting(session: CastSession) {
                // Starting a session while local playback is PLAYING pauses it and sets
                // shouldRestart; otherwise the flag stays false.
                if (presenter?.lastPlayerState == PlayerState.PLAYING) {
                    shouldRestart = true
                    presenter?.onClickPauseStop()
                }
            }

            override fun onSessionStarted(session: CastSession, sessionId: String) {
                // Clearing the flag before calling play makes the restart happen once per session
                // start.
                if (shouldRestart) {
                    shouldRestart = false
                    presenter?.onClickPlay()
                }
                invalidateOptionsMenu()
            }

            override fun onSessionEnded(session: CastSession, error: Int) {
                // When a session ends while the last reported state was PLAYING, play is requested
                // again.
                if (presenter?.lastPlayerState == PlayerState.PLAYING) {
                    presenter?.onClickPlay()
                }
                invalidateOptionsMenu()
            }

            // Ending, resuming and suspension need no handling here.
            override fun onSessionEnding(session: CastSession) {}
            override fun onSessionResuming(session: CastSession, s: String) {}
            override fun onSessionSuspended(session: CastSession, i: Int) {}
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // apply runs the transition and still returns true, which marks the settings item as
            // consumed.
            R.id.settings -> true.apply { startOptionsWithTransition() }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun startOptionsWithTransition() {
        val settings = findViewById<View>(R.id.settings)
        val intent = Intent(this, OptionsActivity::class.java)
        // Two shared elements: the carrier image under its own transition name, and the settings
        // menu view under transition_account_image.
        val sceneTransitionAnimation = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                Pair<View, String>(carrierImage, carrierImage.transitionName),
                Pair<View, String>(settings, getString(R.string.transition_account_image))
        )
        ActivityCompat.startActivity(this, intent, sceneTransitionAnimation.toBundle())
    }

    private fun setupBottomSheetBehaviour() {
        // With peekHeight 0 and not hideable, COLLAPSED leaves the mini player out of view and
        // EXPANDED shows it. Every player-state method below reveals it this way.
        bottomSheetBehaviour = BottomSheetBehavior.from<View>(miniPlayer).also {
            it.isHideable = false
            it.peekHeight = 0
            it.state = STATE_COLLAPSED
        }
    }

    /**
     * Runs on each enableClicks call; disableClicks clears only the play-change listener, so the
     * tap-to-open listener stays set.
     */
    private fun setupMiniPlayer() {
        miniPlayer.setOnClickListener {
            NowPlayingActivity.startMeSlide(this)
        }
        miniPlayer.setOnPlayChangeListener(object : MiniPlayerView.OnPlayChangeListener {
            override fun onChange(toPlay: Boolean) {
                if (toPlay) {
                    // Resuming needs the network, but pausing or stopping is sent to the presenter
                    // even offline.
                    if (isNetworkAvailable())
                        presenter?.onClickPlay()
                    else
                        snackbar(R.string.message_error_internet_connection)
                } else {
                    presenter?.onClickPauseStop()
                }
            }
        })
    }

    override fun setupBrandImage(urlImg: String?) {
        // A null URL leaves whatever image the carrier view already shows.
        urlImg?.let {
            Glide.with(this)
                    .load(it)
                    .weeklyCached()
                    .placeholder(R.drawable.logo_mumo_padded)
                    .into(carrierImage)
        }
    }

    override fun showMiniPlayerDefaultControls() {
        // Regular stations use a play/stop button; drops use play/pause, set by the method below.
        miniPlayer.setStateButtonPlayResource(R.drawable.selector_play_stop)
    }

    override fun showMiniPlayerDropControls() {
        miniPlayer.setStateButtonPlayResource(R.drawable.state_button_play_pause_now_playing)
    }

    override fun assignDependencies() {
        // Injects presenter and radioSearchEventTracking into this activity.
        CompatPlayerActivityComponent.init(this).inject(this)
    }

    override fun attachViewToPresenter() {
        // Passes the current permission and GPS state before attaching, so the presenter has them
        // when the view is attached.
        presenter?.setLocationPermission(this@HomeActivity.locationPermissionIsAllowed(),
                gpsIsEnabled())
        presenter?.onAttachView(this, firstStart)
    }

    override fun updateCategories(list: ArrayList<ParcelCategory>) {
        // Setting the limit to the category count keeps every page alive: with 5 categories, all 5
        // fragments stay created while swiping.
        viewPager.offscreenPageLimit = list.size
        adapterViewPager.updateCategories(list)
    }

    override fun updateHighlights(highlights: ArrayList<ParcelHighlight>) {
        adapterRecyclerView.put(highlights)
    }

    override fun updateNewsDrops(drops: ArrayList<ParcelDrop>) {
        adapterSectionNewsDrops.submitList(drops)
        // An empty list shows the section's placeholder instead of cards.
        findViewById<SectionHome>(R.id.section_news_drops).setShowPlaceholder(drops.isEmpty())
    }

    override fun updateFavorites(favorites: ArrayList<ParcelStation>) {
        adapterSectionFavorites.submitList(favorites)
        findViewById<SectionHome>(R.id.section_favorites).setShowPlaceholder(favorites.isEmpty())
    }

    override fun updateLocalRadioList(localRadioList: ArrayList<ParcelStation>) {
        // Unlike the other sections, the placeholder here is driven by
        // showCardPlaceholderLocalRadioSection.
        adapterSectionLocalRadio.submitList(localRadioList)
    }

    override fun showLoadingLocalRadioSection(showLoading: Boolean) {
        findViewById<SectionHome>(R.id.section_local_radio).showLoadingSection((showLoading))
    }


    override fun showLoadingFavoriteSection(showLoading: Boolean) {
        findViewById<SectionHome>(R.id.section_favorites).showLoadingSection(showLoading)
    }

    override fun showLoadingHighlightsSection(showLoading: Boolean) {
        findViewById<SectionHome>(R.id.section_highlights).showLoadingSection(showLoading)
    }

    override fun showLoadingNewsDropsSection(showLoading: Boolean) {
        findViewById<SectionHome>(R.id.section_news_drops).showLoadingSection(showLoading)
    }

    override fun showLoadingStationSection(showLoading: Boolean) {
        // Loading swaps each real view for its shimmer: tabs for one shimmer, pager for the other,
        // and back again when loading ends.
        findViewById<ShimmerFrameLayout>(R.id.shimer_loading_station_section).visibility = if (showLoading) View.VISIBLE else View.GONE
        findViewById<TabLayout>(R.id.tab_layout_main).visibility = if (showLoading) View.GONE else View.VISIBLE

        findViewById<ShimmerFrameLayout>(R.id.shimer_loading_station_tabs).visibility = if (showLoading) View.VISIBLE else View.GONE
        viewPager.visibility = if (showLoading) View.GONE else View.VISIBLE
    }


    override fun showPushMessage(message: String) {
        topSnackbar(message)
    }


    override fun showPlayingState(playerModel: PlayerModel) {
        // The second argument tells the mini player whether playback is running: true here, false
        // in the stopped state.
        miniPlayer.handleEnableState(playerModel, true)
        currentPlayerModel = playerModel
        bottomSheetBehaviour.state = STATE_EXPANDED
    }

    override fun showPlayerStoppedState(playerModel: PlayerModel) {
        miniPlayer.handleEnableState(playerModel, false)
        currentPlayerModel = playerModel
        bottomSheetBehaviour.state = STATE_EXPANDED
    }

    override fun showPreparingState(playerModel: PlayerModel) {
        miniPlayer.handleLoadingState(playerModel)
        currentPlayerModel = playerModel
        bottomSheetBehaviour.state = STATE_EXPANDED
    }

    override fun showRetryStatusPlayerLabel(textResource: Int, retryCount: Int) {
        // The retry count fills the resource's format argument; a format with one %d and a count
        // of 2 shows 2. The stored model and sheet state stay as they were.
        miniPlayer.handleRetryingState(String.format(getString(textResource), retryCount))
    }

    override fun showPlayerErrorState(playerModel: PlayerModel) {
        miniPlayer.handleErrorState(playerModel)
        currentPlayerModel = playerModel
        bottomSheetBehaviour.state = STATE_EXPANDED
    }

    private fun showBottomMiniPlayer() {
        // A Handler created on the main thread posts the expansion 400 ms after resume.
        Handler().postDelayed({ bottomSheetBehaviour.state = STATE_EXPANDED }, 400L)
    }

    override fun showNoneState() {
        // Collapsing hides the mini player but keeps currentPlayerModel, so a later resume can
        // show it again.
        bottomSheetBehaviour.state = STATE_COLLAPSED
    }

    override fun showErrorOnLoadState() {
        val message = getString(R.string.message_error_load_stations)
        showErrorFragment(message)
    }

    override fun showInternetError() {
        val message = getString(R.string.message_error_internet_connection)
        showErrorFragment(message)
    }

    override fun showExpiredTokenException() {
        GenericErrorActivity.startExpiredToken(this)
    }

    private fun showErrorFragment(message: String) {
        // Retry asks the presenter to reload, then removes this fragment by its tag.
        val errorFragment = ErrorFragment.newInstance(message) {
            presenter?.onRefresh()
            this.removeFragmentByTag(ERROR_FRAGMENT_TAG)
        }
        // A later error replaces this one in the same container under the same tag.
        this.replaceFragment(R.id.container_view, errorFragment, ERROR_FRAGMENT_TAG)
    }

    override fun showCardPlaceholderLocalRadioSection(showCardPlaceholder: Boolean,
                                                      messageResource: Int?,
                                                      showButtonCardPlaceholder: Boolean?,
                                                      textResourceButton: Int?) {
        findViewById<SectionHome>(R.id.section_local_radio).also {
            // The card content is set before visibility, so the placeholder never shows with stale
            // text.
            it.changeStateCardPlaceholder(messageResource, showButtonCardPlaceholder, textResourceButton)
            it.setShowPlaceholder(showCardPlaceholder)
        }
    }

    override fun enableClicks() {
        clicksEnabled = true
        // Enabling also attaches the mini-player listeners, so its controls work only once clicks
        // are enabled.
        setupMiniPlayer()
    }

    override fun disableClicks() {
        clicksEnabled = false
        // Disabling removes the play-change listener and hides the mini player, so the sheet's
        // controls can't be used either.
        miniPlayer.setOnPlayChangeListener(null)
        bottomSheetBehaviour.state = STATE_COLLAPSED
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HighlightViewHolder {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        val inflate = layoutInflater.inflate(R.layout.vh_highlight, parent, false)
        return HighlightViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: HighlightViewHolder, position: Int) {
        val highlight: ParcelHighlight = adapterRecyclerView.list[position]
        // A highlight without a station clears what a recycled card showed and returns.
        val station = highlight.station ?: run {
            holder.itemView.setOnClickListener(null)
            holder.nameTextView.text = null
            Glide.with(holder.artImageView).clear(holder.artImageView)
            holder.artImageView.setImageDrawable(null)
            return
        }
        holder.itemView.setOnClickListener {
            // The holder is passed as the transition, so Now Playing animates from this card's
            // station frame.
            onClickAction(station, holder)
        }
        holder.setupColors(highlight)
        holder.nameTextView.text = station.name
        Glide.with(holder.artImageView)
                .load(station.artUri)
                .weeklyCached()
                .roundedCorners()
                .placeholder(R.drawable.big_placeholder)
                .into(holder.artImageView)

    }

    override fun showAppReview(ruleName: String) {
        // The rule name is forwarded unchanged to the review request.
        InAppReview().request(this, ruleName)
    }

    private fun handlerRequestPermissionResult() {
        // Order matters: do-not-ask-again opens app settings first. Next, granted with GPS off
        // reports the disabled provider, then granted alone reports success. For example, granted
        // with GPS on reaches the third branch, and anything else counts as denied.
        when {
            isLocationPermissionDoNotAskAgainChecked() -> showSettingsDevice()
            !gpsIsEnabled() && this.locationPermissionIsAllowed() -> presenter?.gpsProviderDisabled()
            this.locationPermissionIsAllowed() -> presenter?.onLocationPermissionGranted()
            else -> presenter?.onLocationPermissionDenied()
        }
    }

    override fun goToAuthorizationActivity() {
        startActivity(Intent(this, ReAuthActivity::class.java))
    }

    override fun goToOnboardingActivity() {
        intentFor<OnboardingActivity>().also {
            // Clearing the task starts onboarding as its only activity, so back cannot return
            // here.
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(it)
            finishAfterTransition()
        }
    }

    /**
     * The holder doubles as the transition for its own card, sharing stationFrame with Now
     * Playing.
     */
    inner class HighlightViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), AnimatedTransition {
        val nameTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.highlight_name_text) }
        val artImageView: ImageView by lazy { itemView.findViewById<ImageView>(R.id.highlight_image) }
        private val playImageView: ImageView by lazy { itemView.findViewById<ImageView>(R.id.play_image) }
        private val cardView: CardView by lazy { itemView.findViewById<CardView>(R.id.highlight_card) }
        private val playNowTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.highlight_play_now) }
        private val stationFrame: FrameLayout by lazy { itemView.findViewById<FrameLayout>(R.id.station_frame) }

        fun setupColors(highlight: ParcelHighlight) {
            val disable = intArrayOf(-android.R.attr.state_enabled)
            val enabled = intArrayOf(android.R.attr.state_active)
            val unchecked = intArrayOf(-android.R.attr.state_checked)
            val pressed = intArrayOf(android.R.attr.state_pressed)
            highlight.backgroundColor?.let {
                // Any '#' is stripped and one is put back in front, so "FF8800" and "#FF8800"
                // parse the same; an unparseable value makes Color.parseColor throw
                // IllegalArgumentException.
                val bgTemp = Color.parseColor("#" + it.replace("#", ""))
                // The same color goes to all four states, so the card looks the same whether
                // enabled, disabled, unchecked or pressed.
                val bgColor = intArrayOf(bgTemp, bgTemp, bgTemp, bgTemp)
                val colorState = ColorStateList(arrayOf(enabled, disable, unchecked, pressed), bgColor)
                cardView.setCardBackgroundColor(colorState)
            }
            // A null text color leaves the colors the holder already had; when set, the play icon
            // tint and both texts get it.
            highlight.textColor?.let {
                val textTemp = Color.parseColor("#" + it.replace("#", ""))
                val textColor = intArrayOf(textTemp, textTemp, textTemp, textTemp)
                val stateText = ColorStateList(arrayOf(enabled, disable, unchecked, pressed), textColor)
                playImageView.imageTintList = stateText
                nameTextView.textColor = textTemp
                playNowTextView.textColor = textTemp
            }
        }

        override fun transition(activity: Activity) {
            NowPlayingActivity.startMeTransition(activity, stationFrame)
        }
    }
}

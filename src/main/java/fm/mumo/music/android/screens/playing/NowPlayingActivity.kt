/*
 * Runs the now playing screen as a thin view over the injected presenter. onCreate inflates the
 * data-bound layout and sets up the toolbar, a horizontal snapping card list, the player buttons,
 * the seek bar and the onboarding banner. The list, buttons, seek bar and banner only pass user
 * input on to the presenter. The presenter answers with whole view states, which the update
 * methods assign to the binding, and with scroll requests. Each scroll request waits in
 * positionToScroll until the adapter holds enough cards to reach it. The companion starts the
 * screen either with a shared card transition or with a slide from the bottom.
 */
package fm.mumo.music.android.screens.playing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.SeekBar

import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import fm.mumo.music.R
import fm.mumo.music.android.screens.adapter.AdapterGeneric
import fm.mumo.music.android.screens.mvp.MvpActivity
import fm.mumo.music.android.screens.playing.viewState.ContentCardNowPlayingViewState
import fm.mumo.music.android.screens.playing.viewState.NowPlayingViewState
import fm.mumo.music.android.screens.playing.viewState.SeekBarViewState
import fm.mumo.music.android.screens.widgets.OnboardingView
import fm.mumo.music.android.screens.widgets.OnboardingViewState
import fm.mumo.music.databinding.ActivityNowPlayingBinding
import fm.mumo.music.injection.CompatPlayerActivityComponent
import fm.mumo.music.utils.extensions.setStatusBar
import fm.mumo.music.utils.extensions.setToolbar
import fm.mumo.music.utils.extensions.snackbar

import javax.inject.Inject

class NowPlayingActivity : MvpActivity<NowPlayingPresenter>(), NowPlayingView {

    @set:Inject
    override var presenter: NowPlayingPresenter? = null

    private var viewBinding: ActivityNowPlayingBinding? = null
    /**
     * Created in setupStationList during onCreate. updateViewState and scrollToPendingPosition
     * read it, so they must not run before initComponents.
     */
    private lateinit var adapterStations: AdapterGeneric<ContentCardNowPlayingViewState>
    /**
     * The same instance both snaps the list and, in the scroll listener, tells which card it
     * snapped to. Two separate helpers could disagree on the card.
     */
    private val snapHelper = PagerSnapHelper()
    /**
     * Position asked by the presenter, kept until the list holds enough cards to reach it.
     */
    private var positionToScroll: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding owns every view this class touches. Each later access goes through
        // viewBinding?., so nothing is set up if inflation gives no binding.
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_now_playing)
        initComponents()
    }

    private fun initComponents() {
        setupToolbar()
        setupStationList()
        setupPlayerButtons()
        setupSeekBar()
        setupOnboarding()
    }

    private fun setupToolbar() {
        setStatusBar()
        viewBinding?.tbNowPlaying?.let { setToolbar(it, showHome = true, hideTitle = true) }
    }

    private fun setupStationList() {
        adapterStations = AdapterGeneric(R.layout.vh_card_item_now_playing)
        viewBinding?.apply {
            // Target of the card scene transition started by startMeTransition.
            ViewCompat.setTransitionName(viewCardPositionFake, TRANSITION_NAME_CARD)
        }
        // A horizontal list whose snap helper stops it one card at a time, so each resting
        // position matches exactly one station.
        viewBinding?.rcStationsSkip?.apply {
            layoutManager = LinearLayoutManager(this@NowPlayingActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = adapterStations
            snapHelper.attachToRecyclerView(this)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only a list at rest reports a position. Scrolls from scrollToPendingPosition
                    // end here too, and the presenter drops a report equal to its current
                    // position, so a programmatic scroll does not select its station twice.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                    val layoutManager = recyclerView.layoutManager ?: return
                    val snapView = snapHelper.findSnapView(layoutManager) ?: return
                    // The snap view is the card the helper settled on. Its adapter position is the
                    // index into the presenter's skip list.
                    presenter?.onStationListScrolled(recyclerView.getChildAdapterPosition(snapView))
                }
            })
        }
    }

    private fun setupPlayerButtons() {
        viewBinding?.apply {
            btnPlayerActionNowPlayer.setOnClickListener { presenter?.onClickPlayerAction() }
            btnHeart.setOnClickListener { presenter?.onClickHeart() }
            btnSkipForward.setOnClickListener { presenter?.onClickSkipForward() }
            btnSkipBackward.setOnClickListener { presenter?.onClickSkipBackward() }
        }
    }

    private fun setupSeekBar() {
        viewBinding?.seekBarNowPlaying?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            // Tells the presenter a drag began, so its once-a-second poll stops moving the thumb
            // under the finger.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                presenter?.onSeekBarTrackingStarted()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Only the release seeks, with the final progress. Values reported while dragging
                // are ignored.
                presenter?.onSeekBarProgressChanged(seekBar.progress)
            }
        })
    }

    private fun setupOnboarding() {
        viewBinding?.onboardingSkipStations?.onClickConfirmButton(object : OnboardingView.OnConfirmButtonListener {
            override fun invoke() {
                presenter?.onClickConfirmOnboarding()
            }
        })
    }

    /**
     * Scrolls only once the target exists. For example, a request for position 3 with one card
     * waits. When submitList later commits five cards, its callback calls this again, clears the
     * request and scrolls.
     */
    private fun scrollToPendingPosition() {
        val position = positionToScroll ?: return
        if (position >= adapterStations.itemCount) return
        // Cleared before scrolling so one request scrolls at most once, even if the commit
        // callback runs again.
        positionToScroll = null
        viewBinding?.rcStationsSkip?.smoothScrollToPosition(position)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Finishing this way plays the shared card transition backwards when the screen
                // was started with one.
                supportFinishAfterTransition()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun assignDependencies() {
        CompatPlayerActivityComponent.init(this).inject(this)
    }

    override fun attachViewToPresenter() {
        // Passes firstStart on. The presenter's onViewAttached re-sends any states it built
        // before.
        presenter?.onAttachView(this, firstStart)
    }

    override fun updateViewState(viewState: NowPlayingViewState?) {
        viewBinding?.viewState = viewState
        // The list is diffed in the background, so a pending scroll waits for it.
        adapterStations.submitList(viewState?.stationListViewState) { scrollToPendingPosition() }
    }

    override fun updateSeekBarViewState(seekBarViewState: SeekBarViewState?) {
        viewBinding?.seekBarViewState = seekBarViewState
    }

    override fun updateOnboardingSkipStationsViewState(onboardingViewState: OnboardingViewState?) {
        viewBinding?.onboardingSkipStationsViewState = onboardingViewState
    }

    override fun showHeartedMessage(messageRes: Int) {
        snackbar(messageRes)
    }

    /**
     * Stores the request first, so a position beyond the current list is applied by the next
     * submitList commit instead of being lost.
     */
    override fun scrollStationListToPosition(position: Int) {
        positionToScroll = position
        scrollToPendingPosition()
    }

    companion object {
        private const val TRANSITION_NAME_CARD = "transition_now_playing_card"

        /**
         * With a shared view, its card grows into this screen's card; without, a plain start.
         */
        fun startMeTransition(activity: Activity, sharedView: View? = null) {
            val intent = Intent(activity, NowPlayingActivity::class.java)
            // Without a shared view, options stays null, so startActivity gets a null bundle and
            // the screen starts without a scene transition.
            val options = sharedView?.let {
                ViewCompat.setTransitionName(it, TRANSITION_NAME_CARD)
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity, it, TRANSITION_NAME_CARD)
            }
            ActivityCompat.startActivity(activity, intent, options?.toBundle())
        }

        fun startMeSlide(activity: Activity) {
            activity.startActivity(Intent(activity, NowPlayingActivity::class.java))
            // The 0 exit animation leaves the calling screen still while this one slides up from
            // the bottom.
            activity.overridePendingTransition(R.anim.abc_slide_in_bottom, 0)
        }
    }
}

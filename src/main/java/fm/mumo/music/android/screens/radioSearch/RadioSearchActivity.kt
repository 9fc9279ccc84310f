/*
 * Runs a radio station search screen. A text input and a location filter feed the presenter, whose
 * view state is bound into the layout and whose station list fills a three-column paginated grid.
 * onCreate creates the binding, registers the presenter as a lifecycle observer, subscribes to its
 * view state and then wires each view. The presenter must be injected and the binding created
 * before these helpers run, because several of them use !!. The presenter calls back through the
 * view methods to update the list, open the now-playing screen and drive a mini player held in a
 * bottom sheet.
 */
package fm.mumo.music.android.screens.radioSearch

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import fm.mumo.music.R
import fm.mumo.music.android.screens.adapter.AdapterGeneric
import fm.mumo.music.android.screens.locationSearch.LocationSearchActivity
import fm.mumo.music.android.screens.miniplayer.MiniPlayerView
import fm.mumo.music.android.screens.mvp.MvpActivity
import fm.mumo.music.android.screens.playing.NowPlayingActivity
import fm.mumo.music.android.screens.radioSearch.viewState.RadioSearchViewState
import fm.mumo.music.android.screens.radioSearch.viewState.ViewHolderRadioSearchViewState
import fm.mumo.music.android.screens.widgets.PaginationScrollListener
import fm.mumo.music.databinding.ActivityRadioSearchBinding
import fm.mumo.music.infra.player.PlayerModel
import fm.mumo.music.injection.CompatPlayerActivityComponent
import fm.mumo.music.utils.extensions.hideKeyboardAndClearFocus
import fm.mumo.music.utils.extensions.observeValue
import fm.mumo.music.utils.extensions.setStatusBar
import fm.mumo.music.utils.extensions.setToolbar
import org.jetbrains.anko.onClick
import javax.inject.Inject

class RadioSearchActivity : MvpActivity<PresenterRadioSearch>(), RadioSearchView {

    /**
     * Filled by assignDependencies; setupViewBinding dereferences it with !!, so injection has to
     * happen before onCreate's setup runs.
     */
    @set:Inject
    override var presenter: PresenterRadioSearch? = null
    /**
     * Assigned in setupBottomSheetMiniPlayer during onCreate; onResume and the show/hide methods
     * read it, so it must be assigned before any of them run.
     */
    private lateinit var bottomSheetMiniPlayer: BottomSheetBehavior<View>
    internal var viewBinding: ActivityRadioSearchBinding? = null
    private lateinit var adapterRadioList: AdapterGeneric<ViewHolderRadioSearchViewState>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_radio_search)
        // The binding's inflation becomes the content view, and every later view lookup, including
        // findViewById for the toolbar, goes through it.
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_radio_search)
        setupViewBinding()
        setupObservers()
        initComponents()
    }

    override fun onResume() {
        // Collapsing on every resume, for example on return from the now-playing screen, hides the
        // mini player until the presenter calls showBottomMiniPlayer again.
        bottomSheetMiniPlayer.state = BottomSheetBehavior.STATE_COLLAPSED
        super.onResume()
    }

    private fun setupViewBinding() {
        // The presenter receives this activity's lifecycle events; the !! throws here if injection
        // has not happened.
        lifecycle.addObserver(presenter!!)
        viewBinding?.apply {
            lifecycleOwner = this@RadioSearchActivity
            // Exposes the presenter to the layout's binding expressions.
            presenter = this@RadioSearchActivity.presenter
        }
    }

    private fun setupObservers() {
        // Each emission only rebinds viewState; the grid's items change only through
        // updateViewState.
        presenter?.viewState?.apply {
            observeValue(this@RadioSearchActivity) { renderViewState(it) }
        }
    }

    private fun initComponents() {
        setupContentRoot()
        setupToolbar()
        setupInputRadioSearchName()
        setupButtonLocationFilter()
        setupRadioListAdapter()
        setupRadioList()
        setupBottomSheetMiniPlayer()
        setupMiniPlayer()
    }

    private fun setupContentRoot() {
        viewBinding?.apply {
            // Tapping the background dismisses the keyboard and clears focus from the search
            // input.
            clContentRoot?.onClick { hideKeyboardAndClearFocus(viewBinding?.inputSearchRadioSearch!!) }
        }
    }

    private fun setupToolbar() {
        setStatusBar()
        val toolbar = findViewById<Toolbar>(R.id.tb_radio_search)
        setToolbar(toolbar, true, true)
    }

    private fun setupInputRadioSearchName() {
        viewBinding?.inputSearchRadioSearch?.apply {
            // Focus and text changes are forwarded as they happen; deciding when to search is left
            // to the presenter.
            setOnInputFocusChangeListener { presenter?.onRadioSearchNameFocusChange(it) }
            onTextChanged { presenter?.onRadioSearchNameTextChange(it) }
        }
    }

    private fun setupButtonLocationFilter() {
        viewBinding?.cardCityFilterRadioSearch?.onClick { goToLocationSearchWithTransition() }
        viewBinding?.btnClearCityFilterRadioSearch?.onClick { presenter?.onClickRemoveFilter() }
    }

    private fun goToLocationSearchWithTransition() {
        val intent = Intent(this, LocationSearchActivity::class.java)
        // A shared-element transition on the pin icon is built only when its transitionName is
        // non-empty; otherwise the options are null and the activity starts without one.
        val activityOptions = viewBinding?.imgPinCityFilter
                ?.let { pinView -> pinView.transitionName.takeIf { transitionViewName -> !transitionViewName.isNullOrEmpty() }?.let {
                    ActivityOptionsCompat.makeSceneTransitionAnimation(this, Pair(pinView, pinView.transitionName))
                }
        }

        ActivityCompat.startActivity(this, intent, activityOptions?.toBundle())
    }

    private fun setupRadioListAdapter() {
        adapterRadioList = AdapterGeneric(R.layout.vh_card_item_radio_search,
                { view, item -> onItemRadioSearchSelected(view, item) })
        // A removal or move in the adapter scrolls the grid back to position 0, so a replaced
        // result list is shown from its start; insertions alone do not scroll.
        adapterRadioList.registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver() {

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                scrollRadioListToTop()
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                scrollRadioListToTop()
            }
        })
    }

    private fun scrollRadioListToTop() {
        viewBinding?.rcRadioSearched?.scrollToPosition(0)
    }

    private fun setupRadioList() {
        // Three columns, vertical, not reversed.
        val layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        viewBinding?.rcRadioSearched?.apply {
            setLayoutManager(layoutManager)
            adapter = adapterRadioList
            // The listener's hooks are answered by the presenter: isLoading reports its pagination
            // flag and loadMoreItems requests the next page.
            addOnScrollListener(object: PaginationScrollListener(layoutManager) {
                override fun isLoading(): Boolean {
                    // The !! throws if the presenter is null.
                    return presenter?.isPaginationLoading()!!
                }

                override fun scrollingToBottom() {
                    hideKeyboardAndClearFocus(viewBinding?.inputSearchRadioSearch!!)
                }

                override fun loadMoreItems() {
                    presenter?.nextPageItems()
                }
            })
        }
    }

    private fun setupBottomSheetMiniPlayer() {
        bottomSheetMiniPlayer = BottomSheetBehavior.from(viewBinding?.miniPlayerRadioSearch!!)
        bottomSheetMiniPlayer.apply {
            isHideable = false
            // With peekHeight 0 and isHideable false, the collapsed state shows nothing and only
            // the expanded state makes the player visible.
            peekHeight = 0
            state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun setupMiniPlayer() {
        val onPlayChangeListener = object : MiniPlayerView.OnPlayChangeListener {
            // toPlay is the state the user asked for, passed on unchanged to the presenter.
            override fun onChange(toPlay: Boolean) {
                presenter?.onClickPlayPauseMiniPlayer(toPlay)
            }
        }
        viewBinding?.miniPlayerRadioSearch?.apply {
            onClick {
                presenter?.onClickMiniPlayer()
            }
            setOnPlayChangeListener(onPlayChangeListener)
        }
    }

    internal fun onItemRadioSearchSelected(view: View, item: ViewHolderRadioSearchViewState) {
        // Hides the keyboard before handing the tapped item to the presenter.
        hideKeyboardAndClearFocus(viewBinding?.inputSearchRadioSearch!!)
        presenter?.itemRadioSearchSelected(item)
    }

    internal fun renderViewState(viewState: RadioSearchViewState) {
        viewBinding?.viewState = viewState
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            // The toolbar's home button acts like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }

    override fun assignDependencies() {
        // Injects this activity's dependencies, including presenter, through the component.
        CompatPlayerActivityComponent.init(this).inject(this)
    }

    override fun attachViewToPresenter() {
        // firstStart lets the presenter tell a first attach apart from a later one.
        presenter?.onAttachView(this, firstStart)
    }

    override fun updateViewState(viewState: RadioSearchViewState) {
        // Binds the new state to the layout, then hands its stationList to the adapter, which can
        // trigger the scroll-to-top observer.
        renderViewState(viewState)
        adapterRadioList.submitList(viewState.stationList)
    }

    override fun nextToNowPlayingActivity() {
        NowPlayingActivity.startMeSlide(this)
    }

    override fun showBottomMiniPlayer() {
        viewBinding?.miniPlayerRadioSearch?.setStateButtonPlayResource(R.drawable.selector_play_stop)
        // Sets the play/stop icon at once; the sheet expands 400 ms later on the calling thread's
        // looper.
        Handler().postDelayed({bottomSheetMiniPlayer.state = BottomSheetBehavior.STATE_EXPANDED}, 400L)
    }

    override fun hideBottomMiniPlayer() {
        bottomSheetMiniPlayer.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun showPlayerPreparingState(playerModel: PlayerModel) {
        viewBinding?.miniPlayerRadioSearch?.handleLoadingState(playerModel)
    }

    override fun showPlayerRetryingState(textResource: Int, retryCount: Int) {
        // The resource text is used as a format pattern; for example "Retrying %d" with retryCount
        // 3 gives "Retrying 3".
        val retryString = String.format(getString(textResource), retryCount)
        viewBinding?.miniPlayerRadioSearch?.handleRetryingState(retryString)
    }

    override fun showPlayerPlayingState(playerModel: PlayerModel) {
        // Playing and stopped share one handler and differ only by the true/false flag.
        viewBinding?.miniPlayerRadioSearch?.handleEnableState(playerModel, true)
    }

    override fun showPlayerStoppedState(playerModel: PlayerModel) {
        viewBinding?.miniPlayerRadioSearch?.handleEnableState(playerModel, false)
    }

    override fun showPlayerErrorState(playerModel: PlayerModel) {
        viewBinding?.miniPlayerRadioSearch?.handleErrorState(playerModel)
    }
}

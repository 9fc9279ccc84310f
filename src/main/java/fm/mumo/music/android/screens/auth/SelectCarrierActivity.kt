/*
 * Shows the list of carriers a user picks from during sign-in. SelectCarrierPresenter supplies the
 * data and decides where to go next, working through the SelectCarrierView methods. onCreate wires
 * up the search field, the result list, the toolbar and the retry button. Once the view is
 * attached, the presenter loads carriers and passes them to updateCarriersList, which orders them
 * and fills the search adapter. A tap on an item goes back through itemListSelected to the
 * presenter, which calls one of the navigate methods. The loading shimmer, the result list and the
 * error panel share the screen, and the view methods switch which of them is visible.
 */
package fm.mumo.music.android.screens.auth

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout

import fm.mumo.music.R
import fm.mumo.music.android.screens.commons.DelegatedAdapter
import fm.mumo.music.android.screens.mvp.MvpActivity
import fm.mumo.music.android.screens.widgets.InputSearchView
import fm.mumo.music.domain.workers.SigninApi
import fm.mumo.music.infra.analytics.LoginEventTrackingImpl
import fm.mumo.music.infra.api.Carrier
import fm.mumo.music.infra.persistence.AppCache
import fm.mumo.music.injection.ActivityMobileModule
import fm.mumo.music.utils.extensions.mumoApp
import fm.mumo.music.utils.extensions.setStatusBar
import fm.mumo.music.utils.extensions.setToolbar
import fm.mumo.music.utils.extensions.setUnderline
import fm.mumo.music.utils.extensions.snackbar

import javax.inject.Inject

import org.jetbrains.anko.onClick

/**
 * Serves both as the presenter's view and as the row delegate for a DelegatedAdapter of carriers.
 */
class SelectCarrierActivity : MvpActivity<SelectCarrierPresenter>(), DelegatedAdapter.Delegate<SelectCarrierActivity.CarriersViewHolder>, SelectCarrierView {

    private lateinit var adapter: DelegatedAdapter<Carrier, SelectCarrierActivity.CarriersViewHolder>
    @Inject
    lateinit var loginEventTracking: LoginEventTrackingImpl
    /**
     * Holds the visible carrier list, which is cleared and rebuilt on every updateCarriersList
     * call.
     */
    private lateinit var searchAdapter: SelectCarrierSearchAdapter
    /**
     * Set through its setter by assignDependencies; every presenter call here uses a safe call, so
     * a null presenter turns them into no-ops.
     */
    @set:Inject
    override var presenter: SelectCarrierPresenter? = null
    @Inject
    lateinit var signiner: SigninApi

    private val recyclerViewSearch: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.recycler_view_search)
    }

    private val inputSearchView: InputSearchView by lazy {
        findViewById<InputSearchView>(R.id.input_search_select_carrier)
    }

    /**
     * Builds an activity subcomponent with this activity as the module argument, then fills the
     * injected fields.
     */
    override fun assignDependencies() {
        mumoApp.applicationComponent
            .plus(ActivityMobileModule(this))
            .inject(this)
    }

    override fun attachViewToPresenter() {
        // The presenter starts loading in onViewAttached; the shimmer shown here stays until
        // updateCarriersList or the error path hides it.
        presenter?.onAttachView(this, firstStart)
        showLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // AppCache is emptied on every creation, including recreation from saved state, before the
        // base onCreate runs.
        AppCache.clear()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_carriers)
        setupSearchView()
        setupSearchRecyclerView()
        setupToolbar()
        setupButtonTryAgainLoadCarriers()
    }

    private fun setupToolbar() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setToolbar(
            toolbar = toolbar,
            hideTitle = false,
            showHome = true
        )
        setStatusBar()
    }

    private fun setupButtonTryAgainLoadCarriers() {
        findViewById<AppCompatTextView>(R.id.btn_try_again_load_carriers).apply {
            this.setUnderline()
            // A retry goes through presenter.loadCarriers, which shows the shimmer again before
            // requesting the list.
            onClick {
                presenter?.loadCarriers()
            }
        }
    }

    private fun setupSearchView() {
        // Gaining focus collapses the app bar with animation, and losing focus expands it again.
        inputSearchView.setOnInputFocusChangeListener {
            findViewById<AppBarLayout>(R.id.app_bar_search_view).setExpanded(!it, true)
        }
    }

    private fun setupSearchRecyclerView() {
        // The bound method reference sends row taps to the presenter; the adapter also receives
        // the search view itself.
        searchAdapter = SelectCarrierSearchAdapter(this@SelectCarrierActivity::itemListSelected, inputSearchView.searchView)
        recyclerViewSearch.adapter = searchAdapter
    }

    fun itemListSelected(carrier: Carrier) {
        presenter?.carrierSelected(carrier)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            // Treats the toolbar Up arrow as Back and returns true so the event is consumed.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showLoading() {
        recyclerViewSearch.visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_content_error_load_carriers).visibility = View.GONE
        findViewById<ShimmerFrameLayout>(R.id.shimmer_loading_carrier).let {
            it.showShimmer(true)
            it.visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        findViewById<ShimmerFrameLayout>(R.id.shimmer_loading_carrier).let {
            it.hideShimmer()
            it.visibility = View.GONE
        }
    }

    /**
     * The presenter calls hideLoading first, so this only swaps the list for the error panel,
     * which holds the retry button.
     */
    override fun showGenericError() {
        snackbar(R.string.message_error_generic)
        recyclerViewSearch.visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_content_error_load_carriers).visibility = View.VISIBLE
    }

    //region SelectCarrierView

    override fun updateCarriersList(carriers: List<Carrier>) {
        // The list is made visible before it is filled, and only after that is the shimmer
        // stopped.
        recyclerViewSearch.visibility = View.VISIBLE
        populateFullSearchCarriers(carriers)
        hideLoading()
    }

    override fun setTextPhoneNumber(phoneNumber: String?) {
        // The number field sits inside an included card layout, so it is looked up under that
        // view; a null number leaves the field empty.
        findViewById<View>(R.id.include_card_phone_number_carrier).let {
            it.findViewById<TextView>(R.id.txt_phone_number).text = phoneNumber
        }
    }

    override fun navigateToLoginActivity() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
    }

    override fun navigateToConfirmPhoneNumberActivity() {
        val intent = Intent(this, ConfirmPhoneNumberActivity::class.java)
        startActivity(intent)
    }

    override fun navigateToRedeemCouponActivity() {
        val intent = Intent(this, RedeemCouponActivity::class.java)
        startActivity(intent)
    }

    //endregion

    // Guests carrier first, the rest sorted by name, "others" last
    private fun populateFullSearchCarriers(carriers: List<Carrier>) {
        // Example: carriers with keys outros, x, mumo-convidados and y come out as
        // mumo-convidados, then x and y ordered by name, then outros. find adds only the first
        // carrier with each special key, while the filter drops all of them, so extra carriers
        // with those keys are left out. If a special key is absent, its slot is simply skipped.
        searchAdapter.clear()

        val sanitizedCarriers = ArrayList<Carrier>()

        carriers.find { it.key == "mumo-convidados" }?.let { sanitizedCarriers.add(it) }

        sanitizedCarriers.addAll(
            carriers
                .filter { it.key != "outros" && it.key != "mumo-convidados" }
                .sortedBy { it.name }
                .toMutableList())

        carriers.find { it.key == "outros" }?.let { sanitizedCarriers.add(it) }

        searchAdapter.addAll(sanitizedCarriers)
    }

    /**
     * Inflates one vh_carriers row without attaching it, so the RecyclerView can attach it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarriersViewHolder {
        val itemView = layoutInflater.inflate(R.layout.vh_carriers, parent, false)
        return CarriersViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CarriersViewHolder, position: Int) {
        val carrier = adapter.list[position]
        bindCarrier(carrier, holder)
    }

    /**
     * Every bind resets the rounded gray background and asks Glide for the art, showing
     * big_placeholder until the image loads.
     */
    private fun bindCarrier(carrier: Carrier, holder: CarriersViewHolder) {
        //TODO put the shadow
        holder.carrierFrame.background = ContextCompat.getDrawable(this, R.drawable.bg_rounded_gray)
        Glide
            .with(holder.artImageView)
            .load(carrier.dayNightArtPath(this))
            .placeholder(R.drawable.big_placeholder)
            .into(holder.artImageView)
    }

    /**
     * Views are looked up on first access and then reused for every later bind of this holder.
     */
    class CarriersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val artImageView: ImageView by lazy {
            itemView.findViewById<ImageView>(R.id.img_svg_carrier)
        }

        val carrierFrame: FrameLayout by lazy {
            itemView.findViewById<FrameLayout>(R.id.carrier_frame)
        }
    }
}

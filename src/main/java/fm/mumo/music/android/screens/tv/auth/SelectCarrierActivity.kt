/*
 * Lets a TV user pick a carrier and then opens that carrier's login screen. The presenter fetches
 * carriers and calls back into this activity through SelectCarrierView: updateCarriersList shows
 * the list and focuses it, and showGenericError swaps the list for a retry button that asks the
 * presenter to load again. The activity is also the adapter's delegate, so it creates and binds
 * the carrier cards itself from adapter.list. A click on a card routes through goLogin, which
 * chooses the login activity by the carrier's loginType and passes the carrier's details as intent
 * extras.
 */
package fm.mumo.music.android.screens.tv.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import fm.mumo.music.R
import fm.mumo.music.android.screens.auth.SelectCarrierPresenter
import fm.mumo.music.android.screens.auth.SelectCarrierView
import fm.mumo.music.android.screens.commons.DelegatedAdapter
import fm.mumo.music.android.screens.mvp.MvpActivity
import fm.mumo.music.android.screens.widgets.AbstractCardPresenter
import fm.mumo.music.domain.workers.SigninApi
import fm.mumo.music.infra.api.Carrier
import fm.mumo.music.injection.ActivityTVModule
import fm.mumo.music.utils.extensions.getMumoApp
import fm.mumo.music.utils.extensions.openBrowser
import fm.mumo.music.utils.extensions.snackbar
import fm.mumo.music.utils.extensions.weeklyCached
import javax.inject.Inject

class SelectCarrierActivity : MvpActivity<SelectCarrierPresenter>(), DelegatedAdapter.Delegate<SelectCarrierActivity.CarriersViewHolder>,
        SelectCarrierView {

    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recycler_view) }
    private val tryAgainButton by lazy { findViewById<AppCompatButton>(R.id.try_again_button) }
    @Inject lateinit var signiner: SigninApi

    /**
     * Assigned only in setupRecyclerView during onCreate, so showGenericError and
     * updateCarriersList depend on onCreate having run first.
     */
    lateinit var adapter: DelegatedAdapter<Carrier, CarriersViewHolder>

    override fun assignDependencies() {
        getMumoApp().applicationComponent.plus(ActivityTVModule(this)).inject(this)
    }

    @set:Inject
    override var presenter: SelectCarrierPresenter? = null

    override fun attachViewToPresenter() {
        presenter?.onAttachView(this, firstStart)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv_select_carriers)

        setupRecyclerView()

        setupBackButton()
        setupLinks()
        setupTryAgainButton()
    }

    private fun setupTryAgainButton() {
        // Hidden until a load fails, and then shown by showGenericError.
        tryAgainButton.visibility = View.GONE
        tryAgainButton.setOnClickListener { presenter?.loadCarriers() }
    }

    private fun setupRecyclerView() {
        adapter = DelegatedAdapter(this)
        recyclerView.adapter = adapter

        // Starts with an empty list until the presenter delivers carriers.
        adapter.put(ArrayList<Carrier>())
    }

    private fun setupBackButton() {
        findViewById<View>(R.id.back_button).setOnClickListener { onBackPressed() }
    }

    private fun setupLinks() {
        findViewById<View>(R.id.terms_text).setOnClickListener { openBrowser("http://music.example/termos-de-uso", "Termos de uso") }
    }

    override fun showGenericError() {
        // Clears stale carriers so the hidden list holds nothing old when a retry succeeds.
        adapter.put(ArrayList())

        snackbar(R.string.message_error_generic)

        recyclerView.visibility = View.GONE
        tryAgainButton.visibility = View.VISIBLE
        // Moves D-pad focus onto the retry button, since the list it replaces is now gone.
        tryAgainButton.requestFocus()

    }

    override fun updateCarriersList(carriers: List<Carrier>) {
        recyclerView.visibility = View.VISIBLE
        tryAgainButton.visibility = View.GONE

        adapter.put(carriers)

        // Posted rather than called directly, so focus is requested after this pass, once the new
        // items can be laid out.
        recyclerView.post { recyclerView.requestFocus() }
    }

    // Opens the login screen that matches the carrier's login type
    private fun goLogin(carrier: Carrier) {
        // Only the exact strings "Any" and "Phone" start a screen, and any other or null loginType
        // makes a click do nothing.
        when {
            carrier.loginType == "Any" -> loginWithPassAndUser(carrier)
            carrier.loginType == "Phone" -> loginWithFirebase(carrier)
        }
    }

    private fun loginWithFirebase(carrier: Carrier) {
        val intent = Intent(this, PhoneAuthActivity::class.java)
        intent.putExtra("carrier_name", carrier.name)
        intent.putExtra("carrier_art_path", carrier.artPath)
        intent.putExtra("carrier_key", carrier.key)
        // Null when the carrier has no theme, so the receiving screen finds no color extra.
        intent.putExtra("carrier_primary_color", carrier.theme?.primary)
        startActivity(intent)
    }

    private fun loginWithPassAndUser(carrier: Carrier) {
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra("carrier_name", carrier.name)
        intent.putExtra("carrier_art_path", carrier.artPath)
        intent.putExtra("carrier_key", carrier.key)
        intent.putExtra("carrier_primary_color", carrier.theme?.primary)
        startActivity(intent)
    }

    inner class CarriersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val mainImageView : ImageView = itemView.findViewById(R.id.main_image)
        val frameLayout : FrameLayout = itemView.findViewById(R.id.frame_layout)
        val cardView : FrameLayout = itemView.findViewById(R.id.cardview)

        /**
         * Cards must be focusable for D-pad navigation, and the listener gives the focused card a
         * scale-up and a border and takes both away when focus leaves.
         */
        init {
            cardView.isFocusable = true
            cardView.isFocusableInTouchMode = true
            cardView.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    AbstractCardPresenter.animateScaleUp(cardView)
                    frameLayout.background = AppCompatResources.getDrawable(itemView.context, R.drawable.card_border)
                } else {
                    AbstractCardPresenter.animateScaleDown(cardView)
                    frameLayout.background = null
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarriersViewHolder {
        val view = layoutInflater.inflate(R.layout.imagecardview_carriers, parent, false)
        return CarriersViewHolder(view)
    }

    override fun onBindViewHolder(holder: CarriersViewHolder, position: Int) {
        val carrier = adapter.list[position]

        // Replaced on every bind, so a recycled view always opens the carrier bound at its current
        // position.
        holder.itemView.setOnClickListener { goLogin(carrier) }

        // The placeholder shows until the carrier art loads.
        Glide.with(holder.mainImageView).load(carrier.artPath)
                .weeklyCached()
                .placeholder(R.drawable.big_placeholder)
                .into(holder.mainImageView)
    }
}

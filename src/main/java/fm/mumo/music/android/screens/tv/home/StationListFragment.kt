/*
 * Shows one category's stations on TV as a RecyclerView of focusable cards. newInstance fills the
 * station list, click callback and player-state subject directly, and stores the category in the
 * arguments. onCreate reloads from those arguments only when the list is still empty. onCreateView
 * hands the list to a DelegatedAdapter, which calls back into onCreateViewHolder and
 * onBindViewHolder. Each bind subscribes its holder to the player-state subject and keeps the
 * subscription in a shared CompositeDisposable, which is cleared when the view is destroyed.
 */
package fm.mumo.music.android.screens.tv.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import fm.mumo.music.R
import fm.mumo.music.android.parcelables.ParcelCategory
import fm.mumo.music.android.parcelables.ParcelStation
import fm.mumo.music.android.screens.commons.DelegatedAdapter
import fm.mumo.music.android.screens.widgets.AbstractCardPresenter
import fm.mumo.music.entities.PlayerState
import fm.mumo.music.utils.extensions.getAttrColor
import fm.mumo.music.utils.extensions.observeOnMainThread

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class StationListFragment : Fragment(), DelegatedAdapter.Delegate<StationListFragment.StationViewHolder> {
    /**
     * Emits the player state with the current station, or null for the station. While this is
     * null, binding creates no subscription.
     */
    var playingIndicatorObservable: PublishSubject<Pair<PlayerState, ParcelStation?>>? = null
    private val adapter = DelegatedAdapter<ParcelStation, StationViewHolder>(this)
    /** A fragment the system recreates gets this and the subject again from HomeActivity when it attaches. */
    var onClickAction: (value: ParcelStation) -> Unit = {}
    private val disposables = CompositeDisposable()
    /**
     * Read by StationListViewPagerAdapter as this page's tab title.
     */
    var tabTitle = ""
    /**
     * Filled once in newInstance, before any view exists, or from the arguments when the system
     * recreates the fragment. It is handed to the adapter in onCreateView.
     */
    private val stationsList = arrayListOf<ParcelStation>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The isEmpty check stops a fragment built by newInstance from adding the same stations
        // twice. Only a recreated fragment, whose list starts empty, rebuilds the list and title
        // from the parceled category.
        if (stationsList.isEmpty()) arguments?.getParcelable<ParcelCategory>(CATEGORY_KEY)?.let { category ->
            tabTitle = category.name ?: ""
            category.stationList?.let { stationsList.addAll(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_tv_stations_list, container, false)
        (view.findViewById<View>(R.id.recycler_view) as RecyclerView).adapter = adapter
        adapter.put(stationsList)
        return view
    }

    override fun onDestroyView() {
        // clear disposes every holder subscription but leaves the container usable, so a later
        // onCreateView can bind and add new ones.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationViewHolder {
        return StationViewHolder(layoutInflater.inflate(R.layout.vh_tv_station, parent, false))
    }

    override fun onBindViewHolder(holder: StationViewHolder, position: Int) {
        // The station is captured here so the click listener reports the station bound at this
        // moment, even after the holder is recycled.
        val station = adapter.list[position]

        holder.itemView.setOnClickListener {
            onClickAction(station)
        }

        holder.titleView.text = station.name
        holder.descriptionView.text = station.description
        // When artUri is null, no Glide request is made for this holder.
        if (station.artUri != null) {
            Glide.with(holder.mainImageView)
                .load(station.artUri)
                .placeholder(R.drawable.big_placeholder)
                .into(holder.mainImageView)
        }

        // A recycled holder still carries the subscription from its last bind.
        // CompositeDisposable.remove disposes it, so each holder keeps at most one live
        // subscription.
        holder.playingDisposable?.let { disposables.remove(it) }
        holder.playingDisposable = playingIndicatorObservable?.observeOnMainThread()?.subscribe { }
        holder.playingDisposable?.let { disposables.add(it) }
    }

    inner class StationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mainImageView: ImageView = itemView.findViewById(R.id.main_image)
        val titleView: TextView = itemView.findViewById(R.id.title_text)
        val descriptionView: TextView = itemView.findViewById(R.id.description_text)
        private val cardView: CardView = itemView.findViewById(R.id.cardview)
        val playingIndicator: ImageView = itemView.findViewById(R.id.playing_indicator)
        var playingDisposable: Disposable? = null

        init {
            cardView.isFocusable = true
            cardView.isFocusableInTouchMode = true
            // Pressing up from any card moves focus to the all_stations_tab view.
            cardView.nextFocusUpId = R.id.all_stations_tab
            // A focused card scales up, takes the theme's colorPrimary and shows its description
            // and playing indicator. Losing focus reverses all four changes.
            cardView.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    AbstractCardPresenter.animateScaleUp(cardView)
                    cardView.setCardBackgroundColor(cardView.context.getAttrColor(R.attr.colorPrimary))
                    descriptionView.visibility = View.VISIBLE
                    playingIndicator.visibility = View.VISIBLE
                } else {
                    AbstractCardPresenter.animateScaleDown(cardView)
                    cardView.setCardBackgroundColor(cardView.context.getColor(R.color.transparent))
                    descriptionView.visibility = View.GONE
                    playingIndicator.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        /**
         * Sets the callback and subject only on this instance, because neither can go into the
         * arguments Bundle. Only the category is parceled, so onCreate can restore the stations
         * and title.
         */
        fun newInstance(
            category: ParcelCategory,
            playingChangesSubject: PublishSubject<Pair<PlayerState, ParcelStation?>>,
            onClickAction: (value: ParcelStation) -> Unit
        ): StationListFragment {
            return StationListFragment().apply {
                this.onClickAction = onClickAction
                this.tabTitle = category.name ?: ""
                this.playingIndicatorObservable = playingChangesSubject
                category.stationList?.let { stationsList.addAll(it) }
                arguments = Bundle().apply { putParcelable(CATEGORY_KEY, category) }
            }
        }

        private const val CATEGORY_KEY = "category"
    }
}

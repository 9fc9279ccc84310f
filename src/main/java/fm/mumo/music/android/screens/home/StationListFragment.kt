/*
 * Shows one category's stations as a vertical list inside a home tab. newInstance stores the click
 * callback, title and stations on the instance and also saves the category in the arguments, which
 * onCreate reads back when the list is still empty. onViewCreated wires the recycler to a
 * DelegatedAdapter that calls this fragment's onCreateViewHolder and onBindViewHolder, which fill
 * each row and send taps to onClickAction. updateStations replaces the held stations and hands
 * them to the adapter again.
 */
package fm.mumo.music.android.screens.home

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import fm.mumo.music.R
import fm.mumo.music.android.parcelables.ParcelCategory
import fm.mumo.music.android.parcelables.ParcelStation
import fm.mumo.music.android.screens.commons.DelegatedAdapter
import fm.mumo.music.android.screens.playing.NowPlayingActivity
import fm.mumo.music.utils.extensions.roundedCorners
import fm.mumo.music.utils.extensions.weeklyCached

class StationListFragment : Fragment(), DelegatedAdapter.Delegate<StationListFragment.StationViewHolder> {

    /**
     * Each row is its own AnimatedTransition, so the click callback gets the tapped row and can
     * start the now-playing screen from that row's station frame.
     */
    inner class StationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), AnimatedTransition {
        val nameTextView by lazy { itemView.findViewById(R.id.station_name_text) as TextView }
        val descriptionTextView by lazy { itemView.findViewById(R.id.station_description_text) as TextView }
        val artImageView by lazy { itemView.findViewById(R.id.station_image) as ImageView }
        val heartImageView by lazy { itemView.findViewById(R.id.heart_image) as ImageView }
        private val stationFrame by lazy { itemView.findViewById(R.id.station_frame) as FrameLayout }

        override fun transition(activity: Activity) {
            NowPlayingActivity.startMeTransition(activity, stationFrame)
        }
    }

    /**
     * requireView throws when there is no view, so this is read only from setupRecyclerView, after
     * the view exists. It is looked up each time, so a rebuilt view gets its own recycler.
     */
    private val recyclerView: RecyclerView
        get() = requireView().findViewById(R.id.recycler_view) as RecyclerView

    private val adapter: DelegatedAdapter<ParcelStation, StationViewHolder> =
        DelegatedAdapter(this)

    /**
     * This defaults to a no-op. An instance the system recreates gets it again from HomeActivity
     * when it attaches.
     */
    var onClickAction: (ParcelStation, AnimatedTransition) -> Unit = { _, _ -> }

    private var tabTitle = ""
    private val stationsList = ArrayList<ParcelStation>()

    companion object {
        fun newInstance(
            category: ParcelCategory,
            onClickAction: (ParcelStation, AnimatedTransition) -> Unit
        ): StationListFragment {
            // The callback and the station list live only on this instance, so only the category
            // in the arguments survives recreation by the system.
            return StationListFragment().apply {
                this.onClickAction = onClickAction
                tabTitle = category.name ?: ""
                // A null station list leaves stationsList empty, so onCreate reads the arguments
                // again; that only sets the same title and adds nothing.
                category.stationList?.let { this.stationsList.addAll(it) }
                arguments = Bundle().apply { putParcelable(CATEGORY_KEY, category) }
            }
        }

        private const val CATEGORY_KEY = "category"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment the system recreates takes its title and stations back from its arguments;
        // one built by newInstance already holds them.
        if (stationsList.isEmpty()) arguments?.getParcelable<ParcelCategory>(CATEGORY_KEY)?.let { category ->
            tabTitle = category.name ?: ""
            // The emptiness check stops a second copy being appended to stations that newInstance
            // already added.
            category.stationList?.let { this.stationsList.addAll(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_stations_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs here because the recyclerView getter calls requireView, which throws until
        // onCreateView has returned a view.
        setupRecyclerView()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.put(stationsList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationViewHolder {
        return StationViewHolder(
            layoutInflater.inflate(
                R.layout.vh_station,
                parent,
                false
            )
        )
    }

    /**
     * The station comes from the adapter's list, not from stationsList, so the row matches what
     * the adapter last received.
     */
    override fun onBindViewHolder(holder: StationViewHolder, position: Int) {
        val station = adapter.list[position]
        // The listener captures the station bound now; when a recycled holder is bound again, the
        // listener is replaced.
        holder.itemView.setOnClickListener { onClickAction(station, holder) }
        holder.nameTextView.text = station.name
        holder.descriptionTextView.text = station.description
        // INVISIBLE keeps the heart's space in the layout, so the text does not shift between
        // hearted and other rows.
        holder.heartImageView.visibility = if (station.hearted) View.VISIBLE else View.INVISIBLE

        // Glide ties the load to the image view, so a recycled view's earlier request is replaced
        // and the placeholder shows until the art arrives.
        Glide.with(holder.artImageView)
            .load(station.artUri)
            .weeklyCached()
            .roundedCorners()
            .placeholder(R.drawable.big_placeholder)
            .into(holder.artImageView)
    }

    /**
     * Works before the view exists too, since the adapter is a field created with the fragment.
     */
    fun updateStations(list: List<ParcelStation>) {
        stationsList.clear()
        stationsList.addAll(list)
        adapter.put(stationsList)
    }
}

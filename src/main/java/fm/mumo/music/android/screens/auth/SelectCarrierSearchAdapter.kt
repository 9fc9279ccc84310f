/*
 * Shows carriers as art tiles in a RecyclerView and narrows them by name prefix as the user types
 * into a SearchView. The adapter registers itself as the query listener when it is built. addAll
 * and clear keep an unfiltered copy next to the displayed list. Each query change diffs the
 * displayed list against the filtered subset, swaps the contents and dispatches the changes.
 * Tapping a tile passes its carrier to the constructor callback. The RecyclerView is held only
 * while attached, so filtering can scroll back to the top.
 */
package fm.mumo.music.android.screens.auth

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import fm.mumo.music.R
import fm.mumo.music.android.screens.mvp.MvpRecyclerAdapter
import fm.mumo.music.infra.api.Carrier

class SelectCarrierSearchAdapter(val onCLickAction: (carrier: Carrier) -> Unit, searchView: SearchView) : MvpRecyclerAdapter<Carrier, RecyclerView.ViewHolder>(),
	SearchView.OnQueryTextListener {

	/**
	 * Returning false keeps the SearchView's default submit behaviour, since filtering already
	 * happens on every text change.
	 */
	override fun onQueryTextSubmit(query: String): Boolean {
		return false
	}

	/**
	 * Tracks whether the current query is non-empty; a whitespace-only query sets it true even
	 * though the full list stays shown.
	 */
	var didSearchList = false
		private set

	private var recyclerView: RecyclerView? = null
	/**
	 * Every carrier added through addAll is kept here, so widening a query after narrowing it
	 * brings hidden items back.
	 */
	private var fullList = arrayListOf<Carrier>()

	init {
		searchView.setOnQueryTextListener(this)
	}

	/**
	 * Casting is valid because onCreateViewHolder only ever creates CarriersSearchViewHolder.
	 */
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		onBindViewHolder(holder as CarriersSearchViewHolder, position)
	}

	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		super.onAttachedToRecyclerView(recyclerView)
		this.recyclerView = recyclerView
	}

	/**
	 * Clearing the field makes a pending delayed scroll skip itself, because the posted lambda
	 * reads the field when it runs.
	 */
	override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
		this.recyclerView = null
		super.onDetachedFromRecyclerView(recyclerView)
	}

	fun onBindViewHolder(holder: CarriersSearchViewHolder, position: Int) {
		// The click listener is set again on every bind, so a recycled holder reports the carrier
		// now at its position.
		val carrier = list[position] as Carrier
		holder.itemView.setOnClickListener {
			onCLickAction(carrier)
		}
		Glide.with(holder.artImageView)
			.load(carrier.dayNightArtPath(holder.artImageView.context))
			.placeholder(R.drawable.big_placeholder)
			.into(holder.artImageView)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CarriersSearchViewHolder(
		LayoutInflater.from(parent.context).inflate(R.layout.vh_carriers_search, parent, false))

	class CarriersSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		// The lookup runs once per holder and is then cached.
		val artImageView: ImageView by lazy {
			itemView.findViewById<ImageView>(R.id.album_art)
		}
	}

	override fun onQueryTextChange(newQuery: String): Boolean {
		didSearchList = newQuery.isNotEmpty()
		// Matching is a case-insensitive prefix test, so "ab" matches "Abc" and "ABd" but not
		// "xab".
		val filteredList = if (newQuery.isBlank()) {
			fullList
		} else {
			fullList.filter {
				it.name.startsWith(newQuery, ignoreCase = true)
			}
		}
		setFilteredData(filteredList)
		return false
	}

	/**
	 * Both lists are emptied so a later query change cannot bring removed carriers back.
	 */
	override fun clear() {
		fullList.clear()
		super.clear()
	}

	override fun addAll(elements: Collection<Carrier>) {
		fullList.addAll(elements)
		super.addAll(elements)
	}

	private fun setFilteredData(filteredList: List<Carrier>) {
		// calculateDiff runs eagerly, so the result is fixed before the shared list object that
		// the callback holds is cleared below.
		val diffCallback = CarrierDiffCallback(list as List<Carrier>, filteredList)
		val diffResult = DiffUtil.calculateDiff(diffCallback)

		list.clear()
		list.addAll(filteredList)
		// Updates are dispatched after the swap so positions match the new contents.
		diffResult.dispatchUpdatesTo(this)
		// Scroll back to the top after a short delay
		recyclerView?.postDelayed({
			recyclerView?.smoothScrollToPosition(0)
		}, 350)
	}

	class CarrierDiffCallback(private val oldList: List<Carrier>, private val newList: List<Carrier>) : DiffUtil.Callback() {
		override fun getOldListSize() = oldList.size

		override fun getNewListSize() = newList.size

		/**
		 * Carriers are matched by key.
		 */
		override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int)
			= oldList[oldItemPosition].key == newList[newItemPosition].key

		/**
		 * Contents also compare by key only, so a carrier whose key is unchanged is never rebound
		 * by the diff.
		 */
		override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
			oldList[oldPosition].key == newList[newPosition].key
	}
}

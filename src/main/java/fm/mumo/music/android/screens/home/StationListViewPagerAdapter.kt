package fm.mumo.music.android.screens.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import fm.mumo.music.android.parcelables.ParcelCategory
import fm.mumo.music.android.parcelables.ParcelStation
import kotlin.random.Random

class StationListViewPagerAdapter(
    private val fragmentActivity: FragmentManager,
    private val action: (ParcelStation, AnimatedTransition) -> Unit
) :
    FragmentPagerAdapter(fragmentActivity, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var categories = ArrayList<ParcelCategory>()

    fun updateCategories(list: List<ParcelCategory>) {
        // The list is copied, so later changes to the caller's list don't reach the pages until
        // the next update.
        categories = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // This adds 0 to 999 to the key id, so key 5 yields 5 to 1004. A changed id means no
        // cached fragment matches, and getItem builds a new one.
        return categories[position].keyAsId() + Random.nextLong(0, 1000)
    }

    override fun getCount() = categories.size

    override fun getItem(position: Int): Fragment {
        return StationListFragment.newInstance(categories[position], action)
    }

    override fun getPageTitle(position: Int) = categories[position].name
}

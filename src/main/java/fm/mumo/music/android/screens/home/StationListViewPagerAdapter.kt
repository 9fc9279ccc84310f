package fm.mumo.music.android.screens.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import fm.mumo.music.android.parcelables.ParcelCategory
import fm.mumo.music.android.parcelables.ParcelStation

class StationListViewPagerAdapter(
    private val fragmentActivity: FragmentManager,
    private val action: (ParcelStation, AnimatedTransition) -> Unit
) :
    FragmentPagerAdapter(fragmentActivity, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var categories = ArrayList<ParcelCategory>()
    private var categoriesVersion = 0L

    fun updateCategories(list: List<ParcelCategory>) {
        // The list is copied, so later changes to the caller's list don't reach the pages until
        // the next update.
        categories = ArrayList(list)
        categoriesVersion++
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // The id is stable until the next update, so a page that comes back reuses its cached
        // fragment. An update changes every id, so getItem builds pages with the new stations.
        return categories[position].keyAsId() + (categoriesVersion shl 32)
    }

    override fun getCount() = categories.size

    override fun getItem(position: Int): Fragment {
        return StationListFragment.newInstance(categories[position], action)
    }

    override fun getPageTitle(position: Int) = categories[position].name
}

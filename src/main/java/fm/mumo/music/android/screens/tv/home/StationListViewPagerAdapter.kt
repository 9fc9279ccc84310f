/*
 * Gives a ViewPager a fixed list of prebuilt station pages and takes each tab title from the
 * fragment's tabTitle. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is
 * resumed.
 */
package fm.mumo.music.android.screens.tv.home

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class StationListViewPagerAdapter(
    fragmentManager: FragmentManager,
    private val fragments: List<StationListFragment>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): StationListFragment = fragments[position]

    override fun getPageTitle(position: Int): String = fragments[position].tabTitle
}

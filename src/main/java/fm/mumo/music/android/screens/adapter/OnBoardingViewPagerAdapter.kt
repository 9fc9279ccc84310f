/*
 * Supplies onboarding pages to a ViewPager, creating one page fragment per entry in the pages
 * list. The page count is the list size, and getItem builds a fresh fragment from the view state
 * at that position.
 */
package fm.mumo.music.android.screens.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import fm.mumo.music.android.screens.onboarding.OnboardingPageFragment
import fm.mumo.music.android.screens.onboarding.viewState.OnBoardingPageViewState

class OnBoardingViewPagerAdapter(
    private val pages: ArrayList<OnBoardingPageViewState>,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): OnboardingPageFragment {
        return OnboardingPageFragment.newInstance(pages[position])
    }

    override fun getCount(): Int {
        return pages.size
    }
}

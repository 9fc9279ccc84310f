/*
 * Holds the pager-wide onboarding controls: the current position, tab indicator visibility, and
 * how the action button is constrained and drawn. changePage maps a page position to one of three
 * presets and copies the position into the result.
 */
package fm.mumo.music.android.screens.onboarding.viewState

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import fm.mumo.music.R

data class OnboardingViewState(
    val positionPageCurrent: Int = 0,
    val showTabsIndicators: Boolean = false,
    @IdRes
    val buttonConstraintStartID: Int = 0,
    val showButtonText: Boolean = true,
    val showButtonIcon: Boolean = false,
    @DrawableRes
    val buttonIconRes: Int = 0,
) {
    companion object {
        /**
         * These values match ConstraintLayout.LayoutParams.PARENT_ID and UNSET. The first page
         * uses parent for buttonConstraintStartID, and later pages leave it unset.
         */
        private const val CONSTRAINT_PARENT_ID = 0
        private const val CONSTRAINT_UNSET = -1

        fun asFirstPage(): OnboardingViewState {
            return OnboardingViewState(
                showTabsIndicators = false,
                buttonConstraintStartID = CONSTRAINT_PARENT_ID,
                showButtonText = true,
                showButtonIcon = false
            )
        }

        fun asDefaultPage(): OnboardingViewState {
            return OnboardingViewState(
                showTabsIndicators = true,
                buttonConstraintStartID = CONSTRAINT_UNSET,
                showButtonText = false,
                showButtonIcon = true,
                buttonIconRes = R.drawable.ic_next_onboarding
            )
        }

        fun asLastPage(): OnboardingViewState {
            return OnboardingViewState(
                showTabsIndicators = true,
                buttonConstraintStartID = CONSTRAINT_UNSET,
                showButtonText = false,
                showButtonIcon = true,
                buttonIconRes = R.drawable.ic_done_onboarding
            )
        }
    }

    /**
     * Builds the result from position alone and never reads this instance's fields. For example, 3
     * gives the done icon with positionPageCurrent 3, and 1 gives the next icon. Any value other
     * than 0 or 3, negatives included, falls to the default page.
     */
    fun changePage(position: Int): OnboardingViewState {
        return when (position) {
            0 -> {
                asFirstPage()
            }
            // last onboarding page
            3 -> {
                asLastPage()
            }
            else -> {
                asDefaultPage()
            }
        }.copy(positionPageCurrent = position)
    }
}

/*
 * Drives onboarding. The current pager position lives in LiveData, and four fixed pages are built
 * on first use. Swipes set the position through pageSelected. The next button advances one page;
 * on the last page it records completion through ManagerOnboarding and tells any attached view to
 * go home.
 */
package fm.mumo.music.android.screens.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import fm.mumo.music.android.screens.mvp.MvpPresenter
import fm.mumo.music.android.screens.onboarding.viewState.OnBoardingPageViewState
import fm.mumo.music.android.screens.onboarding.viewState.OnboardingViewState
import fm.mumo.music.domain.usecases.ManagerOnboarding
import javax.inject.Inject

class OnboardingPresenter @Inject constructor(
    private val managerOnboarding: ManagerOnboarding
) : MvpPresenter<OnboardingView>() {

    private val _viewState =  MutableLiveData<OnboardingViewState>(OnboardingViewState())
    val viewState: LiveData<OnboardingViewState> = _viewState

    val onBoardingPagesViewState: ArrayList<OnBoardingPageViewState> by lazy { createPages() }

    private fun createPages(): ArrayList<OnBoardingPageViewState> {
        return arrayListOf(
            OnBoardingPageViewState.asStartPage(),
            OnBoardingPageViewState.asMusicPage(),
            OnBoardingPageViewState.asRadioPage(),
            OnBoardingPageViewState.asNewsPage()
        )
    }

    fun pageSelected(position: Int) {
        // If the state value is null, it stays null.
        _viewState.value = viewState.value?.changePage(position)
    }

    fun handleButtonNextOnPage() {
        // Example with four pages (lastIndex 3): position 2 moves to 3, and position 3 completes
        // onboarding. With no state value, position 0 is assumed.
        val positionPageCurrent = viewState.value?.positionPageCurrent ?: 0
        if (positionPageCurrent == onBoardingPagesViewState.lastIndex) {
            onboardingComplete()
        } else {
            _viewState.value = viewState.value?.changePage(positionPageCurrent + 1)
        }
    }

    private fun onboardingComplete() {
        managerOnboarding.completed()
        // With no view attached, completion is still recorded, but navigation is skipped.
        view?.goToHomeScreen()
    }

}

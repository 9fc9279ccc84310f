/*
 * Shows the onboarding pager, acting as the presenter's view. It is injected through the activity
 * component when the loader asks for its presenter. Each onStart binds the presenter to the
 * layout, observes the presenter's view state and builds the pager adapter from the presenter's
 * page list. Swipes report back through pageSelected, and each new state moves the pager and
 * rebinds, so pager and state follow each other both ways. When the presenter finishes onboarding,
 * goToHomeScreen opens the home screen.
 */
package fm.mumo.music.android.screens.onboarding

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import fm.mumo.music.android.screens.adapter.OnBoardingViewPagerAdapter
import fm.mumo.music.android.screens.home.HomeActivity
import fm.mumo.music.android.screens.mvp.MvpActivity
import fm.mumo.music.android.screens.onboarding.viewState.OnboardingViewState
import fm.mumo.music.databinding.ActivityOnboardingBinding
import fm.mumo.music.injection.ActivityMobileModule
import fm.mumo.music.utils.extensions.hideSystemUI
import fm.mumo.music.utils.extensions.mumoApp
import fm.mumo.music.utils.extensions.observeValue
import javax.inject.Inject
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask

class OnboardingActivity : MvpActivity<OnboardingPresenter>(), OnboardingView {

    private lateinit var onBoardingViewPagerAdapter: OnBoardingViewPagerAdapter
    @set:Inject
    override var presenter: OnboardingPresenter? = null

    private var viewBinding: ActivityOnboardingBinding? = null

    override fun assignDependencies() {
        // Injection sets the presenter property; MvpActivity.createObject reads it right after
        // this call.
        this.mumoApp.applicationComponent.plus(ActivityMobileModule(this)).inject(this)
    }

    override fun attachViewToPresenter() {
        presenter?.onAttachView(this, firstStart)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(viewBinding?.root)
    }

    override fun onStart() {
        super.onStart()
        // Each of these steps reads the presenter through a null check, so with no presenter set
        // yet, the bindings and observers are skipped.
        setupViewBinding()
        setupObservers()
        initComponents()
    }

    override fun onResume() {
        super.onResume()
        hideSystemUI()
    }

    private fun setupViewBinding() {
        with (viewBinding) {
            // A lifecycle owner lets LiveData expressions in the layout update the views.
            this?.lifecycleOwner = this@OnboardingActivity
            this?.presenter = this@OnboardingActivity.presenter
        }
    }

    private fun setupObservers() {
        presenter?.viewState?.observeValue(this) { renderViewState(it) }
    }

    private fun initComponents() {
        setupViewPager()
    }

    private fun setupViewPager() {
        presenter?.let {
            // The adapter is lateinit and is only assigned here. If the presenter is null,
            // assigning it to the pager below throws UninitializedPropertyAccessException.
            onBoardingViewPagerAdapter = OnBoardingViewPagerAdapter(it.onBoardingPagesViewState, supportFragmentManager)
        }
        viewBinding?.let {
            it.viewPagerOnBoarding.apply {
                adapter = onBoardingViewPagerAdapter
                addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        // Uses the presenter stored in the binding by setupViewBinding.
                        it.presenter?.pageSelected(position)
                    }
                })
            }
            // Ties the tab indicator to the pager, so the tabs follow the page selection.
            it.tabViewPagerOnBoarding.setupWithViewPager(it.viewPagerOnBoarding)
        }
    }

    private fun renderViewState(onboardingViewState: OnboardingViewState) {
        viewBinding?.let {
            // Moves the pager when the state changes from outside a swipe, as with the next
            // button.
            it.viewPagerOnBoarding.currentItem = onboardingViewState.positionPageCurrent
            it.viewState = onboardingViewState
        }
    }

    override fun goToHomeScreen() {
        // The new-task and clear-task flags empty the current task, so back from home does not
        // return to onboarding.
        startActivity(intentFor<HomeActivity>().newTask().clearTask())
        finishAfterTransition()
    }
}

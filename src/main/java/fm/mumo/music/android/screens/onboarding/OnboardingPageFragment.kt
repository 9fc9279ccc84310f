/*
 * Shows one onboarding page. newInstance stores the page's view state in the fragment arguments,
 * onCreate reads it back, and onCreateView binds it to the page layout. Because the state travels
 * as a Serializable argument, a recreated fragment rebuilds the same page. The binding is held
 * only between onCreateView and onDestroyView, so no reference to a destroyed view remains.
 */
package fm.mumo.music.android.screens.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import fm.mumo.music.R
import fm.mumo.music.android.screens.onboarding.viewState.OnBoardingPageViewState
import fm.mumo.music.databinding.FragmentOnboardingPageBinding

class OnboardingPageFragment : Fragment() {
    /**
     * Set from the arguments that newInstance fills, so a fragment the system recreates has it too.
     */
    private lateinit var onBoardingPageViewState: OnBoardingPageViewState
    private var viewBinding: FragmentOnboardingPageBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable(VIEW_STATE_KEY) as? OnBoardingPageViewState)?.let { onBoardingPageViewState = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A fragment without page state shows no view instead of crashing.
        if (!keyNewInstanceExists()) return null
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_page, container, false)
        setupViewBinding()
        return viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    private fun keyNewInstanceExists(): Boolean {
        // Stays false when the arguments are missing or hold another type, since onCreate then
        // assigns nothing.
        return this::onBoardingPageViewState.isInitialized
    }

    private fun setupViewBinding() {
        viewBinding?.let {
            // With the fragment as lifecycle owner, LiveData in the layout updates the page views.
            it.lifecycleOwner = this
            it.viewState = onBoardingPageViewState
        }
    }

    companion object {
        fun newInstance(viewState: OnBoardingPageViewState) = OnboardingPageFragment().apply {
            arguments = Bundle().apply { putSerializable(VIEW_STATE_KEY, viewState) }
        }

        /**
         * The single key that newInstance writes and onCreate reads.
         */
        private const val VIEW_STATE_KEY = "view_state"
    }
}

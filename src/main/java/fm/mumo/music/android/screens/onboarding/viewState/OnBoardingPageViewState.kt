/*
 * Describes one onboarding pager page: its background colour and which of two content layouts is
 * visible. Each factory pairs a colour with the matching ContentDefaultPageViewState factory. The
 * start page therefore carries the hidden, all-zero content, while the music, radio and news pages
 * carry their own resources.
 */
package fm.mumo.music.android.screens.onboarding.viewState

import androidx.annotation.ColorRes
import fm.mumo.music.R
import java.io.Serializable

/**
 * The constructor does not tie the two Boolean flags together. In every factory shown, exactly one
 * of them is true.
 */
data class OnBoardingPageViewState(
    @ColorRes
    val backgroundColorRes: Int = 0,
    val showContentAsStartPage: Boolean,
    val showContentAsDefaultPages: Boolean,
    val contentDefaultPageViewState: ContentDefaultPageViewState,
) : Serializable {
    companion object {
        fun asStartPage(): OnBoardingPageViewState {
            return OnBoardingPageViewState(
                backgroundColorRes = R.color.colorPrimary,
                showContentAsStartPage = true,
                showContentAsDefaultPages = false,
                contentDefaultPageViewState = ContentDefaultPageViewState.asHidden()
            )
        }

        /**
         * The music, radio and news pages share the same flag pair: start content off and default
         * content on. They differ only in background colour and content resources.
         */
        fun asMusicPage(): OnBoardingPageViewState {
            return OnBoardingPageViewState(
                backgroundColorRes = R.color.background_first_page_onboarding,
                showContentAsStartPage = false,
                showContentAsDefaultPages = true,
                contentDefaultPageViewState = ContentDefaultPageViewState.asMusicPage()
            )
        }

        fun asRadioPage(): OnBoardingPageViewState {
            return OnBoardingPageViewState(
                backgroundColorRes = R.color.background_second_page_onboarding,
                showContentAsStartPage = false,
                showContentAsDefaultPages = true,
                contentDefaultPageViewState = ContentDefaultPageViewState.asRadioPage()
            )
        }

        fun asNewsPage(): OnBoardingPageViewState {
            return OnBoardingPageViewState(
                backgroundColorRes = R.color.background_third_page_onboarding,
                showContentAsStartPage = false,
                showContentAsDefaultPages = true,
                contentDefaultPageViewState = ContentDefaultPageViewState.asNewsPage()
            )
        }
    }
}

/*
 * Describes the drawable and string resources shown on one onboarding content page. Each companion
 * factory returns a fixed resource set for the music, radio or news page, and asHidden returns an
 * empty set. OnBoardingPageViewState embeds one of these in every page it builds.
 */
package fm.mumo.music.android.screens.onboarding.viewState

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fm.mumo.music.R
import java.io.Serializable

/**
 * Every field is an Int resource ID that defaults to 0, which Android treats as no resource.
 * Serializable needs nothing more here because all fields are primitives.
 */
data class ContentDefaultPageViewState(
    @DrawableRes
    val iconPageRes: Int = 0,
    @StringRes
    val titleRes: Int = 0,
    @StringRes
    val subTitleRes: Int = 0,
    @DrawableRes
    val imageRes: Int = 0,
    @StringRes
    val messageRes: Int = 0,
) : Serializable {
    companion object {
        /**
         * Every ID stays 0, so nothing points at a real resource.
         * OnBoardingPageViewState.asStartPage pairs this value with showContentAsDefaultPages =
         * false.
         */
        fun asHidden(): ContentDefaultPageViewState {
            return ContentDefaultPageViewState()
        }

        /**
         * The music, radio and news factories differ only in the resources they reference. Two
         * calls to the same factory give equal data class instances.
         */
        fun asMusicPage(): ContentDefaultPageViewState {
            return ContentDefaultPageViewState(
                iconPageRes = R.drawable.ic_section_music_radios,
                titleRes = R.string.label_title_onboarding_first_page,
                subTitleRes = R.string.message_sub_title_onboarding_first_page,
                imageRes = R.drawable.img_first_onboarding,
                messageRes = R.string.message_description_onboarding_first_page
            )
        }

        fun asRadioPage(): ContentDefaultPageViewState {
            return ContentDefaultPageViewState(
                iconPageRes = R.drawable.ic_section_local_radio,
                titleRes = R.string.label_title_onboarding_second_page,
                subTitleRes = R.string.message_sub_title_onboarding_second_page,
                imageRes = R.drawable.img_second_onboarding,
                messageRes = R.string.message_description_onboarding_second_page
            )
        }

        fun asNewsPage(): ContentDefaultPageViewState {
            return ContentDefaultPageViewState(
                iconPageRes = R.drawable.ic_section_news_drops,
                titleRes = R.string.label_title_onboarding_third_page,
                subTitleRes = R.string.message_sub_title_onboarding_third_page,
                imageRes = R.drawable.img_third_onboarding,
                messageRes = R.string.message_description_onboarding_third_page
            )
        }
    }
}

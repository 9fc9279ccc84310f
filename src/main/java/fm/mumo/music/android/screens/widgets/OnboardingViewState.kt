/*
 * Immutable view state for an onboarding widget. It holds a visibility flag and nullable resource
 * ids for the title, subtitle, message and confirm-button text.
 */
package fm.mumo.music.android.screens.widgets

data class OnboardingViewState(val isVisible: Boolean = false,
                               val textTitleResource: Int? = null,
                               val textSubTitleResource: Int? = null,
                               val textMessageResource: Int? = null,
                               val textConfirmButtonResource: Int? = null) {
    companion object {
        fun show(titleResource: Int, subTitleResource: Int, messageResource: Int, textConfirmButtonResource: Int) =
                OnboardingViewState(true,
                        textTitleResource = titleResource,
                    textSubTitleResource = subTitleResource,
                                    textMessageResource = messageResource,
                                    textConfirmButtonResource = textConfirmButtonResource)

        /**
         * Leaves every resource id null, so a hidden state carries no text.
         */
        fun asHidden() = OnboardingViewState(isVisible = false)
    }
}

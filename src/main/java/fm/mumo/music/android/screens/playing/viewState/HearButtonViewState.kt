/*
 * Immutable state of the heart button: icon, selection and alpha, with factories for hidden,
 * default and selected states and copy-based alpha changes.
 */
package fm.mumo.music.android.screens.playing.viewState

import fm.mumo.music.R
import fm.mumo.music.utils.extensions.toBigDecimal

data class HearButtonViewState(
        val isVisible: Boolean = true,
        val iconButton: Int,
        val isSelected: Boolean,
        val alphaValue: Double = ALPHA_DEFAULT_VALUE
) {

    companion object {
        const val ALPHA_MIN_VALUE = 0.0
        const val ALPHA_DEFAULT_VALUE = 1.0
        const val ALPHA_DECREASE_VALUE = 0.2

        fun hidden() = HearButtonViewState(isVisible = false, iconButton = R.drawable.ic_heart, isSelected = false)

        fun asDefault() = HearButtonViewState(iconButton = R.drawable.ic_heart, isSelected = false)

        fun asSelected() = HearButtonViewState(iconButton = R.drawable.ic_heart_primary, isSelected = true)

        /**
         * Maps an enabled flag to the selected state, which uses the primary heart icon, or else
         * to the default state.
         */
        fun stateFromValue(isEnabled: Boolean) = if (isEnabled) asSelected() else asDefault()
    }

    fun setFullAlphaButton() = copy(
            alphaValue = ALPHA_DEFAULT_VALUE
    )

    fun decreaseAlphaButton(): HearButtonViewState = copy(
            alphaValue = when {
                // Alpha at or below zero is pinned to zero; otherwise 0.2 is subtracted through
                // toBigDecimal, and the absolute value of the result is kept.
                alphaValue <= ALPHA_MIN_VALUE -> ALPHA_MIN_VALUE
                else -> (alphaValue.toBigDecimal().minus(ALPHA_DECREASE_VALUE.toBigDecimal())).abs().toDouble()
            }
    )
}

/*
 * Holds the seek bar's position, duration and time labels. Each change goes through a copy, so
 * every state stays immutable.
 */
package fm.mumo.music.android.screens.playing.viewState

data class SeekBarViewState(
    val isVisible: Boolean = true,
    val duration: Int = 0,
    val currentProgress: Int = 0,
    val currentTimeLabel: String? = "00:00",
    val remainingTimeLabel: String? = "00:00"
) {

    /**
     * The caller passes labels already formatted. isVisible is kept, so calling this on a hidden
     * state leaves the bar hidden.
     */
    fun updateProgress(
        durationPlayer: Int,
        currentProgress: Int,
        currentTimeLabel: String,
        remainingTimeLabel: String
    ): SeekBarViewState {
        return copy(
            duration = durationPlayer,
            currentProgress = currentProgress,
            currentTimeLabel = currentTimeLabel,
            remainingTimeLabel = remainingTimeLabel
        )
    }

    companion object {
        fun asHidden() = SeekBarViewState(isVisible = false)
    }
}

package fm.mumo.music.infra.qualitativeAssessment

import com.survicate.surveys.Survicate

import fm.mumo.music.utils.extensions.removeAccents
import fm.mumo.music.utils.extensions.removeSpecialChars
import fm.mumo.music.utils.extensions.replaceSpaceToUnderscore

import java.util.Locale

import javax.inject.Inject

/**
 * Holds the last drop title across calls; clearCache resets it.
 */
class QualitativeAssessmentEventsImpl @Inject constructor() :
    QualitativeAssessmentEvents {

    /**
     * Null means no drop is being tracked.
     */
    private var lastTitleDropPlayed: String? = null

    override fun clearCache() {
        lastTitleDropPlayed = null
    }

    override fun stopNewsDrop(nameDrop: String) {
        try {
            // The event name is the stop_drop_ prefix followed by the normalised drop name.
            val eventName = EVENT_PREFIX_STOP_DROP + buildSuffixEventNameDrop(nameDrop)
            Survicate.invokeEvent(eventName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * remove accents and special chars, replace space for underscore and lowercase
     * */
    private fun buildSuffixEventNameDrop(nameDrop: String): String {
        // Trim runs before the space replacement, so leading and trailing spaces never turn into
        // underscores.
        return nameDrop
            .trim()
            .removeAccents()
            .removeSpecialChars()
            .replaceSpaceToUnderscore()
            .lowercase(Locale.getDefault())
    }

    // Fires the stop event for the tracked drop once a different title is playing
    override fun checkLastDropPlayed(currentTitlePlayer: String?, playerIsDrop: Boolean) {
        // Once a title is tracked, any different title, including null, fires the stop event and
        // becomes the tracked value only when it is a drop.
        lastTitleDropPlayed?.let { previousTitle ->
            if (previousTitle != currentTitlePlayer) {
                stopNewsDrop(previousTitle)
                lastTitleDropPlayed = if (playerIsDrop) currentTitlePlayer else null
            }
        } ?: run {
            // With nothing tracked, only a drop starts tracking.
            if (playerIsDrop) {
                lastTitleDropPlayed = currentTitlePlayer
            }
        }
    }

    companion object {
        private const val EVENT_PREFIX_STOP_DROP = "stop_drop_"
    }
}

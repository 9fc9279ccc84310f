/*
 * Contract for tracking the last drop played, reporting when it stops, and resetting that
 * tracking.
 */
package fm.mumo.music.infra.qualitativeAssessment

interface QualitativeAssessmentEvents {

    fun checkLastDropPlayed(currentTitlePlayer: String?, playerIsDrop: Boolean)
    fun stopNewsDrop(nameDrop: String)
    fun clearCache()
}

/*
 * Drop analytics for quit time, title played and seek percentage, with both quit flags defaulting
 * to false.
 */
package fm.mumo.music.domain.workers

interface DropsEventTracking {

    fun quitDrop(quitDropTime: Int, isChangeContent : Boolean = false, isKillApp: Boolean = false)

    fun playDrop(titleDrop : String)

    fun changeProgressDrop(seekPercentage: Double)
}

package fm.mumo.music.infra.analytics

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import fm.mumo.music.domain.workers.DropsEventTracking

import javax.inject.Inject

/**
 * Sends drop playback events to Firebase only.
 */
class DropsEventTrackingImpl @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics
) : DropsEventTracking {

    /**
     * Analytics failures are printed and swallowed, so tracking never breaks the caller.
     */
    private fun sendEvent(nameEvent: String, paramsEvent: Bundle? = null) {
        try {
            firebaseAnalytics.logEvent(nameEvent, paramsEvent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * @param titleDrop Drop Title for audio play
     */
    override fun playDrop(titleDrop: String) {
        sendEvent(
            EVENT_PLAY_NEWS_DROP,
            Bundle().apply {
                putString(PARAM_TITLE_DROP, titleDrop)
            }
        )
    }

    /**
     * @param seekPercentage Seek bar percentage when user change progress in drop
     */
    override fun changeProgressDrop(seekPercentage: Double) {
        val bundle = Bundle()
        bundle.putDouble(PARAM_SEEK_PERCENTAGE, seekPercentage)
        sendEvent(EVENT_SEEK_NEWS_DROP, bundle)
    }

    /**
     * @param quitDropTime Seek drop when user quit drop
     * @param isChangeContent Answer that indicate the when user move out from drop and show the view before to this
     * @param isKillApp Answer that indicate when user kill the app
     */
    override fun quitDrop(quitDropTime: Int, isChangeContent: Boolean, isKillApp: Boolean) {
        // Kill-app wins when both flags are set. With neither flag set, the type is sent as an
        // empty string.
        val quitDropType = when {
            isKillApp -> {
                VALUE_QUIT_DROP_TYPE_KILL_APP
            }
            isChangeContent -> {
                VALUE_QUIT_DROP_TYPE_CHANGE_CONTENT
            }
            else -> {
                ""
            }
        }

        val bundle = Bundle()
        // Sent as an Int in whatever unit the caller passes.
        bundle.putInt(PARAM_QUIT_DROP_TIME, quitDropTime)
        bundle.putString(PARAM_QUIT_DROP_TYPE, quitDropType)
        sendEvent(EVENT_QUIT_DROP, bundle)
    }
}

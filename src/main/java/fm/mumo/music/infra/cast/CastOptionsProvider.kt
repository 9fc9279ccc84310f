/*
 * Configures Google Cast: media goes to the default media receiver application, and both the media
 * notification and the expanded controller open HomeActivity.
 */
package fm.mumo.music.infra.cast

import android.content.Context
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions
import fm.mumo.music.android.screens.home.HomeActivity

class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        // Tapping the Cast media notification brings up this activity.
        val buttonActivity = HomeActivity::class.java.name
        val notificationOptions = NotificationOptions.Builder()
                .setTargetActivityClassName(buttonActivity)
                .build();
        val mediaOptions = CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions)
                .setExpandedControllerActivityClassName(HomeActivity::class.java!!.getName())
                .build()

        return CastOptions.Builder()
                .setReceiverApplicationId(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)
                .setCastMediaOptions(mediaOptions)
                .build()
    }

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        // Returning null registers no session providers beyond the Cast one.
        return null
    }
}

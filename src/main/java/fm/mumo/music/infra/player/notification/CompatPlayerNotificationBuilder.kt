/*
 * Builds the player's media-style notification from a player model and a playback state, reusing
 * one NotificationCompat.Builder across calls. createNotification first makes sure the channel
 * exists and clears the previous actions. It then fills in the title and text and adds the control
 * buttons. After that it sets the media style, whose compact view depends on how many buttons were
 * added, so addControlsAction must run before setupMediaStyle. When the session metadata has no
 * icon, artwork is loaded in the background and written into the session metadata rather than into
 * the returned notification, so only a later call can show it as the large icon.
 */
package fm.mumo.music.infra.player.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY
import android.support.v4.media.session.PlaybackStateCompat.ACTION_SKIP_TO_NEXT
import android.support.v4.media.session.PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
import android.support.v4.media.session.PlaybackStateCompat.ACTION_STOP
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver
import fm.mumo.music.R
import fm.mumo.music.entities.PlayerState
import fm.mumo.music.infra.persistence.AppPlayerCache
import fm.mumo.music.infra.player.PlayerModel
import fm.mumo.music.infra.player.session.CompatSessionFacade
import fm.mumo.music.injection.CancelIntent
import fm.mumo.music.utils.BitmapLoader
import fm.mumo.music.utils.ThemeColors
import javax.inject.Inject

class CompatPlayerNotificationBuilder @Inject constructor(
        val context: Context,
        val mediaSession: CompatSessionFacade,
        @CancelIntent val cancelIntent: PendingIntent
) {
    /**
     * Shared by every call, so anything one call sets, such as the large icon, stays until a later
     * call overwrites it; only the actions are reset explicitly.
     */
    private val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)

    fun createNotification(playerModel: PlayerModel,
                           state: PlayerState
    ): Notification {
        // Runs on every call; on API 26 and later, creating a channel with an existing ID does not
        // add a second channel.
        setupNotificationChannel(context)
        notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID)
        // Without this, buttons from earlier calls would pile up, and setupMediaStyle counts
        // mActions to pick the compact view.
        notificationBuilder.mActions.clear()

        val mediaControllerCompat = mediaSession.controller
        val mediaMetadata = mediaControllerCompat.metadata
        val description = mediaMetadata?.description

        // For example, PLAYING with a current track gives the model name as title and the track as
        // text; any other state, or a null track, gives the app name as title and the model name
        // as text.
        if (state == PlayerState.PLAYING && playerModel.currentPlayingMusic != null) {
            notificationBuilder.setContentTitle(playerModel.name)
                    .setContentText(playerModel.currentPlayingMusic!!)
        } else {
            notificationBuilder.setContentTitle(context.getString(R.string.app_name))
                    .setContentText(playerModel.name)
        }

        addControlsAction(state)
        setupMediaStyle()

        notificationBuilder
                .setContentIntent(mediaControllerCompat.sessionActivity)
                .setSmallIcon(R.drawable.mumo_favicon_branco)
                .setDeleteIntent(cancelIntent)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setColorized(false)
                .setColor(color)
                .setAutoCancel(false)
                .setOngoing(state == PlayerState.PLAYING || state == PlayerState.PREPARING)

        // This description is a snapshot taken before the load starts; setArt compares against it
        // to tell whether the track changed in the meantime.
        if (description?.iconBitmap != null) {
            notificationBuilder.setLargeIcon(description.iconBitmap)
        } else playerModel.artWork?.let {
            // The load result never reaches the notification built below, because build returns
            // before the callback runs.
            BitmapLoader(context)
                    .load(it, object : BitmapLoader.Callback {

                        // Glide calls back on its own thread. The metadata is read and replaced on
                        // the main thread, where the player's updates set it, so none is lost.
                        override fun onLoad(bitmap: Bitmap) {
                            Handler(Looper.getMainLooper()).post { setArt(bitmap) }
                        }

                        private fun setArt(bitmap: Bitmap) {
                            // The artwork belongs to the track whose metadata was current when the
                            // load started; a different track keeps its own metadata untouched.
                            val currentMetadata = mediaControllerCompat.metadata ?: return
                            val currentDescription = currentMetadata.description
                            // Both mediaId and title must match the snapshot. If the metadata was
                            // null when the load began, any current metadata with a non-null
                            // mediaId or title counts as a different track.
                            if (currentDescription?.mediaId != description?.mediaId ||
                                    currentDescription?.title?.toString() != description?.title?.toString()) return

                            // Stores a separate immutable copy, so the session metadata does not
                            // hold the same bitmap object the loader passed in.
                            val mediaBitmap = bitmap.copy(bitmap.config, false)

                            // Builder(currentMetadata) keeps every existing key and replaces only
                            // the two artwork keys. The display icon is what the description's
                            // iconBitmap reads, so the next createNotification takes the branch
                            // that sets the large icon directly.
                            val newMediaMetadataToPass = MediaMetadataCompat.Builder(currentMetadata)
                                    .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, mediaBitmap)
                                    .putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, mediaBitmap)
                                    .build()
                            mediaSession.setMetadata(newMediaMetadataToPass)
                        }


                        // A failed load is ignored, and the notification keeps whatever large icon
                        // the shared builder already held.
                        override fun onError() {
                        }
                    })
        }
        notificationBuilder.build().let {
            return it
        }
    }

    /**
     * The call order fixes the action indices used by setupMediaStyle: previous, then play/stop,
     * then next. For example, with only the forward control enabled, play/stop is index 0 and next
     * is index 1.
     */
    private fun addControlsAction(playerState: PlayerState) {

        if (AppPlayerCache.shouldShowBackwardSkipControl)
            addSkipPreviousAction()

        defineCurrentAction(playerState)

        if (AppPlayerCache.shouldShowForwardSkipControl)
            addSkipNextAction()
    }

    private fun addSkipPreviousAction() {
        notificationBuilder.addAction(R.drawable.exo_icon_previous,
                context.getString(R.string.back),
                MediaButtonReceiver.buildMediaButtonPendingIntent(context, ACTION_SKIP_TO_PREVIOUS))
    }

    private fun defineCurrentAction(playerState: PlayerState) {
        val stop = NotificationCompat.Action(R.drawable.ic_stop_white_24dp,
                context.getString(R.string.stop),
                MediaButtonReceiver.buildMediaButtonPendingIntent(context, ACTION_STOP))

        val play = NotificationCompat.Action(R.drawable.ic_play_arrow_white_24dp,
                context.getString(R.string.play),
                MediaButtonReceiver.buildMediaButtonPendingIntent(context, ACTION_PLAY))

        // PAUSED and STOPPED get play; every other state, PLAYING and PREPARING included, gets
        // stop, so there is no pause button.
        notificationBuilder.addAction(when (playerState) {
            PlayerState.PAUSED,
            PlayerState.STOPPED -> play
            else -> stop
        })
    }

    private fun addSkipNextAction() {
        notificationBuilder.addAction(R.drawable.exo_icon_next, context.getString(R.string.skip_next),
                MediaButtonReceiver.buildMediaButtonPendingIntent(context, ACTION_SKIP_TO_NEXT))
    }

    private fun setupMediaStyle() {
        val size = notificationBuilder.mActions.size
        val style = MediaStyle()
                .setMediaSession(mediaSession.sessionToken)
                .setShowCancelButton(true)
                .setCancelButtonIntent(cancelIntent)

        // The size is 1 to 3 here, because defineCurrentAction always adds one action; the else
        // branch covers the single play/stop case.
        when (size) {
            3 -> style.setShowActionsInCompactView(0, 1, 2)
            2 -> style.setShowActionsInCompactView(0, 1)
            else -> style.setShowActionsInCompactView(0)
        }
        notificationBuilder.setStyle(style)
    }

    private fun setupNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT < 26) {
            // Notification channels exist only from API 26 on
            return
        }
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // IMPORTANCE_LOW keeps the channel from making sound.
        val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW)
        channel.description = NOTIFICATION_CHANNEL_DESCRIPTION
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Computed on each read, so a theme colour change shows up in the next notification. For
     * example, "FF0000" becomes "#FF0000"; a value that already starts with '#' would make
     * parseColor throw.
     */
    private val color: Int
        get() {
            val color = ThemeColors.getColorHex()
            return if (color != null) Color.parseColor("#" + color) else ContextCompat.getColor(context, R.color.colorPrimaryDark)
        }

    companion object {
        /**
         * Changing this ID creates a new channel, and on API 26 and later the old channel stays
         * registered with its user settings.
         */
        private const val NOTIFICATION_CHANNEL_ID = "mumo-notification-channel"
        private const val NOTIFICATION_CHANNEL_NAME = "Player"
        private const val NOTIFICATION_CHANNEL_DESCRIPTION = "Controlador de mídia do app, " +
                "responsável por controlar a música que está sendo tocada em background."
    }

}

/*
 * Plays stations on a Google Cast receiver by driving the current session's RemoteMediaClient from
 * the BasePlayer actions. playAction registers a callback bound to the subscriber's emitter,
 * replacing any earlier one, and loads a live audio stream built from currentStation; the callback
 * then maps receiver status updates to PlayerState values. Stop and pause send their command and
 * emit the matching state immediately. Without a Cast context or session, play, stop and pause
 * emit nothing, while seek still emits SEEK_TO.
 */
package fm.mumo.music.infra.player

import android.content.Context
import android.net.Uri
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.images.WebImage
import fm.mumo.music.entities.PlayerState
import fm.mumo.music.entities.Station
import fm.mumo.music.utils.extensions.convertSecondsToMillis
import io.reactivex.ObservableEmitter
import javax.inject.Inject

class CastStationPlayer @Inject constructor(val context: Context) : BasePlayer() {

    /**
     * Only one callback stays registered, so states flow only to the newest play subscriber.
     */
    private var currentCallBack: RemoteMediaCallBack? = null

    /**
     * Stays null when getSharedInstance throws, and every session lookup then yields null.
     */
    private var castManager: CastContext? = null

    init {
        try {
            castManager = CastContext.getSharedInstance(context)
        } catch (exception: Exception) {
            // Cast is unavailable here; castManager stays null.
        }
    }

    /**
     * Looked up on each call, so it follows sessions that start or end after construction.
     */
    private fun castSession(): CastSession? {
        return castManager?.sessionManager?.currentCastSession
    }

    private fun remoteMediaClient(): RemoteMediaClient? {
        return castSession()?.remoteMediaClient
    }

    /**
     * False when there is no Cast context, no session, or the session is not connected.
     */
    fun isConnected(): Boolean {
        return castSession()?.isConnected == true
    }

    override fun playAction(emitter: ObservableEmitter<PlayerState>) {
        // Without a client the observer receives no state at all.
        val client = remoteMediaClient() ?: return
        // Emitted before the load so observers see PREPARING until the callback reports PLAYING.
        emitter.onNext(PlayerState.PREPARING)
        currentCallBack?.let { client.unregisterCallback(it) }
        val callBack = RemoteMediaCallBack(emitter)
        client.registerCallback(callBack)
        currentCallBack = callBack
        // With no current station the callback is still registered but nothing is loaded.
        currentStation?.let {
            val mediaLoadRequestData = MediaLoadRequestData.Builder()
                    .setMediaInfo(buildMediaInfo(it))
                    .setAutoplay(true)
                    .build()
            client.load(mediaLoadRequestData)
        }
    }

    override fun stopAction(emitter: ObservableEmitter<PlayerState>) {
        castSession()?.remoteMediaClient?.let {
            it.stop()
            emitter.onNext(PlayerState.STOPPED)
        }
    }

    override fun pauseAction(emitter: ObservableEmitter<PlayerState>) {
        castSession()?.remoteMediaClient?.let {
            it.pause()
            emitter.onNext(PlayerState.PAUSED)
        }
    }

    override fun seekToAction(newProgress: Int, emitter: ObservableEmitter<PlayerState>) {
        castSession()?.remoteMediaClient?.seek(newProgress.convertSecondsToMillis())
        // Emitted whether or not a session existed to receive the seek.
        emitter.onNext(PlayerState.SEEK_TO)
    }

    /**
     * Disposal leaves remote playback and the registered callback untouched; the callback changes
     * only on the next playAction.
     */
    override fun releaseAction() {}

    /**
     * Missing name or description becomes an empty string; the stream is marked live with
     * audio/mpeg content.
     */
    private fun buildMediaInfo(currentStation: Station): MediaInfo {
        val mediaMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK).apply {
            putString(MediaMetadata.KEY_TITLE, currentStation.name ?: "")
            putString(MediaMetadata.KEY_ARTIST, currentStation.description ?: "")
            addImage(WebImage(Uri.parse(currentStation.artWork)))
        }
        return MediaInfo.Builder(prepareStationLink(currentStation.link))
                .setStreamType(MediaInfo.STREAM_TYPE_LIVE)
                .setContentType("audio/mpeg")
                .setMetadata(mediaMetadata)
                .setStreamDuration(-1)
                .build()
    }

    private fun prepareStationLink(link: String?): String? {
        return if (link?.contains("icecast") == true) {
            link
        } else {
            "$link/;"
        }
    }

    /**
     * Keeps the emitter of the subscription that created it; only status updates produce states.
     */
    inner class RemoteMediaCallBack(private val emitter: ObservableEmitter<PlayerState>) : RemoteMediaClient.Callback() {

        override fun onPreloadStatusUpdated() {}

        override fun onMetadataUpdated() {}

        override fun onQueueStatusUpdated() {}

        override fun onAdBreakStatusUpdated() {}

        override fun onSendingRemoteMediaRequest() {}

        /**
         * Reads the state from the session's current client; paused and other states emit nothing,
         * and idle maps to ERROR only with an error reason, sent through onNext so the stream
         * stays open.
         */
        override fun onStatusUpdated() {
            val playerState = remoteMediaClient()?.playerState
            when {
                playerState == MediaStatus.PLAYER_STATE_PLAYING -> emitter.onNext(PlayerState.PLAYING)
                playerState == MediaStatus.PLAYER_STATE_BUFFERING -> emitter.onNext(PlayerState.PREPARING)
                playerState == MediaStatus.PLAYER_STATE_IDLE &&
                        remoteMediaClient()?.idleReason == MediaStatus.IDLE_REASON_ERROR -> emitter.onNext(PlayerState.ERROR)
            }
        }
    }

}

/*
 * Plays a station stream through ExoPlayer and reports its lifecycle as PlayerState values on an
 * Rx emitter. playAction stores the emitter, then either resumes a paused player on the same link
 * or releases the old player and builds a new one with a custom buffer policy. ExoPlayer callbacks
 * map playback states to PlayerState, push ICY stream titles to MusicNameFetcher, and on error
 * schedule a delayed retry whose counter lives in AppPlayerCache. playerState, the emitter and
 * exoPlayer are shared across these paths, and nothing is emitted from callbacks until playAction
 * has set the emitter.
 */
package fm.mumo.music.infra.player

import android.content.Context
import android.os.Handler
import android.os.HandlerThread

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.google.android.exoplayer2.util.Util

import fm.mumo.music.R
import fm.mumo.music.domain.usecases.MediaDurationFetcher
import fm.mumo.music.domain.usecases.MediaPositionCurrentFetcher
import fm.mumo.music.domain.usecases.MusicNameFetcher
import fm.mumo.music.entities.PlayerState
import fm.mumo.music.infra.persistence.AppPlayerCache
import fm.mumo.music.utils.extensions.convertSecondsToMillis
import fm.mumo.music.utils.extensions.prepare

import io.reactivex.ObservableEmitter

import javax.inject.Inject

class ExoStationPlayer @Inject constructor(private val context: Context) : BasePlayer(), Player.Listener {
    companion object {
        /**
         * Retries run while AppPlayerCache.retryCount is at most this; starting from the reset
         * value of 1, that allows three retries, after 5000, 10000 and 15000 ms.
         */
        private const val RETRY_COUNT_MAX = 3
        private const val RETRY_DELAY_BASE = 5000L

        private const val MAX_BUFFER_MS = 50000
        private const val BUFFER_FOR_PLAYBACK_MS = 1500
    }

    /**
     * Set by playAction and read by the listener callbacks; before that, their safe calls drop
     * every emission.
     */
    var emitter: ObservableEmitter<PlayerState>? = null

    private var playerState: PlayerState = PlayerState.NONE
    /**
     * Link of the last prepared stream; a paused player is resumed in place only when the
     * requested link matches it.
     */
    private var lastUrlMedia = ""

    /**
     * Walks every metadata entry and forwards the title of each ICY entry, the in-stream track
     * info sent by radio streams.
     */
    private val metadataListener: (Metadata) -> Unit = { metadata ->
        for (i in 0 until metadata.length()) {
            val entry = metadata[i]

            if (entry is IcyInfo) {
                MusicNameFetcher.updateMusicName(entry.title)
            }
        }
    }

    /**
     * Grows by RETRY_DELAY_BASE after each retry and goes back to it in releaseRetry.
     */
    private var retryDelayTimeMs = RETRY_DELAY_BASE

    private lateinit var exoPlayer: SimpleExoPlayer

    init {
        // A default player exists from construction so the first playAction has one to release.
        exoPlayer = SimpleExoPlayer.Builder(context).build().also {
            it.addListener(this)
            it.addMetadataOutput { metadataListener.invoke(it) }
        }
    }

    // Retries on a background thread after a growing delay while the player is still in error.
    private fun retryConnectPlayer() {
        if (AppPlayerCache.retryCount > RETRY_COUNT_MAX) return
        this.emitter?.onNext(PlayerState.RETRYING)
        try {
            val handlerThread = HandlerThread("retry_exoplayer_thread")
            handlerThread.start()
            val appLooper = exoPlayer.applicationLooper
            // The delay is read here, before the retry raises it, so the first wait is 5000 ms and
            // each later one is 5000 ms longer.
            Handler(handlerThread.looper).postDelayed({
                // The player and the retry state are touched only on the application looper,
                // never on this background thread.
                Handler(appLooper).post {
                    if (playerState == PlayerState.ERROR) {
                        AppPlayerCache.retryCount++
                        retryDelayTimeMs += RETRY_DELAY_BASE

                        exoPlayer.retry()
                    }
                }
                // The thread serves only this one delayed post, so it quits once the work is
                // handed to the application looper.
                handlerThread.quitSafely()
            }, retryDelayTimeMs)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Restores the full retry budget; called on each play request and whenever the player reaches
     * STATE_READY.
     */
    private fun releaseRetry() {
        AppPlayerCache.retryCount = 1
        retryDelayTimeMs = RETRY_DELAY_BASE
    }

    override fun playAction(emitter: ObservableEmitter<PlayerState>) {
        this.emitter = emitter
        releaseRetry()

        val currentStation = currentStation
        val currentLink = currentStation?.link ?: ""
        val userAgent =
            Util.getUserAgent(context, context.getString(R.string.app_name))
        val requestHeaders = "$userAgent AppleWebkit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30"

        // Resuming keeps the buffered stream; every other case, including a changed station,
        // rebuilds the player.
        if (playerState == PlayerState.PAUSED && currentLink == lastUrlMedia) {
            exoPlayer.playWhenReady = true
        } else {
            lastUrlMedia = currentLink
            releaseAction()

            emitter.onNext(PlayerState.PREPARING)

            // Holds up to 50 s of audio and starts or resumes playback once 1.5 s is buffered,
            // with time limits taking priority over byte size.
            val loadControl = DefaultLoadControl.Builder()
                .setBufferDurationsMs(
                    MAX_BUFFER_MS,
                    MAX_BUFFER_MS,
                    BUFFER_FOR_PLAYBACK_MS,
                    BUFFER_FOR_PLAYBACK_MS
                )
                .setPrioritizeTimeOverSizeThresholds(true)
                .build()

            // The released player cannot be reused, so a new one is built and the listener and
            // metadata output are attached again.
            exoPlayer = SimpleExoPlayer.Builder(context).setLoadControl(loadControl).build().also {
                it.addListener(this)
                it.addMetadataOutput { metadataListener.invoke(it) }
            }


            exoPlayer.prepare(currentLink, requestHeaders)
        }
    }

    override fun stopAction(emitter: ObservableEmitter<PlayerState>) {
        playerState = PlayerState.STOPPED
        exoPlayer.stop()
        emitter.onNext(PlayerState.STOPPED)
    }

    override fun pauseAction(emitter: ObservableEmitter<PlayerState>) {
        playerState = PlayerState.PAUSED
        exoPlayer.pause()
        emitter.onNext(PlayerState.PAUSED)
    }

    override fun seekToAction(newProgress: Int, emitter: ObservableEmitter<PlayerState>) {
        // ExoPlayer seeks in milliseconds, so the progress value is converted from seconds first.
        exoPlayer.seekTo(newProgress.convertSecondsToMillis())
        exoPlayer.playWhenReady = true
        emitter.onNext(PlayerState.SEEK_TO)
    }

    override fun releaseAction() {
        exoPlayer.release()
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        // Set before scheduling so the delayed retry's state check passes unless the state changes
        // during the wait.
        playerState = PlayerState.ERROR
        this.emitter?.onNext(PlayerState.ERROR)
        retryConnectPlayer()
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            // Duration and position are published only when playback starts, not continuously.
            MediaDurationFetcher.updateDuration(exoPlayer.duration)
            MediaPositionCurrentFetcher.updatePosition(exoPlayer.currentPosition)
            playerState = PlayerState.PLAYING
            this.emitter?.onNext(PlayerState.PLAYING)
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                // Reaching the ready state counts as a successful connection, so the retry counter
                // resets.
                releaseRetry()
                if (playWhenReady) {
                    playerState = PlayerState.PLAYING
                    this.emitter?.onNext(PlayerState.PLAYING)
                }
            }
            // Idle is not reported; stopAction and onPlayerError already emit their own states.
            Player.STATE_IDLE -> {}
            Player.STATE_BUFFERING -> {
                playerState = PlayerState.PREPARING
                this.emitter?.onNext(PlayerState.PREPARING)
            }
            Player.STATE_ENDED -> {
                playerState = PlayerState.STOPPED
                this.emitter?.onNext(PlayerState.STOPPED)
            }
        }
    }

}

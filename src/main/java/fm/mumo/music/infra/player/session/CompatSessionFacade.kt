/*
 * Connects an Android MediaSessionCompat to the app's MediaSessionFacade in both directions.
 * Incoming commands come from RxMediaSessionCallback's per-command streams. Each is mapped to an
 * ActionToDo, and playerStateObservable merges them into one stream. Outgoing, updateStation and
 * updatePlayerState push metadata and playback state built from two long-lived builders. All
 * commands except play are dropped while the session is inactive. A play-from-search query carries
 * a station as JSON, which is parsed and given the cached type before it becomes a PLAY action.
 */
package fm.mumo.music.infra.player.session

import android.app.PendingIntent
import android.content.Intent
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent

import androidx.media.session.MediaButtonReceiver

import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.google.gson.JsonParseException

import fm.mumo.music.domain.workers.MediaSessionFacade
import fm.mumo.music.entities.ActionToDo
import fm.mumo.music.entities.ActionToDo.PAUSE
import fm.mumo.music.entities.ActionToDo.PLAY
import fm.mumo.music.entities.ActionToDo.SEEK_TO
import fm.mumo.music.entities.ActionToDo.SKIP_TO_NEXT
import fm.mumo.music.entities.ActionToDo.SKIP_TO_PREVIOUS
import fm.mumo.music.entities.ActionToDo.STOP
import fm.mumo.music.entities.PlayerState
import fm.mumo.music.entities.Station
import fm.mumo.music.infra.persistence.AppCache
import fm.mumo.music.infra.player.controller.CompatControllerFacade
import fm.mumo.music.injection.CreateContentIntent
import fm.mumo.music.utils.extensions.fromStation

import io.reactivex.Observable

import javax.inject.Inject

class CompatSessionFacade @Inject constructor(private val mediaSession: MediaSessionCompat,
                                               @CreateContentIntent contentIntent: PendingIntent):
        MediaSessionFacade {

    /**
     * Supplies one observable per session command (play, pause, stop, seek, both skips,
     * play-from-search), and the private observable methods below map each of them to an
     * ActionToDo.
     */
    val rxSession = RxMediaSessionCallback(mediaSession)

    /**
     * Reused for every playback-state update. It starts with the actions allowed in
     * PlayerState.NONE (play, play/pause and both skips), and updatePlayerState replaces them on
     * each call.
     */
    val stateBuilder: PlaybackStateCompat.Builder = PlaybackStateCompat.Builder()
            .setActions(actionsForState(PlayerState.NONE))

    /**
     * Shared by every updateStation call, so each station's metadata is built on the same builder
     * instance.
     */
    val metadataBuilder = MediaMetadataCompat.Builder()

    init {
        // Done once at construction so media buttons and transport controls are routed to this
        // session. The content intent becomes the activity a system UI can open from the session.
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
                or MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS)
        mediaSession.setSessionActivity(contentIntent)
    }



    /**
     * Created on first access around the session's own controller, so every caller shares one
     * instance.
     */
    override val controller by lazy {
        CompatControllerFacade(mediaSession.controller)
    }

    val sessionToken: MediaSessionCompat.Token
        get() = mediaSession.sessionToken

    override fun isActive(): Boolean = mediaSession.isActive

    override fun setActive(isActive: Boolean) {
        mediaSession.isActive = isActive
    }

    fun setMetadata(metadata: MediaMetadataCompat) {
        mediaSession.setMetadata(metadata)
    }

    /**
     * Hands a media-button intent to the session and returns the extracted KeyEvent, or null when
     * the intent is null or holds no media-button event.
     */
    fun handleIntent(intent: Intent?): KeyEvent? {
        return MediaButtonReceiver.handleIntent(mediaSession, intent)
    }

    /**
     * The single stream the player subscribes to, in which each command arrives as its mapped
     * ActionToDo in the order the sources emit.
     */
    override fun playerStateObservable() = Observable.merge(playPauseActionsObservable(),
            stopObservable(),
            seekToObservable(),
            skipActionsObservable())

    private fun playPauseActionsObservable(): Observable<ActionToDo> {
        return Observable.merge(playObservable(), pauseObservable())
    }

    /**
     * Unlike the other commands, play requests are not filtered on isActive, so they reach the
     * player even while the session is inactive.
     */
    private fun playObservable(): Observable<ActionToDo> {
        return Observable.merge(rxSession.playObservable.map { PLAY },
                playFromSearchObservable())
    }

    /**
     * isActive is read when each event arrives, so a pause that comes after setActive(false) is
     * dropped.
     */
    private fun pauseObservable() = rxSession.pauseObservable.map { PAUSE }
            .filter { mediaSession.isActive }

    private fun stopObservable() = rxSession.stopObservable.map { STOP }
            .filter { mediaSession.isActive }

    /**
     * The seek value from the session is stored on SEEK_TO as newProgress before SEEK_TO is
     * emitted.
     */
    private fun seekToObservable() = rxSession.seekToObservable.map {
                SEEK_TO.apply { newProgress = it }
            }.filter { mediaSession.isActive }

    private fun skipActionsObservable(): Observable<ActionToDo> {
        return Observable.merge(skipToNextObservable(), skipToPreviousObservable())
    }

    private fun skipToNextObservable() = rxSession.skipToNextObservable.map { SKIP_TO_NEXT }
            .filter { mediaSession.isActive }

    private fun skipToPreviousObservable() = rxSession.skipToPreviousObservable.map { SKIP_TO_PREVIOUS }
            .filter { mediaSession.isActive }

    private fun playFromSearchObservable(): Observable<ActionToDo> {
        return rxSession.playFromSearchObservable.flatMap {
            // The search query carries the station serialized as JSON
            val station = parseStation(it.query)
            // A null, blank or unparsable query gives an empty stream, so the search request
            // produces no action at all.
            if (station == null) {
                Observable.empty<ActionToDo>()
            } else {
                // Whatever type the JSON held, it is replaced with the cached playing station
                // type.
                station.type = AppCache.playingPlayerStationType

                // PLAY is emitted carrying the parsed station, so the player receives the station
                // to start.
                Observable.just<ActionToDo>(PLAY.apply { this.station = station })
            }
        }
    }

    /**
     * Returns null instead of throwing for null, blank or malformed JSON. Gson's
     * JsonSyntaxException is a JsonParseException, so syntax errors are caught here too.
     */
    private fun parseStation(query: String?): Station? {
        if (query == null || query.isBlank()) return null
        return try {
            Gson().fromJson(query, Station::class.java)
        } catch (e: JsonParseException) {
            null
        }
    }

    /**
     * The fromStation extension fills the shared builder from the station, and the built metadata
     * is pushed to the session.
     */
    override fun updateStation(station: Station) {
        val compat = metadataBuilder
                .fromStation(station)
                .build()

        mediaSession.setMetadata(compat)
    }

    override fun updatePlayerState(state: PlayerState) {
        val code = playbackStateCodeFromState(state)
        val actions = actionsForState(state)
        // Position is always reported as 0 and speed as 1.0. For example, PAUSED gives
        // STATE_PAUSED with play, play/pause and both skips enabled.
        val compat = stateBuilder.setActions(actions).setState(code, 0, 1.0f).build()

        mediaSession.setPlaybackState(compat)
    }

    companion object {
        /**
         * PLAYING enables pause, stop, both skips and play/pause. Every other state, including
         * PAUSED and ERROR, enables play, both skips and play/pause, and never stop.
         */
        fun actionsForState(state: PlayerState): Long {
            return when (state) {
                PlayerState.PLAYING -> {
                    PlaybackStateCompat.ACTION_PAUSE or
                    PlaybackStateCompat.ACTION_STOP or
                    PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                    PlaybackStateCompat.ACTION_PLAY_PAUSE
                }
                else -> {
                    PlaybackStateCompat.ACTION_PLAY or
                    PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                    PlaybackStateCompat.ACTION_PLAY_PAUSE
                }
            }
        }

        /**
         * Covers every PlayerState. PREPARING and SEEK_TO both report buffering, and RETRYING
         * reports STATE_REWINDING.
         */
        private fun playbackStateCodeFromState(playerState: PlayerState): Int {
            return when (playerState) {
                PlayerState.PLAYING -> PlaybackStateCompat.STATE_PLAYING
                PlayerState.PAUSED -> PlaybackStateCompat.STATE_PAUSED
                PlayerState.STOPPED -> PlaybackStateCompat.STATE_STOPPED
                PlayerState.PREPARING, PlayerState.SEEK_TO ->
                    PlaybackStateCompat.STATE_BUFFERING
                PlayerState.ERROR -> PlaybackStateCompat.STATE_ERROR
                PlayerState.NONE -> PlaybackStateCompat.STATE_NONE
                PlayerState.RETRYING -> PlaybackStateCompat.STATE_REWINDING
            }
        }
    }


}

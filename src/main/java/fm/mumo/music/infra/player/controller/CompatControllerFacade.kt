/*
 * Adapts a MediaControllerCompat to the app's MediaControllerFacade: commands go out through the
 * session's transport controls, and playback state and metadata come back mapped to PlayerState
 * and PlayerModel. play(playerModel) stores several model fields in AppCache before sending the
 * model as JSON, and mapDescriptionToStation later reads those cached fields back, because the
 * session description carries only id, titles, URIs and icon. Pause, stop and seek keep a
 * millisecond offset and a hasPaused flag in MediaPositionCurrentFetcher, which getCurrentTime
 * adds to the controller's position. Each command is wrapped in Completable.fromAction, so nothing
 * reaches the session until the caller subscribes.
 */
package fm.mumo.music.infra.player.controller

import android.app.PendingIntent
import android.media.session.MediaController
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

import com.google.gson.Gson

import fm.mumo.music.domain.usecases.MediaPositionCurrentFetcher
import fm.mumo.music.domain.usecases.MusicNameFetcher
import fm.mumo.music.domain.workers.MediaControllerFacade
import fm.mumo.music.entities.PlayerState
import fm.mumo.music.entities.Station
import fm.mumo.music.infra.persistence.AppCache
import fm.mumo.music.infra.player.PlayerModel
import fm.mumo.music.infra.player.PlayerModelType
import fm.mumo.music.utils.extensions.convertMillisToSeconds
import fm.mumo.music.utils.extensions.convertSecondsToMillis
import fm.mumo.music.utils.extensions.convertToMillis
import fm.mumo.music.utils.extensions.formatToTime

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle

import javax.inject.Inject

class CompatControllerFacade @Inject constructor(
  private val mediaControllerCompat: MediaControllerCompat
) : MediaControllerFacade {

  /**
   * Supplies the session's playback-state and metadata update streams that playerStateObservable
   * and playerModelObservable map.
   */
  private val rxController = RxMediaControllerCallback(mediaControllerCompat)

  override val sessionActivity: PendingIntent
    get() = mediaControllerCompat.sessionActivity

  val metadata: MediaMetadataCompat
    get() = mediaControllerCompat.metadata

  override fun getCurrentState(): Single<PlayerState> {
    // The state is read and mapped when this method is called, not at subscription; a null
    // playback state maps to PlayerState.NONE.
    return mapPlaybackState(mediaControllerCompat.playbackState).toSingle()
  }

  override fun playerStateObservable(): Observable<PlayerState> {
    return rxController.playbackObservable.map { mapPlaybackState(it) }
  }

  override fun playerModelObservable(): Observable<PlayerModel> {
    return rxController.metadataObservable.map { mapDescriptionToStation(it.description) }
  }

  override val currentPlayerModel: Single<PlayerModel>
    get() = Single.defer { mapDescriptionToStation(mediaControllerCompat.metadata?.description).toSingle() }

  override fun play(playerModel: PlayerModel): Completable {
    return Completable.fromAction {
      // mapDescriptionToStation reads these cached values back when metadata arrives, so they
      // describe the model sent in this call.
      AppCache.playingPlayerType = playerModel.playerModelType?.type
      AppCache.playingPlayerStationType = playerModel.stationOriginType?.type
      AppCache.playingPlayerDateDrop = playerModel.dateDrop
      AppCache.playingPlayerCreditsDrop = playerModel.creditsDrop
      // The whole model is passed as the playFromSearch query string, with null extras.
      val playerModelString = Gson().toJson(playerModel)

      MusicNameFetcher.cleanStation()
      mediaControllerCompat.transportControls.playFromSearch(
        playerModelString,
        null
      )
    }
  }

  override fun play(): Completable {
    return Completable.fromAction {
      mediaControllerCompat.transportControls.play()
    }
  }

  override fun stop(): Completable {
    return Completable.fromAction {
      // Stopping clears the flag and zeroes the offset, so getCurrentTime then returns the
      // controller's raw position.
      MediaPositionCurrentFetcher.hasPaused = false
      MediaPositionCurrentFetcher.updatePosition(0L)
      mediaControllerCompat.transportControls.stop()
    }
  }

  override fun pause(): Completable {
    return Completable.fromAction {
      MediaPositionCurrentFetcher.hasPaused = true
      // Folds the current position into the offset: a stored 30000 ms plus a controller position
      // of 15000 ms gives 45000 ms. getCurrentPosition(null) extrapolates from the state's last
      // update time.
      MediaPositionCurrentFetcher.updatePosition(
        MediaPositionCurrentFetcher.position + mediaControllerCompat.playbackState.getCurrentPosition(
          null
        )
      )

      mediaControllerCompat.transportControls.pause()
    }
  }

  override fun changeProgress(newProgress: Int, isEnded: Boolean) {
    // On an ended track only the offset is reset; no seek is sent and hasPaused keeps its value.
    if (isEnded) {
      MediaPositionCurrentFetcher.updatePosition(0L)
    } else {
      // The target in milliseconds becomes the stored offset and is also sent to seekTo.
      val newProgressMillis = newProgress.convertSecondsToMillis().toLong()
      MediaPositionCurrentFetcher.hasPaused = true
      MediaPositionCurrentFetcher.updatePosition(newProgressMillis)

      mediaControllerCompat.transportControls.seekTo(newProgressMillis)
    }
  }

  private fun getCurrentTime(): Long {
    val currentPosition =
      mediaControllerCompat.playbackState.getCurrentPosition(null)

    // While hasPaused is set the offset is added, so an offset of 45000 ms and a controller
    // position of 5000 ms report 50000 ms.
    return if (MediaPositionCurrentFetcher.hasPaused) {
      currentPosition + MediaPositionCurrentFetcher.position
    } else {
      currentPosition
    }
  }

  override fun getDurationTimeSeconds(): Int {
    // Reads the duration from the framework MediaController metadata under the standard duration
    // key; absent metadata gives 0.
    return (mediaControllerCompat.getMediaController() as MediaController).getMetadata()
      ?.getLong("android.media.metadata.DURATION")?.convertMillisToSeconds() ?: 0
  }

  override fun getCurrentTimeSeconds(): Int {
    return getCurrentTime().convertMillisToSeconds()
  }

  override fun getCurrentTimeLabel(): String {
    return getCurrentTime().formatToTime()
  }

  override fun getRemainingTimeLabel(): String {
    // Remaining time is the duration, taken from whole seconds and converted back to milliseconds,
    // minus the offset-adjusted current time.
    return (getDurationTimeSeconds().convertToMillis() - getCurrentTime()).formatToTime()
  }

  private fun mapDescriptionToStation(mediaDescription: MediaDescriptionCompat?): PlayerModel {
    val playerModel = PlayerModel()

    // With a null description every field keeps its PlayerModel default; hearted state, type, date
    // drop and origin always come from AppCache, not from the session.
    mediaDescription?.let {
      playerModel.key = mediaDescription.mediaId
      playerModel.name = mediaDescription.title?.toString()
      playerModel.currentPlayingMusic = mediaDescription.subtitle?.toString()
      playerModel.description = mediaDescription.description?.toString()
      playerModel.link = mediaDescription.mediaUri?.toString()
      playerModel.artWork = mediaDescription.iconUri?.toString()
      playerModel.hearted = AppCache.playingStationHearted
      playerModel.playerModelType = PlayerModelType.fromValue(AppCache.playingPlayerType)
      playerModel.dateDrop = AppCache.playingPlayerDateDrop
      playerModel.stationOriginType =
        Station.StationOriginType.getByType(AppCache.playingPlayerStationType)
    }

    return playerModel
  }

  private fun mapPlaybackState(playbackState: PlaybackStateCompat?): PlayerState {
    // A null state and any state not listed, such as STATE_NONE or fast-forwarding, map to NONE.
    return when (playbackState?.state) {
      PlaybackStateCompat.STATE_STOPPED -> PlayerState.STOPPED
      PlaybackStateCompat.STATE_PLAYING -> PlayerState.PLAYING
      PlaybackStateCompat.STATE_PAUSED -> PlayerState.PAUSED
      PlaybackStateCompat.STATE_BUFFERING,
      PlaybackStateCompat.STATE_CONNECTING -> PlayerState.PREPARING
      PlaybackStateCompat.STATE_ERROR -> PlayerState.ERROR
      PlaybackStateCompat.STATE_REWINDING -> PlayerState.RETRYING
      else -> PlayerState.NONE
    }
  }

}

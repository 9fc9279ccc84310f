/*
 * Runs station playback in the background as a MediaBrowserService. Player changes from
 * ManagePlayerSessionUseCase are mirrored into the CompatSessionFacade, and track names are
 * fetched while a station plays. Notifications from NotificationProvider move the service in and
 * out of the foreground according to the current player state. onCreate must inject before it
 * subscribes, and it sets sessionToken from the facade. The first player update also starts the
 * service so that it keeps running after clients unbind. All subscriptions share one
 * CompositeDisposable, which onDestroy releases.
 */
package fm.mumo.music.android.background

import android.app.Notification
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.support.v4.media.MediaBrowserCompat

import androidx.media.MediaBrowserServiceCompat

import fm.mumo.music.domain.usecases.GetStationsUseCase
import fm.mumo.music.domain.usecases.ManagePlayerSessionUseCase
import fm.mumo.music.domain.usecases.MusicNameFetcher
import fm.mumo.music.entities.PlayerState
import fm.mumo.music.entities.Station
import fm.mumo.music.infra.player.notification.NotificationProvider
import fm.mumo.music.infra.player.session.CompatSessionFacade
import fm.mumo.music.injection.CompatPlayerServiceComponent
import fm.mumo.music.utils.Logger
import fm.mumo.music.utils.extensions.disposeIfNeeded
import fm.mumo.music.utils.extensions.subscribeOnIo

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import org.jetbrains.anko.notificationManager

class StationPlayerService : MediaBrowserServiceCompat() {

  @Inject
  lateinit var playerSessionUseCase: ManagePlayerSessionUseCase
  @Inject
  lateinit var notificationProvider: NotificationProvider
  @Inject
  lateinit var mediaSession: CompatSessionFacade
  @Inject
  lateinit var stationsApi: GetStationsUseCase

  /**
   * Holds player, name and notification subscriptions together with task-removal checks; disposed
   * only in onDestroy.
   */
  val disposables = CompositeDisposable()
  var nameLoadingDisposable: Disposable? = null
  /**
   * Tracks whether startForeground is in effect, so that handleNotification only updates the
   * notification instead of calling startForeground again.
   */
  var runningOnForeground: Boolean = false
  var serviceStarted = false

  override fun onCreate() {
    super.onCreate()
    CompatPlayerServiceComponent.init(this)
        .inject(this)
    disposables.add(subscribePlayerUpdates())
    sessionToken = mediaSession.sessionToken
    disposables.add(subscribeNotificationUpdates())
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    super.onStartCommand(intent, flags, startId)
    Logger.d("on start command")
    // The cancel action stops the service and asks the system not to recreate it. Any other
    // intent, including null, goes to the session facade and requests a sticky restart.
    return when (intent?.action) {
      "fm.mumo.music.infra.player.CANCEL_PLAYER_ACTION" -> {
        stopMe()
        return START_NOT_STICKY
      }
      else                 -> {
        mediaSession.handleIntent(intent)
        START_STICKY
      }
    }
  }

  override fun onGetRoot(clientPackageName: String, clientUid: Int,
                         rootHints: Bundle?): BrowserRoot?
      = if (1000 == clientUid || Process.myUid() == clientUid)
    BrowserRoot(MEDIA_ROOT_ID, null)
  else null

  override fun onLoadChildren(parentId: String,
                              result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
    // parentId is ignored, so every parent gets the same shared list; an empty list is sent as
    // null.
    if (list.isEmpty()) result.sendResult(null) else result.sendResult(list)
  }

  override fun onTaskRemoved(rootIntent: Intent?) {
    super.onTaskRemoved(rootIntent)
    // When the app's task is swiped away, the service stops only if playback is STOPPED or the
    // state lookup fails; otherwise playback continues.
    mediaSession.controller.getCurrentState()
        .subscribeOnIo()
        .subscribe({
                     if (it == PlayerState.STOPPED) stopMe()
                   }, { stopMe() })
        .addTo(disposables)
  }

  override fun onDestroy() {
    disposables.disposeIfNeeded()
    mediaSession.setActive(false)
    notificationManager.cancelAll()
    Logger.d("destroying the session")
    super.onDestroy()
  }

  /**
   * Each emission is a station and state pair. The first one starts the service once, and the
   * session is activated on demand. The name fetch is chosen before the station and state are
   * pushed to the session. Any error reports ERROR and stops the service.
   */
  private fun subscribePlayerUpdates() = playerSessionUseCase.playerChangesObservable()
      .subscribe(
          { (station, state) ->
            if (!serviceStarted) {
              startService(Intent(applicationContext, StationPlayerService::class.java))
              serviceStarted = true
            }
            if (!mediaSession.isActive()) mediaSession.setActive(true)
            subscribeLoadName(station, state)
            mediaSession.updateStation(station)
            mediaSession.updatePlayerState(state)
          },
          {
            Logger.e(it, "Error subscribing Player Updates")
            mediaSession.updatePlayerState(PlayerState.ERROR)
            stopMe()
          },
          { Logger.d("completed") })

  private fun subscribeLoadName(station: Station, state: PlayerState) {
    // Each PLAYING update cancels the previous name fetch and starts a new one. Any other state
    // only cancels it. Results replace the station and assert PLAYING again.
    if (state == PlayerState.PLAYING) {
      nameLoadingDisposable?.dispose()
      nameLoadingDisposable = (MusicNameFetcher.fetch(station)
          .subscribeOnIo()
          .subscribe({
                       mediaSession.updateStation(it)
                       mediaSession.updatePlayerState(PlayerState.PLAYING)
                     }, {
                       Logger.e(it, "error on fetch music name")
                     }, { Logger.d("stop to fetch name") }))
          .addTo(disposables)
    } else {
      nameLoadingDisposable?.dispose()
    }
  }

  private fun subscribeNotificationUpdates() = notificationProvider.notificationObservable()
      .flatMapSingle {
        // flatMapSingle pairs each notification with the current player state before handling it,
        // and the logged value is that state.
        mediaSession.controller.getCurrentState()
            .doOnSuccess { playerState -> handleNotification(it, playerState) }
      }
      .subscribe({ state -> Logger.d(state.toString(), "Player State") },
                 { Logger.e(it, "Error subscribing notification updates") },
                 { Logger.d("notification completed") })

  private fun handleNotification(notification: Notification, state: PlayerState) {
    // NONE removes both the foreground state and the notification. For example, a PLAYING update
    // while in the foreground only refreshes the notification. STOPPED drops the foreground state
    // but keeps and refreshes the notification. When not in the foreground, any other state,
    // STOPPED included, calls startForeground.
    if (state == PlayerState.NONE) {
      stopForeground(true)
      runningOnForeground = false
    } else {
      if (runningOnForeground) {
        if (state == PlayerState.STOPPED) {
          stopForeground(false)
          runningOnForeground = false
        }
        notificationManager.notify(NOTIFICATION_ID, notification)
      } else {
        startForeground(NOTIFICATION_ID, notification)
        runningOnForeground = true
      }
    }
  }

  private fun stopMe() {
    // Removes the notification and ends the started state; onDestroy follows once no client is
    // bound.
    stopForeground(true)
    stopSelf()
  }

  companion object {
    const val NOTIFICATION_ID = 2
    const val MEDIA_ROOT_ID = "station_player_id"

    /**
     * Shared by all instances through the companion object and read by onLoadChildren.
     */
    var list = ArrayList<MediaBrowserCompat.MediaItem>()
  }
}

/*
 * Receives Firebase push messages and forwards their notification body text to the injected
 * PushManager.
 */
package fm.mumo.music.android.background

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import fm.mumo.music.domain.workers.PushManager
import fm.mumo.music.injection.ServiceComponent

import javax.inject.Inject

class MumoPushNotificationService : FirebaseMessagingService() {
  @Inject lateinit var pushManager: PushManager
  override fun onCreate() {
    super.onCreate()
    // Injection happens in onCreate, which runs before any onMessageReceived, so pushManager is
    // set by then.
    ServiceComponent.init(this)
        .inject(this)
  }

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    super.onMessageReceived(remoteMessage)
    // Messages without a notification part or body are dropped silently.
    remoteMessage.notification?.body?.let { pushManager.emit(it) }
  }
}

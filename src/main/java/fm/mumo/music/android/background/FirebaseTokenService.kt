/*
 * Logs each Firebase messaging token refresh; the token value itself is discarded.
 */
package fm.mumo.music.android.background

import com.google.firebase.messaging.FirebaseMessagingService

import fm.mumo.music.utils.Logger

class FirebaseTokenService : FirebaseMessagingService() {
  override fun onNewToken(token: String) {
    Logger.d("Refreshed token")
  }
}

/*
 * Turns the Android "audio becoming noisy" broadcast, sent for example when headphones are
 * unplugged, into an RxJava stream of Unit events. Subscribing registers this receiver and keeps
 * the subscriber's emitter. onReceive pushes each matching broadcast into that emitter, and
 * disposing unregisters the receiver.
 */
package fm.mumo.music.android.background

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager

import fm.mumo.music.domain.workers.BecomingNoisyUpdater

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposables

import javax.inject.Inject

class RxBecomingNoisyReceiver
@Inject
constructor(val context: Context) : BroadcastReceiver(), BecomingNoisyUpdater {

  // Each subscription overwrites this, so only the most recent subscriber receives events; it
  // stays null until the first subscription.
  var emitter: ObservableEmitter<Unit>? = null

  // Registers the receiver on subscription and unregisters it on dispose
  override val observable: Observable<Unit> by lazy {
    Observable.create<Unit> {
      val filter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
      context.registerReceiver(this, filter)
      emitter = it
      it.setDisposable(Disposables.fromAction { context.unregisterReceiver(this) })
    }
  }

  override fun onReceive(context: Context?, intent: Intent?) {
    // Other actions and a null intent are ignored.
    if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent?.action) {
      emitter?.onNext(Unit)
    }
  }
}

/*
 * Turns the player's model and state streams into a stream of notifications. combineLatest emits
 * nothing until both sources have emitted once, then rebuilds the notification whenever either
 * emits, pairing it with the other's latest value. Each rebuild runs createNotification on the
 * thread of the source that emitted.
 */
package fm.mumo.music.infra.player.notification

import android.app.Notification
import fm.mumo.music.domain.workers.MediaControllerFacade
import fm.mumo.music.entities.PlayerState
import fm.mumo.music.infra.player.PlayerModel
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class NotificationProvider @Inject constructor(
        val mediaControllerFacade: MediaControllerFacade,
        val compatPlayerNotificationBuilder: CompatPlayerNotificationBuilder
) {

    fun notificationObservable(): Observable<Notification> {
        return Observable
                .combineLatest(
                        mediaControllerFacade.playerModelObservable(),
                        mediaControllerFacade.playerStateObservable(),
                        BiFunction<PlayerModel, PlayerState, Notification> { playerModel, playerState ->
                            compatPlayerNotificationBuilder.createNotification(playerModel, playerState)
                        }
                )
    }
}

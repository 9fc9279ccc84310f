/*
 * Builds the media session stack for the player service: a MediaSessionCompat tagged with the
 * service class name, whose session activity is the HomeActivity content intent. Alongside it come
 * its controller, a metadata builder, the facades that wrap them, and a cancel PendingIntent.
 * Service-scoped bindings are created once per CompatPlayerServiceComponent, so the controller and
 * both facades all refer to the same session object.
 */
package fm.mumo.music.injection

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat

import dagger.Module
import dagger.Provides

import fm.mumo.music.android.screens.home.HomeActivity
import fm.mumo.music.domain.usecases.ManagePlayerSessionUseCase
import fm.mumo.music.domain.usecases.ManagePlayerSessionUseCaseImpl
import fm.mumo.music.domain.workers.MediaControllerFacade
import fm.mumo.music.domain.workers.MediaSessionFacade
import fm.mumo.music.infra.player.controller.CompatControllerFacade
import fm.mumo.music.infra.player.session.CompatSessionFacade

@Module
class CompatPlayerServiceModule(val service: Service) {

    @Provides fun provideService(): Service = service

    @Provides @ServiceScope
    fun provideMediaSessionCompat(
        service: Service,
        @CreateContentIntent
        contentIntent: PendingIntent
    ): MediaSessionCompat {
        return MediaSessionCompat(
            service,
            service.javaClass.simpleName
        ).apply {
            setSessionActivity(contentIntent)
        }
    }

    /**
     * The controller is taken from the scoped session, so commands sent through it reach that same
     * session.
     */
    @Provides @ServiceScope
    fun provideMediaControllerCompat(mediaSessionCompat: MediaSessionCompat): MediaControllerCompat =
        mediaSessionCompat.controller

    @Provides @ServiceScope
    fun provideMediaMetadataBuilder(): MediaMetadataCompat.Builder = MediaMetadataCompat.Builder()

    @Provides
    @ServiceScope
    @CreateContentIntent
    fun provideContentIntent(service: Service): PendingIntent {
        val context: Context = service
        val intent = Intent(context, HomeActivity::class.java)
            .apply {
                // SINGLE_TOP reuses a HomeActivity already at the top of the task instead of
                // stacking a second one.
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }

        // PendingIntents with an equal intent and request code share one system record, so
        // repeated requests with code 0 resolve to the same token.
        return PendingIntent.getActivity(
            context,
            0,
            intent,
            getPendingIntentFlags()
        )
    }

    /**
     * Targets the service's own class with the cancel action, so the service receives that action
     * in its start intent when this PendingIntent fires.
     */
    @Provides
    @ServiceScope
    @CancelIntent
    fun provideCancelIntent(
        service: Service
    ): PendingIntent = PendingIntent.getService(
        service,
        0,
        Intent("fm.mumo.music.infra.player.CANCEL_PLAYER_ACTION").setClass(service, service.javaClass),
        getPendingIntentFlags()
    )

    /**
     * From API 31 on, a mutability flag is required, so FLAG_MUTABLE is used there. With SDK_INT
     * 30, for example, the result is FLAG_UPDATE_CURRENT, which replaces the extras of a matching
     * existing intent.
     */
    private fun getPendingIntentFlags(): Int = if (Build.VERSION.SDK_INT >= 31) {
        PendingIntent.FLAG_MUTABLE
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }

    /**
     * Maps the domain MediaSessionFacade onto the scoped CompatSessionFacade, so both types
     * resolve to one object.
     */
    @Provides
    @ServiceScope
    fun provideMediaSessionFacade(
        sessionFacade: CompatSessionFacade
    ): MediaSessionFacade = sessionFacade

    @Provides
    @ServiceScope
    fun provideMediaControllerFacade(
        controllerFacade: CompatControllerFacade
    ): MediaControllerFacade = controllerFacade

    @Provides
    @ServiceScope
    fun provideManageSessionPlayerUseCase(
        managePlayerSessionUseCaseImpl: ManagePlayerSessionUseCaseImpl
    ): ManagePlayerSessionUseCase = managePlayerSessionUseCaseImpl

    /**
     * Built directly from the scoped session and the same content intent that was set as the
     * session activity.
     */
    @Provides
    @ServiceScope
    fun provideCompatSessionFacade(
        mediaSessionCompat: MediaSessionCompat,
        @CreateContentIntent
        pendingIntent: PendingIntent
    ): CompatSessionFacade {
        return CompatSessionFacade(mediaSessionCompat, pendingIntent)
    }
}

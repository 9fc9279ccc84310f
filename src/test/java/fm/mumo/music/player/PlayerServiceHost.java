package fm.mumo.music.player;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IInterface;

import androidx.media.MediaBrowserServiceCompat;

import fm.mumo.music.android.background.StationPlayerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part: Robolectric neither creates a service the app binds to nor runs one it starts. As Android does,
 * the app's MediaBrowser connection (MediaControllerProvider) creates StationPlayerService and gets its binder, and
 * the intents that start it (its own startService, MediaButtonReceiver, the notification) reach onStartCommand.
 */
public final class PlayerServiceHost {
    private static ServiceController<StationPlayerService> service;
    private static int startId;

    private PlayerServiceHost() {}

    /** Lets the app bind StationPlayerService; the service is created on the first connection. */
    public static void install() {
        service = null;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StationPlayerService.class),
                new Binder() {
                    @Override
                    public IInterface queryLocalInterface(String descriptor) {
                        return service().get().onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
                                .queryLocalInterface(descriptor);
                    }
                });
    }

    public static ServiceController<StationPlayerService> service() {
        if (service == null) service = Robolectric.buildService(StationPlayerService.class).create();
        return service;
    }

    /** Runs the start command of each intent that started StationPlayerService; others are dropped. */
    public static void deliverStarts() {
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(StationPlayerService.class.getName())) {
                service().withIntent(next).startCommand(0, ++startId);
            }
        }
    }

    /** Destroys the service if it was created, releasing its player. */
    public static void destroy() {
        if (service != null) service.destroy();
        service = null;
    }
}

package fm.mumo.music.tv;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;

import androidx.media.MediaBrowserServiceCompat;

import com.google.firebase.auth.FirebaseAuth;

import fm.mumo.music.StartApp;
import fm.mumo.music.android.background.StationPlayerService;
import fm.mumo.music.infra.persistence.AppCache;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The host's part for the TV tests: a fresh sign-in state, the player service bound as Android binds it, clicks. */
final class TvHost {
    private TvHost() {}

    /** Robolectric makes a new application per test, but the Kotpref and Firebase singletons outlive it. */
    static void reset() {
        AppCache.INSTANCE.clear();
        FirebaseAuth.resetForTests();
    }

    /** bindService to StationPlayerService reaches the service's own binder (Robolectric binds nothing by itself). */
    static StationPlayerService bindPlayerService() throws Exception {
        StartApp.boot();
        Application app = RuntimeEnvironment.getApplication();
        ComponentName name = new ComponentName(app, StationPlayerService.class);
        StationPlayerService service = Robolectric.buildService(StationPlayerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(name,
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(name)));
        return service;
    }

    /** Clicks the view with that id on the current screen, lets the app run half a second; the screen then. */
    static Activity click(int id) throws Exception {
        StartApp.current.findViewById(id).performClick();
        StartApp.run(500);
        return StartApp.current;
    }

    static void type(int id, String text) {
        ((EditText) StartApp.current.findViewById(id)).setText(text);
    }

    static String screen() {
        return StartApp.describe(StartApp.current);
    }
}

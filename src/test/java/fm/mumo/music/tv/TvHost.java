package fm.mumo.music.tv;

import android.app.Activity;
import android.widget.EditText;

import fm.mumo.music.StartApp;
import fm.mumo.music.android.background.StationPlayerService;

/** The host's part for the TV tests: a fresh sign-in state, the player service bound as Android binds it, clicks. */
final class TvHost {
    private TvHost() {}

    /** Robolectric makes a new application per test, but the Kotpref and Firebase singletons outlive it. */
    static void reset() {
        StartApp.reset();
    }

    /** The host binds StationPlayerService as Android does (StartApp.boot); the service, created now. */
    static StationPlayerService bindPlayerService() throws Exception {
        StartApp.boot();
        return StartApp.player().get();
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

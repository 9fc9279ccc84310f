package fm.mumo.music.tv;

import android.app.Activity;
import android.widget.EditText;

import fm.mumo.music.StartApp;

/** The host's part for the TV tests: clicks, typing and the screen shown. */
final class TvHost {
    private TvHost() {}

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

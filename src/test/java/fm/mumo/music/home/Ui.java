package fm.mumo.music.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fm.mumo.music.StartApp;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** What a user sees and touches: shown texts, taps on what shows them, typing into search fields. */
final class Ui {
    private Ui() {}

    /** The shown TextView with exactly this text under the view, or null. */
    static TextView text(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static boolean shows(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text) != null;
    }

    /** Taps the item that shows this text (its nearest clickable parent). */
    static void tap(View within, String text) {
        View view = text(within, text);
        if (view == null) throw new AssertionError("no \"" + text + "\" on " + StartApp.describe(StartApp.current));
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    /** Types into an InputSearchView (its SearchView's text field). */
    static void type(View inputSearch, String text) {
        ((TextView) inputSearch.findViewById(fm.mumo.music.R.id.search_src_text)).setText(text);
    }

    /** Runs the main looper for that much virtual time without starting the activities asked for. */
    static void idle(long millis) throws Exception {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** The next activity the app asked to start, or null. */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String startedClass() {
        Intent intent = started();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}

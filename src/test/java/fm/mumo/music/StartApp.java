package fm.mumo.music;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.service.media.MediaBrowserService;
import android.os.IInterface;

import androidx.media.MediaBrowserServiceCompat;

import fm.mumo.music.android.background.StationPlayerService;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fm.mumo.music.android.screens.start.StartActivity;
import com.google.firebase.auth.FirebaseAuth;

import fm.mumo.music.infra.persistence.AppCache;
import fm.mumo.music.infra.persistence.AppOnboardingCache;
import fm.mumo.music.infra.persistence.AppReviewCacheImpl;
import fm.mumo.music.infra.persistence.ManageUserSessionCache;
import fm.mumo.music.infra.persistence.AppPlayerCache;
import fm.mumo.music.infra.persistence.AuthCache;
import fm.mumo.music.infra.persistence.OnboardingCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the host's part. Starts the API replacement, points the app at it, starts the
 * launcher activity as Android would, follows the activities it starts and prints the screen it lands on.
 * Run: mvn -B -q surefire:test -Dtest=StartApp#phone (or #tv, #signedIn). Tests drive the app through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    public static Activity current;
    private static ServiceController<StationPlayerService> player;
    private static int startId;

    @Test public void phone() throws Exception { print(launch(3000)); }

    @Config(qualifiers = "television") @Test public void tv() throws Exception { print(launch(3000)); }

    /** A returning user: a token is stored and the onboarding was completed in an earlier session. */
    @Test public void signedIn() throws Exception {
        AppCache.INSTANCE.setAccessToken(ApiServer.token(System.getProperty("mumo.phone", "5511987654321")));
        OnboardingCache.INSTANCE.setOnboardingCompleted(true);
        print(launch(3000));
    }

    /** A fresh install: Robolectric makes a new application per test, but the stored-state singletons outlive it. */
    public static void reset() {
        AppCache.INSTANCE.clear();
        AuthCache.INSTANCE.clear();
        OnboardingCache.INSTANCE.clear();
        AppPlayerCache.INSTANCE.clear();
        AppOnboardingCache.INSTANCE.clear();
        AppReviewCacheImpl.INSTANCE.clear();
        ManageUserSessionCache.INSTANCE.clear();
        FirebaseAuth.resetForTests();
    }

    /** As Android does at start: creates the app's content providers; then points the app at the API replacement. */
    public static void boot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            app.getContentResolver().acquireContentProviderClient(provider.authority).close();
        }
        // Robolectric neither creates a service the app binds to nor runs one it starts: the host does, as Android
        // does. The app's MediaBrowser connection creates StationPlayerService and gets its binder.
        if (player != null && player.get().getApplication() != app) player = null;
        ComponentName name = new ComponentName(app, StationPlayerService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(MediaBrowserService.SERVICE_INTERFACE).setComponent(name), name, new Binder() {
                    @Override
                    public IInterface queryLocalInterface(String descriptor) {
                        return player().get().onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
                                .queryLocalInterface(descriptor);
                    }
                });
        ApiServer.pointApp();
    }

    /** Starts the app from its launcher and lets it run for the given (virtual) milliseconds. */
    public static Activity launch(long millis) throws Exception {
        boot();
        Intent main = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        current = Robolectric.buildActivity(StartActivity.class, main).setup().get();
        run(millis);
        return current;
    }

    /** Runs the main looper (virtual time) and starts each activity the app asks for, as Android would. */
    public static void run(long millis) throws Exception {
        for (long t = 0; t < millis; t += 100) step();
    }

    /** Runs until the condition holds (up to 30 s real time: a missed stream title comes with the next song, 20 s on). */
    public static void await(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out on " + describe(current));
            step();
        }
    }

    /** The player service, created on the app's first connection to it. */
    public static ServiceController<StationPlayerService> player() {
        if (player == null) player = Robolectric.buildService(StationPlayerService.class).create();
        return player;
    }

    /** Runs the start command of each intent that started the player service (its own, media buttons, notification). */
    public static void deliverStarts() {
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(StationPlayerService.class.getName())) {
                player().withIntent(next).startCommand(0, ++startId);
            }
        }
    }

    /** Destroys the player service if it was created, releasing its player. */
    public static void stopPlayer() {
        if (player != null) player.destroy();
        player = null;
    }

    private static void step() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        deliverStarts();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, next).setup().get();
        }
        Thread.sleep(10);
    }

    /** The activity and the texts it shows. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getName());
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void print(Activity activity) {
        System.out.println(describe(activity));
    }
}

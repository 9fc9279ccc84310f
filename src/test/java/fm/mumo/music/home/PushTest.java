/*
 * Delivers FCM notification messages through the same broadcast path Play services uses. Checks
 * that each message's text appears on the screen in front: Home, then Options, then Home again
 * after Back. Home's controller is paused and stopped around Options in the order Android uses, so
 * Home stops listening while covered and listens again on return.
 */
package fm.mumo.music.home;

import android.app.Activity;
import android.content.Intent;

import fm.mumo.music.ApiServer;
import fm.mumo.music.R;
import fm.mumo.music.StartApp;
import fm.mumo.music.android.screens.home.HomeActivity;
import fm.mumo.music.android.screens.options.OptionsActivity;
import fm.mumo.music.infra.persistence.AppCache;
import fm.mumo.music.infra.persistence.OnboardingCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A notification message from FCM while Home or Options is open shows its text at the top, also on a return to Home. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** As Play services delivers an FCM notification message: a c2dm broadcast to the app, which hands it to its messaging service. */
    static void push(String body) throws Exception {
        // The broadcast and the messaging-event intent are both limited to the app's own package.
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // The messaging service must be bindable through ServiceHost before the broadcast, so the
        // app's receiver can hand the message on.
        ServiceHost.bindable(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app));
        // The message id is built from the body's hash, so each different body sent in a test
        // carries its own id.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .setPackage(app).putExtra("from", "1234567890").putExtra("google.message_id", "0:" + body.hashCode())
                .putExtra("gcm.n.e", "1").putExtra("gcm.notification.body", body));
    }

    @Test
    public void showsTheMessageOnHomeAndOnOptions() throws Exception {
        StartApp.reset();
        StartApp.boot();
        AppCache.INSTANCE.setAccessToken(ApiServer.token(HomeTest.PHONE));
        OnboardingCache.INSTANCE.setOnboardingCompleted(true);
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        Activity home = StartApp.current = homeController.get();
        // The push is sent only after Home has loaded, so Home is in front to show it.
        StartApp.await(() -> Ui.shows(home, "Todas"));
        push("Nova rádio no ar");
        StartApp.await(() -> Ui.shows(home, "Nova rádio no ar"));

        home.findViewById(R.id.settings).performClick();
        // Home is paused before Options is built and stopped only after, matching the order
        // Android uses when one activity covers another.
        homeController.pause();
        ActivityController<OptionsActivity> optionsController = Robolectric.buildActivity(OptionsActivity.class, Ui.started()).setup();
        Activity options = StartApp.current = optionsController.get();
        homeController.stop();
        push("Promoção de fim de semana");
        StartApp.await(() -> Ui.shows(options, "Promoção de fim de semana"));

        // Back to Home, which listens again.
        optionsController.pause();
        // Home resumes before Options is stopped and destroyed, the reverse of the earlier order,
        // as on Back.
        homeController.restart().resume();
        optionsController.stop().destroy();
        StartApp.current = home;
        // The last message must appear on Home, so Home listens again after its restart.
        push("De volta à Home");
        StartApp.await(() -> Ui.shows(home, "De volta à Home"));
    }
}

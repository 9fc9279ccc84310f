/*
 * Checks the Options screen opened from Home: the account and version it shows, the help mail, the
 * terms link, and logout. The logout is checked both in the app and on the server, and a second
 * test checks that a logout in progress keeps its message after a rotation. userQuery posts a user
 * query with a given token straight to the test server, so the old token can be tried after
 * logout.
 */
package fm.mumo.music.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import fm.mumo.music.ApiServer;
import fm.mumo.music.R;
import fm.mumo.music.StartApp;
import fm.mumo.music.android.screens.auth.SignInActivity;
import fm.mumo.music.android.screens.options.OptionsActivity;
import fm.mumo.music.infra.persistence.AppCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

    /** The server's answer to the user query made with that access token. */
    static String userQuery(String token) throws Exception {
        // The query is posted to the root path of the address ApiServer.start() returns.
        HttpURLConnection c = (HttpURLConnection) new URL(ApiServer.start() + "/").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer " + token);
        // The try-with-resources closes the stream, which completes the request body before the
        // answer is read.
        try (OutputStream o = c.getOutputStream()) {
            o.write("{\"query\":\"query user {user {key}}\"}".getBytes(StandardCharsets.UTF_8));
        }
        // With "\\A" as the delimiter, Scanner returns the whole answer body as a single token.
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    @Test
    public void showsTheAccountHelpsAndLogsOut() throws Exception {
        StartApp.reset();
        StartApp.boot();
        String token = ApiServer.token(HomeTest.PHONE);
        AppCache.INSTANCE.setAccessToken(token);
        fm.mumo.music.infra.persistence.OnboardingCache.INSTANCE.setOnboardingCompleted(true);
        // Options is built from the intent Home started, so it receives whatever extras Home put
        // in it.
        HomeTest.home().findViewById(R.id.settings).performClick();
        Intent next = Ui.started();
        assertEquals(OptionsActivity.class.getName(), next.getComponent().getClassName());
        Activity options = StartApp.current = Robolectric.buildActivity(OptionsActivity.class, next).setup().get();
        assertTrue(StartApp.describe(options), Ui.shows(options, "u-helena") && Ui.shows(options, "Versão 2.12.1 (806)"));
        ImageView logo = options.findViewById(R.id.logo_image);
        // The logo is filled in later; a BitmapDrawable shows that an image was actually set.
        StartApp.await(() -> logo.getDrawable() instanceof BitmapDrawable);

        options.findViewById(R.id.help_button).performClick();
        Intent mail = Ui.started();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The data string is the message, so a failure shows the address the help intent carried.
        assertTrue(mail.getDataString(), mail.getDataString().startsWith("mailto:"));
        Ui.tap(options.getWindow().getDecorView(), "Termos de uso");
        assertEquals("http://app.example/termos-de-uso", Ui.started().getDataString());

        options.findViewById(R.id.logout_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.await(() -> StartApp.current instanceof SignInActivity);
        // The access token must be cleared locally once the sign-in screen is shown.
        assertNull(AppCache.INSTANCE.getAccessToken());
        // The old token is sent to the server again, and its answer is expected to contain E101,
        // so the logout reached the server as well.
        assertTrue(userQuery(token).contains("E101"));
    }

    /** A rotation while logging out keeps the logout message. */
    @Test
    public void aRotationWhileLoggingOutKeepsItsMessage() throws Exception {
        StartApp.reset();
        StartApp.boot();
        AppCache.INSTANCE.setAccessToken(ApiServer.token(HomeTest.PHONE));
        fm.mumo.music.infra.persistence.OnboardingCache.INSTANCE.setOnboardingCompleted(true);
        HomeTest.home().findViewById(R.id.settings).performClick();
        ActivityController<OptionsActivity> options = Robolectric.buildActivity(OptionsActivity.class, Ui.started()).setup();
        options.get().findViewById(R.id.logout_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only a short idle passes after confirming, so the rotation happens while the logout is
        // under way.
        Ui.idle(100);
        options.recreate();
        // The new instance must still show "Saindo…", so the message survives the activity being
        // rebuilt.
        assertTrue(StartApp.describe(options.get()), Ui.shows(options.get(), "Saindo…"));
    }
}

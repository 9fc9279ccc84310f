/*
 * Covers a returning user whose authorization has expired, the TokenAuthActivity entry point, and
 * the generic error screens. signInExpired drives the phone and SMS steps until Home hands over to
 * ReAuthActivity, which for one number only asks to confirm and for another asks for the password.
 * The error checks launch each GenericErrorActivity starter from a live screen and verify its
 * header, message, image and where the OK button leads.
 */
package fm.mumo.music.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;

import fm.mumo.music.ApiServer;
import fm.mumo.music.R;
import fm.mumo.music.StartApp;
import fm.mumo.music.android.screens.auth.AuthPhoneNumberActivity;
import fm.mumo.music.android.screens.auth.ReAuthActivity;
import fm.mumo.music.android.screens.auth.SignInActivity;
import fm.mumo.music.android.screens.auth.TokenAuthActivity;
import fm.mumo.music.android.screens.commons.GenericErrorActivity;
import fm.mumo.music.android.screens.home.HomeActivity;
import fm.mumo.music.android.screens.splash.SplashActivity;
import fm.mumo.music.infra.persistence.AppCache;
import fm.mumo.music.infra.persistence.OnboardingCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Consumer;

import static fm.mumo.music.auth.SignInFlowTest.assertShows;
import static fm.mumo.music.auth.SignInFlowTest.open;
import static fm.mumo.music.auth.SignInFlowTest.screen;
import static fm.mumo.music.auth.SignInFlowTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Re-authorization of an expired user, TokenAuthActivity, and the error screens. */
@RunWith(RobolectricTestRunner.class)
public class ReAuthAndErrorsTest {

    @Before public void setUp() throws Exception {
        SignInFlowTest.freshStart();
        OnboardingCache.INSTANCE.setOnboardingCompleted(true);   // a returning user
    }

    /** Signs in by phone; Home finds the user's authorization expired and shows ReAuthActivity. */
    private static Activity signInExpired(String digits) throws Exception {
        Activity phone = open(AuthPhoneNumberActivity.class);
        type(phone, R.id.edt_input_phone_number, digits);
        // Typing the whole number sends the code by itself; the wait needs a recorded code before
        // the test can type it back.
        StartApp.await(() -> PhoneAuthProvider.lastSentCode != null);
        type(phone, R.id.edtInputCodeReceived, PhoneAuthProvider.lastSentCode);
        // Both numbers used below lead to this screen after the code is accepted.
        StartApp.await(() -> StartApp.current instanceof ReAuthActivity);
        // A short run lets the re-auth screen fill its texts before assertShows reads them.
        StartApp.run(200);
        assertShows("Precisamos reautorizar sua conta");
        return StartApp.current;
    }

    @Test public void expiredPhoneUserConfirmsAndHomeOpens() throws Exception {
        Activity reAuth = signInExpired("11922223333");
        assertShows("(11) 9 2222-3333");
        assertShows(reAuth.getString(R.string.label_confirm_to_keep_listening));
        // For a phone user the screen offers only the confirm button, with both credential fields
        // hidden.
        assertTrue(!reAuth.findViewById(R.id.txt_input_user_password_re_auth).isShown()
                && !reAuth.findViewById(R.id.txt_input_user_name_re_auth).isShown());
        reAuth.findViewById(R.id.btn_confirm_re_auth).performClick();
        StartApp.await(() -> StartApp.current instanceof HomeActivity);
    }

    @Test public void expiredUserOfAnyTypeReauthorizesWithThePassword() throws Exception {
        // This number's account has a user name, so re-auth shows it and asks for the password
        // even though sign-in was by phone.
        Activity reAuth = signInExpired("21966667777");
        assertShows("Confirme seus dados de usuário");
        assertShows("davi");
        TextInputLayout password = reAuth.findViewById(R.id.txt_input_user_password_re_auth);
        assertTrue(password.isShown());

        type(reAuth, R.id.edt_input_user_password_re_auth, "wrong");
        reAuth.findViewById(R.id.btn_confirm_re_auth).performClick();
        StartApp.run(1500);
        assertTrue(password.isErrorEnabled());
        assertEquals("Senha incorreta", String.valueOf(password.getError()));

        // Cleared first because type() appends to what is already there.
        password.getEditText().setText("");
        type(reAuth, R.id.edt_input_user_password_re_auth, "secret123");
        reAuth.findViewById(R.id.btn_confirm_re_auth).performClick();
        StartApp.await(() -> StartApp.current instanceof HomeActivity);
    }

    @Test public void logoutReturnsToSignIn() throws Exception {
        // As Home leaves it for an expired user.
        AppCache.INSTANCE.setAccessToken(ApiServer.token("5511911112222"));
        // The phone number matches the one inside the token, with login type Phone.
        AppCache.INSTANCE.setPhoneNumber("5511911112222");
        AppCache.INSTANCE.setLoginType("Phone");
        open(ReAuthActivity.class).findViewById(R.id.btn_logout_re_auth).performClick();
        StartApp.await(() -> StartApp.current instanceof SignInActivity);
        // Logout must clear the stored token, not just change screens.
        assertNull(AppCache.INSTANCE.getAccessToken());
    }

    @Test public void tokenAuthSignsInFromItsExtrasAndOpensHome() throws Exception {
        // TokenAuthActivity gets the carrier and credentials only from these extras; nothing is
        // typed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TokenAuthActivity.class)
                .putExtra("carrier_key", "beta").putExtra("carrier_name", "Beta Mobile")
                .putExtra("username", "ana").putExtra("password", "secret123");
        StartApp.current = Robolectric.buildActivity(TokenAuthActivity.class, intent).setup().get();
        // The progress text shows right after setup, before the sign-in finishes.
        assertShows("Autenticando…");
        StartApp.await(() -> StartApp.current instanceof HomeActivity);
        assertNotNull(AppCache.INSTANCE.getAccessToken());
        // The user key stored is the username passed in the extras.
        assertEquals("ana", AppCache.INSTANCE.getUserKey());
    }

    /** Starts the error screen as the app does, from a screen, and shows it. */
    private static Activity error(Consumer<Context> start) throws Exception {
        // Starting from a live activity context mirrors how the app launches error screens.
        Activity from = open(SignInActivity.class);
        start.accept(from);
        StartApp.run(100);
        assertTrue(screen(), StartApp.current instanceof GenericErrorActivity);
        return StartApp.current;
    }

    private static void assertErrorScreen(Consumer<Context> start, int header, String message, boolean image,
                                          boolean goesToLogin) throws Exception {
        Activity error = error(start);
        assertShows(error.getString(header));
        assertShows(message);
        // The image check only asks whether the ImageView holds a drawable, so image false means
        // that error leaves it empty.
        assertEquals(image, ((ImageView) error.findViewById(R.id.error_image)).getDrawable() != null);
        error.findViewById(R.id.ok_button).performClick();
        // Errors that go to login start SplashActivity from the OK button; the others just finish
        // the error screen.
        if (goesToLogin) {
            assertEquals(SplashActivity.class.getName(),
                    shadowOf(error).getNextStartedActivity().getComponent().getClassName());
        } else {
            assertTrue(error.isFinishing());
        }
    }

    @Test public void eachErrorScreenShowsItsTextsAndImageAndItsButtonGoesWhereItSays() throws Exception {
        // Each starter is passed as a Consumer<Context>; startInvalidCredentials also takes the
        // carrier name, which ends up inside its message.
        GenericErrorActivity.Companion errors = GenericErrorActivity.Companion;
        Context app = RuntimeEnvironment.getApplication();
        assertErrorScreen(errors::startCodeSmsExpired, R.string.error_header_code_expired,
                app.getString(R.string.error_message_code_expired), true, false);
        assertErrorScreen(errors::startNumberBlockedByFirebase, R.string.error_phone_number_blocked,
                app.getString(R.string.error_message_phone_number_blocked), true, false);
        assertErrorScreen(errors::startExpiredToken, R.string.access_denied,
                app.getString(R.string.message_error_expired_session), false, true);
        assertErrorScreen(errors::startExpiredCoupon, R.string.error_header_expired_coupon,
                app.getString(R.string.error_message_expired_coupon), true, true);
        assertErrorScreen(c -> errors.startInvalidCredentials(c, "Beta Mobile"), R.string.error_header_credentials,
                "Usuário ou senha da operadora Beta Mobile incorretos. Verifique e tente novamente.", true, false);
        // This and the next starter share the same header and message, and both send the user to
        // the splash.
        assertErrorScreen(errors::startPhoneDoesNotExist, R.string.error_header_number_does_not_exist,
                app.getString(R.string.error_message_number_does_not_exist), true, true);
        assertErrorScreen(errors::startCantValidatePhone, R.string.error_header_number_does_not_exist,
                app.getString(R.string.error_message_number_does_not_exist), true, true);
        assertErrorScreen(errors::startSuspendedAccount, R.string.error_header_suspended_account,
                app.getString(R.string.error_message_suspended_account), true, true);
    }
}

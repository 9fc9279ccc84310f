/*
 * Exercises the sign-in card and the phone number and SMS code screen, and holds helpers the other
 * auth tests import. open builds an activity through its lifecycle and makes it StartApp.current,
 * which screen() and assertShows read; type appends characters one by one so the field reacts as
 * to a user; followStack builds the top activity of a started back stack. Tests cover the path to
 * Home, an unknown and a suspended number, a short number, a wrong code and the resend countdown.
 */
package fm.mumo.music.auth;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.firebase.auth.PhoneAuthProvider;

import fm.mumo.music.R;
import fm.mumo.music.StartApp;
import fm.mumo.music.android.screens.auth.AuthPhoneNumberActivity;
import fm.mumo.music.android.screens.auth.SelectCarrierActivity;
import fm.mumo.music.android.screens.auth.SignInActivity;
import fm.mumo.music.android.screens.commons.GenericErrorActivity;
import fm.mumo.music.android.screens.home.HomeActivity;
import fm.mumo.music.infra.persistence.AppCache;
import fm.mumo.music.infra.persistence.AuthCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in screen and the phone number + SMS code screen, against the API replacement and the sign-in stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInFlowTest {

    /** A fresh install: nobody signed in, no code sent. */
    static void freshStart() throws Exception {
        // Reset comes before boot so the app starts against the cleared state.
        StartApp.reset();
        StartApp.boot();
    }

    @Before public void setUp() throws Exception { freshStart(); }

    static Activity open(Class<? extends Activity> type) {
        // setup() runs create, start and resume, so the returned screen is visible and ready for
        // clicks and typing.
        StartApp.current = Robolectric.buildActivity(type).setup().get();
        return StartApp.current;
    }

    /** Types as a user does, one character at a time. */
    static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        // Appending one character at a time fires a text change for each, which the phone
        // formatter and listeners handle as typed input; a single setText would give them one
        // change.
        for (char c : text.toCharArray()) field.append(String.valueOf(c));
    }

    static String screen() { return StartApp.describe(StartApp.current); }

    static void assertShows(String text) {
        // The text must directly follow a newline and two spaces, that is, begin a line of the
        // screen description, so a match inside another line does not count.
        assertTrue(screen(), screen().contains("\n  " + text));
    }

    /**
     * After a screen started a back stack (TaskStackBuilder), creates its top activity, as Android does; the
     * ones below are created only when the user goes back.
     */
    static Activity followStack() throws Exception {
        // The peeked intent is kept as the top; the loop then empties the started-activity queue
        // so later checks of the next started activity begin empty.
        Intent top = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        // The class is loaded from the intent's component name, and asSubclass fails at once if it
        // is not an Activity.
        Class<? extends Activity> type = Class.forName(top.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the intent gives the new screen its extras.
        StartApp.current = Robolectric.buildActivity(type, top).setup().get();
        return StartApp.current;
    }

    @Test public void signInCardOpensThePhoneStepAndTermsLinkTheTermsPage() throws Exception {
        Activity signIn = open(SignInActivity.class);
        signIn.findViewById(R.id.btn_terms_of_use_sing_in).performClick();
        Intent browser = shadowOf(signIn).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://streaming.example/termos-de-uso", browser.getDataString());

        signIn.findViewById(R.id.btn_sign_in).performClick();
        StartApp.run(200);
        assertTrue(screen(), StartApp.current instanceof AuthPhoneNumberActivity);
        assertShows("Informe o número do seu celular para continuar.");
    }

    @Test public void phoneNumberThenSmsCodeSignsInAndOpensHome() throws Exception {
        Activity phone = open(AuthPhoneNumberActivity.class);
        type(phone, R.id.edt_input_phone_number, "11987654321");
        // As typed, 11987654321 is formatted to (11) 9 8765-4321 in the field itself.
        assertEquals("(11) 9 8765-4321", ((EditText) phone.findViewById(R.id.edt_input_phone_number)).getText().toString());
        // Eleven digits send the code without pressing confirm.
        StartApp.await(() -> PhoneAuthProvider.lastSentCode != null);
        StartApp.run(200);
        assertShows("Número identificado");
        assertShows("(11) 9 8765-4321");

        type(phone, R.id.edtInputCodeReceived, PhoneAuthProvider.lastSentCode);
        StartApp.await(() -> StartApp.current instanceof HomeActivity);
        assertNotNull(AppCache.INSTANCE.getAccessToken());
        // The stored number is the typed digits prefixed with 55.
        assertEquals("5511987654321", AppCache.INSTANCE.getPhoneNumber());
    }

    @Test public void unknownNumberGoesToTheCarriersAndSuspendedOneToItsScreen() throws Exception {
        type(open(AuthPhoneNumberActivity.class), R.id.edt_input_phone_number, "11900000001");
        StartApp.await(() -> StartApp.current instanceof SelectCarrierActivity);
        assertShows("(11) 9 0000-0001");

        // A second phone screen is opened for a number whose account is suspended, so the error
        // screen appears and no code is sent.
        type(open(AuthPhoneNumberActivity.class), R.id.edt_input_phone_number, "21933334444");
        StartApp.await(() -> StartApp.current instanceof GenericErrorActivity);
        assertShows("Conta suspensa");
        assertNull(PhoneAuthProvider.lastSentCode);
    }

    @Test public void shortNumberSendsNothingAndWrongCodeShowsTheInvalidCodeMessage() throws Exception {
        Activity phone = open(AuthPhoneNumberActivity.class);
        // Ten digits: confirm sends nothing and the phone field stays on screen.
        type(phone, R.id.edt_input_phone_number, "1198765432");
        phone.findViewById(R.id.btn_confirm_auth_phone_number).performClick();
        StartApp.run(1000);
        assertNull(PhoneAuthProvider.lastSentCode);
        assertTrue(screen(), StartApp.current == phone && phone.findViewById(R.id.txt_input_phone_number).isShown());

        // One more digit makes eleven, which sends a code.
        type(phone, R.id.edt_input_phone_number, "1");
        StartApp.await(() -> PhoneAuthProvider.lastSentCode != null);
        // Whichever code was sent, a different six-digit code is typed, so it never matches.
        type(phone, R.id.edtInputCodeReceived, PhoneAuthProvider.lastSentCode.equals("000000") ? "111111" : "000000");
        StartApp.run(1000);
        assertShows("O código informado não é válido. Tente novamente.");
        assertTrue(screen(), StartApp.current == phone && !phone.isFinishing());
        assertNull(AppCache.INSTANCE.getAccessToken());
    }

    @Test public void resendLinkComesBackAfterItsCountdown() throws Exception {
        Activity phone = open(AuthPhoneNumberActivity.class);
        type(phone, R.id.edt_input_phone_number, "11987654321");
        StartApp.await(() -> PhoneAuthProvider.lastSentCode != null);
        StartApp.run(1500);
        assertTrue(screen(), screen().contains("Reenviar código em 0:"));
        assertFalse(phone.findViewById(R.id.btn_re_send_code).isShown());

        // The countdown runs on the wall clock (java.util.Date), which virtual time does not move: date the send 59 s back.
        AuthCache.INSTANCE.getLastTimePhonesCodeSent().put("11987654321", System.currentTimeMillis() - 59_000);
        // With the send dated 59 s ago, the remaining time runs out within this 1500 ms run and
        // the resend link appears.
        StartApp.run(1500);
        assertTrue(screen(), phone.findViewById(R.id.btn_re_send_code).isShown());

        // Cleared so the wait below only sees the resent code.
        PhoneAuthProvider.lastSentCode = null;
        phone.findViewById(R.id.btn_re_send_code).performClick();
        StartApp.await(() -> PhoneAuthProvider.lastSentCode != null);
        StartApp.run(200);
        // After the resend a fresh countdown reads 0:5 followed by a digit, and the link is hidden
        // again.
        assertTrue(screen(), screen().contains("Reenviar código em 0:5") && !phone.findViewById(R.id.btn_re_send_code).isShown());
    }
}

/*
 * Robolectric tests, with the television qualifier, of the TV sign-in paths: splash with a stored
 * token, the about screen, the sign-in cards, the carriers grid, SMS phone sign-in, and username
 * and password login. Each test starts from reset and StartApp.boot, then walks screens through
 * TvHost, whose click and type act on StartApp.current. The phone tests read the code that
 * PhoneAuthProvider.verifyPhoneNumber records in lastSentCode and type it back, or type a
 * different code to force a failure. A sign-in counts as done once current is HomeActivity and
 * AppCache holds the carrier key and an access token.
 */
package fm.mumo.music.tv;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.PhoneAuthProvider;

import fm.mumo.music.ApiServer;
import fm.mumo.music.R;
import fm.mumo.music.StartApp;
import fm.mumo.music.android.screens.tv.about.AboutActivity;
import fm.mumo.music.android.screens.tv.auth.LoginActivity;
import fm.mumo.music.android.screens.tv.auth.PhoneAuthActivity;
import fm.mumo.music.android.screens.tv.auth.SelectCarrierActivity;
import fm.mumo.music.android.screens.tv.auth.SignInActivity;
import fm.mumo.music.android.screens.tv.home.HomeActivity;
import fm.mumo.music.android.screens.tv.webview.WebViewActivity;
import fm.mumo.music.infra.persistence.AppCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static fm.mumo.music.tv.TvHost.click;
import static fm.mumo.music.StartApp.reset;
import static fm.mumo.music.tv.TvHost.screen;
import static fm.mumo.music.tv.TvHost.type;
import static org.robolectric.Shadows.shadowOf;

/** TV sign-in jobs, from the TV splash, against the API replacement and the sign-in stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "television")
public class TvSignInTest {

    @Before public void setUp() throws Exception {
        reset();
        // reset comes first, so a token left by an earlier test cannot send launch straight to
        // home.
        StartApp.boot();
    }

    private static void awaitScreen(Class<? extends Activity> type) throws Exception {
        // Polls through StartApp.await until the current activity is an instance of the given
        // class, subclasses included.
        StartApp.await(() -> type.isInstance(StartApp.current));
    }

    /** Opens the carriers grid and picks the carrier with that key. */
    private static void pickCarrier(String key) throws Exception {
        // Each call begins with its own launch, so carriersGridOpensLoginOrPhoneSignIn, which
        // picks twice, walks from the start both times.
        StartApp.launch(3000);
        click(R.id.login_button);
        click(R.id.card_login_with_carrier);
        SelectCarrierActivity grid = (SelectCarrierActivity) StartApp.current;
        // The wait holds until the adapter has items, and the 300 run lets the rows lay out before
        // a holder is fetched by position.
        StartApp.await(() -> grid.adapter.getItemCount() > 0);
        StartApp.run(300);
        int position = 0;
        while (!grid.adapter.getList().get(position).getKey().equals(key)) position++;
        RecyclerView list = grid.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // picked position must be on screen.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        StartApp.run(500);
    }

    /** Leaves no signed-in state to the next test class in this JVM. */
    @After public void signOut() {
        reset();
    }

    @Test public void splashWithStoredTokenGoesToHome() throws Exception {
        AppCache.INSTANCE.setAccessToken(ApiServer.token("5511987654321"));
        // launch returns the activity shown once its 3000 run ends, and the stored token makes
        // that the home screen.
        assertTrue(screen(), StartApp.launch(3000) instanceof HomeActivity);
    }

    @Test public void aboutShowsTextOpensTermsAndSignIn() throws Exception {
        StartApp.launch(3000);
        // The expected text puts "Entrar" and "Sobre" on consecutive lines, the second indented,
        // in the form StartApp.describe gives.
        assertTrue(screen(), screen().contains("Entrar\n  Sobre"));
        Activity about = click(R.id.about_button);
        assertTrue(about instanceof AboutActivity);
        assertTrue(screen(), screen().contains("Ouça as rádios do Brasil"));
        Activity web = click(R.id.terms_text);
        assertTrue(screen(), web instanceof WebViewActivity);
        assertEquals("http://radioapp.example/termos-de-uso", web.getIntent().getStringExtra("url_key"));
        // The click moved current to the web view, so the about screen is restored before its
        // sign-in button is looked up.
        StartApp.current = about;
        assertTrue(click(R.id.signin_button) instanceof SignInActivity);
    }

    @Test public void signInCardsOpenCarriersOrPhoneSignIn() throws Exception {
        StartApp.launch(3000);
        click(R.id.login_button);
        assertTrue(screen(), screen().contains("Entrar com a operadora") && screen().contains("Entrar com o Mumo"));
        Activity signIn = StartApp.current;
        assertTrue(click(R.id.card_login_with_mumo) instanceof PhoneAuthActivity);
        // The app's own sign-in card passes the carrier key "mumo" to the phone screen, the same
        // extra that picking a carrier sets.
        assertEquals("mumo", StartApp.current.getIntent().getStringExtra("carrier_key"));
        StartApp.current = signIn;
        assertTrue(click(R.id.card_login_with_carrier) instanceof SelectCarrierActivity);
    }

    @Test public void signInWithCarrierOfflineShowsSnackbar() throws Exception {
        StartApp.launch(3000);
        click(R.id.login_button);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network, the app sees no connection, so the card click stays on
        // SignInActivity and shows the offline message instead of opening the grid.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertTrue(click(R.id.card_login_with_carrier) instanceof SignInActivity);
        assertTrue(screen(), screen().contains("Sem conexão com a internet"));
    }

    @Test public void carriersGridOpensLoginOrPhoneSignIn() throws Exception {
        pickCarrier("beta");
        // "beta" opens username and password login and "alfa" opens phone sign-in; each screen
        // receives the carrier key, and alfa also receives its primary color.
        assertTrue(screen(), StartApp.current instanceof LoginActivity);
        assertEquals("beta", StartApp.current.getIntent().getStringExtra("carrier_key"));
        pickCarrier("alfa");
        assertTrue(screen(), StartApp.current instanceof PhoneAuthActivity);
        assertEquals("#e11e1e", StartApp.current.getIntent().getStringExtra("carrier_primary_color"));
    }

    @Test public void phoneSignInWithSmsCodeGoesToHome() throws Exception {
        pickCarrier("alfa");
        type(R.id.input_phone, "11987654321");
        // The field reformats eleven bare digits as "(11) 9 8765-4321", so the text read back is
        // the masked form.
        assertEquals("(11) 9 8765-4321", ((EditText) StartApp.current.findViewById(R.id.input_phone)).getText().toString());
        click(R.id.send);
        // The code is recorded before onCodeSent is posted to the main looper, so the 300 run lets
        // that callback show the code field before typing.
        StartApp.await(() -> PhoneAuthProvider.lastSentCode != null);
        StartApp.run(300);
        // Typing the recorded code lets signInWithCredential match it against the pending code and
        // succeed.
        type(R.id.input_code, PhoneAuthProvider.lastSentCode);
        click(R.id.send);
        awaitScreen(HomeActivity.class);
        assertEquals("alfa", AppCache.INSTANCE.getCarrierKey());
        assertNotNull(AppCache.INSTANCE.getAccessToken());
    }

    @Test public void phoneSignInBlankPhoneAndWrongCode() throws Exception {
        pickCarrier("alfa");
        // With the phone field blank, send sets the required-field error on it.
        click(R.id.send);
        assertEquals("Campo obrigatório", ((EditText) StartApp.current.findViewById(R.id.input_phone)).getError());
        type(R.id.input_phone, "11987654321");
        click(R.id.send);
        StartApp.await(() -> PhoneAuthProvider.lastSentCode != null);
        StartApp.run(300);
        // Picks a code sure to differ from the sent one: "111111" when the sent code is "000000",
        // and "000000" otherwise; a sent "123456" gives "000000".
        type(R.id.input_code, PhoneAuthProvider.lastSentCode.equals("000000") ? "111111" : "000000");
        click(R.id.send);
        // A mismatched code fails with ERROR_INVALID_VERIFICATION_CODE, which the screen shows as
        // "Código inválido".
        assertTrue(screen(), screen().contains("Código inválido"));
        // Clicking the error layout brings back the code input, which isShown then confirms.
        click(R.id.error_layout);
        assertTrue(screen(), StartApp.current.findViewById(R.id.input_code).isShown());
    }

    @Test public void loginWithUsernameAndPasswordGoesToHome() throws Exception {
        pickCarrier("beta");
        type(R.id.input_username, "ana");
        type(R.id.input_password, "secret123");
        click(R.id.send);
        awaitScreen(HomeActivity.class);
        assertEquals("beta", AppCache.INSTANCE.getCarrierKey());
        assertNotNull(AppCache.INSTANCE.getAccessToken());
    }

    @Test public void loginBlankFieldAndWrongPassword() throws Exception {
        pickCarrier("beta");
        type(R.id.input_username, "ana");
        click(R.id.send);
        // Only the username is filled, so the error lands on the password field.
        assertEquals("Campo obrigatório", ((EditText) StartApp.current.findViewById(R.id.input_password)).getError());
        type(R.id.input_password, "wrong");
        click(R.id.send);
        // The 2000 run lets the rejected login come back; the screen stays on LoginActivity, with
        // a dialog carrying the failure message.
        StartApp.run(2000);
        assertTrue(StartApp.current instanceof LoginActivity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Não foi possível entrar. Verifique seus dados.",
                ((TextView) dialog.findViewById(R.id.message)).getText().toString());
    }
}

/*
 * Drives the carrier path of sign-in: a number the server does not know lands on
 * SelectCarrierActivity, and the row picked decides the next screen. In these tests row 0 leads to
 * confirming the number and then the SMS code, row 1 to a user and password login that continues
 * to the SMS step, and row 2 to the coupon screen. Helpers imported from SignInFlowTest open
 * screens, type text and follow back stacks, while StartApp.current holds the screen that
 * assertions read.
 */
package fm.mumo.music.auth;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.PhoneAuthProvider;

import fm.mumo.music.R;
import fm.mumo.music.StartApp;
import fm.mumo.music.android.screens.auth.AuthPhoneNumberActivity;
import fm.mumo.music.android.screens.auth.ConfirmPhoneNumberActivity;
import fm.mumo.music.android.screens.auth.LoginActivity;
import fm.mumo.music.android.screens.auth.RedeemCouponActivity;
import fm.mumo.music.android.screens.auth.SelectCarrierActivity;
import fm.mumo.music.android.screens.auth.SelectCarrierSearchAdapter;
import fm.mumo.music.android.screens.home.HomeActivity;
import fm.mumo.music.android.screens.widgets.InputSearchView;
import fm.mumo.music.infra.api.Carrier;
import fm.mumo.music.infra.persistence.AuthCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static fm.mumo.music.auth.SignInFlowTest.assertShows;
import static fm.mumo.music.auth.SignInFlowTest.open;
import static fm.mumo.music.auth.SignInFlowTest.screen;
import static fm.mumo.music.auth.SignInFlowTest.followStack;
import static fm.mumo.music.auth.SignInFlowTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An unknown number picks its carrier; each carrier's login type leads to its own screen. */
@RunWith(RobolectricTestRunner.class)
public class CarrierFlowTest {

    /**
     * Each test starts with nobody signed in and no code sent, so lastSentCode checks only see
     * codes sent within that test.
     */
    @Before public void setUp() throws Exception { SignInFlowTest.freshStart(); }

    /** From the phone step, with a number the server does not know, to the loaded carriers list. */
    private static RecyclerView carriersFor(String digits) throws Exception {
        // Typing the full number is enough to move on; no confirm button is pressed here.
        type(open(AuthPhoneNumberActivity.class), R.id.edt_input_phone_number, digits);
        StartApp.await(() -> StartApp.current instanceof SelectCarrierActivity);
        RecyclerView list = StartApp.current.findViewById(R.id.recycler_view_search);
        // Waits until the list is visible and holds three rows; names() and pick() rely on those
        // rows being in place.
        StartApp.await(() -> list.isShown() && list.getChildCount() == 3);
        return list;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Names come from the adapter's current list rather than the row views, so after a search
        // they reflect the filtered set.
        for (Object carrier : ((SelectCarrierSearchAdapter) list.getAdapter()).getList()) names.add(((Carrier) carrier).getName());
        return names;
    }

    private static void pick(RecyclerView list, int row) throws Exception {
        // Clicking by child view position relies on the list being unfiltered, as it is for every
        // caller here.
        list.getChildAt(row).performClick();
        StartApp.run(300);
    }

    @Test public void carriersAreSearchableAndAlfaConfirmsTheNumberThenSignsInWithItsTheme() throws Exception {
        RecyclerView list = carriersFor("11900000002");
        assertEquals(List.of("Alfa Telecom", "Beta Mobile", "Gama Net"), names(list));
        InputSearchView search = StartApp.current.findViewById(R.id.input_search_select_carrier);
        // The query bet leaves only Beta Mobile, so the filter matches a fragment of the name
        // regardless of case; clearing it restores all three rows before the pick.
        search.getSearchView().setQuery("bet", false);
        StartApp.run(500);
        assertEquals(List.of("Beta Mobile"), names(list));
        search.getSearchView().setQuery("", false);
        StartApp.run(500);

        pick(list, 0);
        assertTrue(screen(), StartApp.current instanceof ConfirmPhoneNumberActivity);
        // The typed digits 11900000002 appear formatted as area code in parentheses and a space
        // after the leading 9.
        assertShows("(11) 9 0000-0002");
        StartApp.current.findViewById(R.id.btn_confirm_phone_number).performClick();
        // Confirming returns to the phone step, which sends the SMS; the wait needs both that
        // screen and a recorded code before the code can be typed.
        StartApp.await(() -> StartApp.current instanceof AuthPhoneNumberActivity && PhoneAuthProvider.lastSentCode != null);
        StartApp.run(200);
        assertShows("Enviamos um código por SMS.");

        type(StartApp.current, R.id.edtInputCodeReceived, PhoneAuthProvider.lastSentCode);
        StartApp.await(() -> StartApp.current instanceof HomeActivity);
        TypedValue primary = new TypedValue();
        StartApp.current.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        // Signing in through Alfa applies that carrier's theme, checked by comparing the resolved
        // colorPrimary as an ARGB int.
        assertEquals(0xffe11e1e, primary.data);
    }

    @Test public void confirmScreenChangeNumberGoesBackToThePhoneStep() throws Exception {
        pick(carriersFor("11900000003"), 0);
        StartApp.current.findViewById(R.id.btn_change_phone_number).performClick();
        // Change number starts a back stack rather than one activity, so followStack builds its
        // top entry, which must be the phone step.
        assertTrue(followStack() instanceof AuthPhoneNumberActivity);
        StartApp.run(300);
        assertShows("Informe o número do seu celular para continuar.");
    }

    @Test public void betaAsksUserAndPasswordAndRightOnesGoOnToTheSmsStep() throws Exception {
        pick(carriersFor("21900000004"), 1);
        Activity login = StartApp.current;
        assertTrue(screen(), login instanceof LoginActivity);
        TextInputLayout user = login.findViewById(R.id.txt_input_user_name);
        TextInputLayout password = login.findViewById(R.id.txt_input_user_password);

        login.findViewById(R.id.btn_confirm_login_user).performClick();
        StartApp.run(1500);
        // With both fields empty, a single click sets both errors at once.
        assertEquals("Usuário não encontrado", String.valueOf(user.getError()));
        assertEquals("Senha incorreta", String.valueOf(password.getError()));

        type(login, R.id.edt_input_user_name, "caio");
        type(login, R.id.edt_input_user_password, "wrong");
        // Typing into the password field clears its error before the next submit.
        assertTrue(!password.isErrorEnabled());
        login.findViewById(R.id.btn_confirm_login_user).performClick();
        StartApp.run(1500);
        assertEquals("Senha incorreta", String.valueOf(password.getError()));
        assertTrue(password.isErrorEnabled());

        // Emptied first because type() appends, which would otherwise give wrongsecret123.
        password.getEditText().setText("");
        type(login, R.id.edt_input_user_password, "secret123");
        login.findViewById(R.id.btn_confirm_login_user).performClick();
        StartApp.await(() -> StartApp.current instanceof AuthPhoneNumberActivity && PhoneAuthProvider.lastSentCode != null);
        StartApp.run(200);
        // After a successful carrier login the phone step already shows the number and reports the
        // SMS sent, without the user typing the number again.
        assertShows("(21) 9 0000-0004");
        assertShows("Enviamos um código por SMS.");
    }

    @Test public void gamaOpensRedeemCouponWhoseHelpWritesAnEmail() throws Exception {
        pick(carriersFor("81900000005"), 2);
        Activity redeem = StartApp.current;
        assertTrue(screen(), redeem instanceof RedeemCouponActivity);
        redeem.findViewById(R.id.btn_help_mumo_email).performClick();
        // The help button is checked through the intent it started, with no mail app involved.
        Intent mail = shadowOf(redeem).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString(), mail.getDataString().startsWith("mailto:support@app.example?subject=Ajuda"));
    }

    @Test public void couponValidatedOnItsPageLooksTheNumberUpAgain() throws Exception {
        // As the carriers list leaves it for a number whose coupon the page then redeems.
        AuthCache.INSTANCE.setPhoneNumber("81987654321");
        // Built directly so the test drives the lifecycle below; the phone number goes into
        // AuthCache first because no carriers list supplied it.
        ActivityController<RedeemCouponActivity> controller = Robolectric.buildActivity(RedeemCouponActivity.class).setup();
        RedeemCouponActivity redeem = controller.get();
        StartApp.current = redeem;
        // The already-validated button stays hidden until the validation page has been opened.
        assertTrue(!redeem.findViewById(R.id.btn_coupon_already_validated).isShown());

        redeem.findViewById(R.id.btn_validate_coupon).performClick();
        Intent page = shadowOf(redeem).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://redeem.app.example", page.getDataString());
        controller.pause().stop().restart().start().resume();   // back from the browser

        redeem.findViewById(R.id.btn_coupon_already_validated).performClick();
        assertTrue(followStack() instanceof AuthPhoneNumberActivity);
        StartApp.await(() -> PhoneAuthProvider.lastSentCode != null);
        StartApp.run(2000);
        // Counting the FirebaseAuthStub log entries after a 2000 ms run catches a second send that
        // a repeated lookup would cause.
        assertEquals("one tap, one lookup, one SMS", 1, ShadowLog.getLogsForTag("FirebaseAuthStub").size());
        assertShows("(81) 9 8765-4321");
        assertShows("Enviamos um código por SMS.");
    }
}

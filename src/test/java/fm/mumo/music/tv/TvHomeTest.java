/*
 * Robolectric tests, run with the television qualifier, of the TV home and options screens for a
 * signed-in user. Each test stores an access token from ApiServer in AppCache, launches the app
 * and waits until the home tab layout holds tabs, then stops the player and resets afterwards.
 * TvHost.click and TvHost.screen act on StartApp.current, so a test that creates a new activity
 * assigns that field itself. Playback is checked through the player service's media session, read
 * with blockingGet.
 */
package fm.mumo.music.tv;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.leanback.tab.LeanbackTabLayout;
import androidx.recyclerview.widget.RecyclerView;

import fm.mumo.music.ApiServer;
import fm.mumo.music.R;
import fm.mumo.music.StartApp;
import fm.mumo.music.android.screens.tv.help.HelpTVActivity;
import fm.mumo.music.android.screens.tv.home.HomeActivity;
import fm.mumo.music.android.screens.tv.options.OptionsActivity;
import fm.mumo.music.android.screens.tv.splash.SplashActivity;
import fm.mumo.music.domain.workers.MediaControllerFacade;
import fm.mumo.music.entities.PlayerState;
import fm.mumo.music.infra.persistence.AppCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static fm.mumo.music.tv.TvHost.click;
import static fm.mumo.music.StartApp.reset;
import static fm.mumo.music.tv.TvHost.screen;

/** TV home and options, signed in as an Alfa Telecom user, against the API replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "television")
public class TvHomeTest {
    /**
     * The home activity the tests read views from; aRecreatedHomeListsAndPlaysItsStations replaces
     * it so that playFirstStation searches the live instance rather than a destroyed one.
     */
    private HomeActivity home;

    @Before public void signedInHome() throws Exception {
        reset();
        // With a token already stored, launch goes past sign-in to home, which the cast below
        // relies on; any other first screen makes that cast throw ClassCastException.
        AppCache.INSTANCE.setAccessToken(ApiServer.token("5511987654321"));
        StartApp.launch(3000);
        home = (HomeActivity) StartApp.current;
        LeanbackTabLayout tabs = home.findViewById(R.id.tab_layout);
        // A tab count above zero is the signal to proceed, and the further 500 run gives pending
        // work time before a test reads the station rows.
        StartApp.await(() -> tabs.getTabCount() > 0);
        StartApp.run(500);
    }

    /** Leaves no signed-in state or playing service to the next test class in this JVM. */
    @After public void signOut() {
        StartApp.stopPlayer();
        reset();
    }

    @Test public void homeShowsCategoryTabsOfStations() throws Exception {
        LeanbackTabLayout tabs = home.findViewById(R.id.tab_layout);
        StringBuilder names = new StringBuilder();
        // Each tab's text is followed by a comma, so the four tabs give "Rock,Pop,MPB,Todas,",
        // trailing comma included.
        for (int i = 0; i < tabs.getTabCount(); i++) names.append(tabs.getTabAt(i).getText()).append(',');
        assertEquals("Rock,Pop,MPB,Todas,", names.toString());
        assertTrue(screen(), screen().contains("Rock Paulista"));
    }

    /** After a configuration change the pages list their stations again, and a click still plays. */
    @Test public void aRecreatedHomeListsAndPlaysItsStations() throws Exception {
        // setup() takes a second HomeActivity through create, start and resume; current points at
        // it so that screen() in the wait describes this instance.
        ActivityController<HomeActivity> recreated = Robolectric.buildActivity(HomeActivity.class).setup();
        StartApp.current = recreated.get();
        StartApp.await(() -> screen().contains("Rock Paulista"));
        // recreate replaces the activity object, so get() is called again, and both current and
        // home take the new instance before a station is clicked.
        recreated.recreate();
        StartApp.current = home = recreated.get();
        StartApp.run(3000);
        playFirstStation();
    }

    @Test public void stationClickPlaysAndMiniPlayerStops() throws Exception {
        playFirstStation();
        TextView name = home.findViewById(R.id.mini_player).findViewById(R.id.station_name_text);
        // Both visibility and the station name must match, so a hidden bar or a stale name keeps
        // the wait going.
        StartApp.await(() -> name.isShown() && name.getText().toString().equals("Rock Paulista"));
        click(R.id.play_stop_button);
        StartApp.await(() -> state() == PlayerState.STOPPED);
    }

    @Test public void optionsHelp() throws Exception {
        click(R.id.options_button);
        // After a click, current is whichever screen opened; passing screen() as the message
        // prints that screen when the check fails.
        assertTrue(screen(), StartApp.current instanceof OptionsActivity);
        click(R.id.help_button);
        assertTrue(screen(), StartApp.current instanceof HelpTVActivity);
        assertTrue(screen(), screen().contains("help@support.example"));
    }

    @Test public void optionsLogoutGoesBackToSplash() throws Exception {
        click(R.id.options_button);
        click(R.id.logout_button);
        // The latest dialog is the logout confirmation, and its ok button confirms it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ok_button).performClick();
        StartApp.await(() -> StartApp.current instanceof SplashActivity);
        StartApp.run(500);
        assertTrue(screen(), screen().contains("Entrar"));
        assertNull(AppCache.INSTANCE.getAccessToken());
    }

    @Test public void optionsCloseApp() throws Exception {
        playFirstStation();
        click(R.id.options_button);
        // Kept so the check below still sees the options screen after current moves on.
        Activity options = StartApp.current;
        click(R.id.close_app_button);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        StartApp.await(() -> state() == PlayerState.STOPPED);
        assertTrue(options.isFinishing());
    }

    /** A click on the first station of the first tab; the player service plays it. */
    private void playFirstStation() throws Exception {
        RecyclerView stations = home.findViewById(R.id.recycler_view);
        // Row 0 of the first tab's list; findViewHolderForAdapterPosition gives null for a row not
        // yet laid out, which the waits in setup guard against.
        stations.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Both the state and the key must match, so PLAYING alone, with another station, does not
        // end the wait.
        StartApp.await(() -> state() == PlayerState.PLAYING && "rock-sp".equals(session().getCurrentPlayerModel().blockingGet().getKey()));
    }

    /** The player service's session, as its controllers see it. */
    private static MediaControllerFacade session() {
        return StartApp.player().get().getMediaSession().getController();
    }

    private static PlayerState state() {
        // blockingGet holds the test thread until the session reports its state.
        return session().getCurrentState().blockingGet();
    }
}

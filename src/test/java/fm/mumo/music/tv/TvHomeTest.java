package fm.mumo.music.tv;

import android.app.Activity;
import android.app.Dialog;
import android.media.session.MediaController;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.tab.LeanbackTabLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import fm.mumo.music.ApiServer;
import fm.mumo.music.R;
import fm.mumo.music.StartApp;
import fm.mumo.music.android.screens.tv.help.HelpTVActivity;
import fm.mumo.music.android.screens.tv.home.HomeActivity;
import fm.mumo.music.android.screens.tv.options.OptionsActivity;
import fm.mumo.music.android.screens.tv.splash.SplashActivity;
import fm.mumo.music.android.background.StationPlayerService;
import fm.mumo.music.entities.PlayerState;
import fm.mumo.music.entities.Station;
import fm.mumo.music.infra.persistence.AppCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static fm.mumo.music.tv.TvHost.bindPlayerService;
import static fm.mumo.music.tv.TvHost.click;
import static fm.mumo.music.tv.TvHost.reset;
import static fm.mumo.music.tv.TvHost.screen;

/** TV home and options, signed in as an Alfa Telecom user, against the API replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "television", shadows = TvHomeTest.AskedControls.class)
public class TvHomeTest {
    private HomeActivity home;
    private StationPlayerService player;

    /** The app's controller commands, recorded where Android's media session service would take them. */
    @Implements(MediaController.TransportControls.class)
    public static class AskedControls {
        static final List<String> asked = new ArrayList<>();

        @Implementation protected void playFromSearch(String query, Bundle extras) {
            asked.add("playFromSearch " + query);
        }

        @Implementation protected void stop() {
            asked.add("stop");
        }
    }

    @Before public void signedInHome() throws Exception {
        reset();
        AskedControls.asked.clear();
        player = bindPlayerService();
        AppCache.INSTANCE.setAccessToken(ApiServer.token("5511987654321"));
        StartApp.launch(3000);
        home = (HomeActivity) StartApp.current;
        LeanbackTabLayout tabs = home.findViewById(R.id.tab_layout);
        StartApp.await(() -> tabs.getTabCount() > 0);
        StartApp.run(500);
    }

    /** Leaves no signed-in state to the next test class in this JVM. */
    @After public void signOut() {
        reset();
    }

    @Test public void homeShowsCategoryTabsOfStations() throws Exception {
        LeanbackTabLayout tabs = home.findViewById(R.id.tab_layout);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) names.append(tabs.getTabAt(i).getText()).append(',');
        assertEquals("Rock,Pop,MPB,Todas,", names.toString());
        assertTrue(screen(), screen().contains("Rock Paulista"));
    }

    @Test public void stationClickPlaysAndMiniPlayerStops() throws Exception {
        RecyclerView stations = home.findViewById(R.id.recycler_view);
        stations.findViewHolderForAdapterPosition(0).itemView.performClick();
        StartApp.run(500);
        String query = AskedControls.asked.get(0).replace("playFromSearch ", "");
        Station station = new Gson().fromJson(query, Station.class);
        assertEquals("rock-sp", station.getKey());
        // The player service's part (the playback issue): the session reports the station playing.
        player.getMediaSession().updateStation(station);
        player.getMediaSession().updatePlayerState(PlayerState.PLAYING);
        StartApp.run(1000);
        View miniPlayer = home.findViewById(R.id.mini_player);
        assertEquals("Rock Paulista", ((TextView) miniPlayer.findViewById(R.id.station_name_text)).getText().toString());
        click(R.id.play_stop_button);
        assertEquals("stop", AskedControls.asked.get(AskedControls.asked.size() - 1));
    }

    @Test public void optionsHelp() throws Exception {
        click(R.id.options_button);
        assertTrue(screen(), StartApp.current instanceof OptionsActivity);
        click(R.id.help_button);
        assertTrue(screen(), StartApp.current instanceof HelpTVActivity);
        assertTrue(screen(), screen().contains("help@support.example"));
    }

    @Test public void optionsLogoutGoesBackToSplash() throws Exception {
        click(R.id.options_button);
        click(R.id.logout_button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ok_button).performClick();
        StartApp.await(() -> StartApp.current instanceof SplashActivity);
        StartApp.run(500);
        assertTrue(screen(), screen().contains("Entrar"));
        assertNull(AppCache.INSTANCE.getAccessToken());
    }

    @Test public void optionsCloseApp() throws Exception {
        click(R.id.options_button);
        Activity options = StartApp.current;
        click(R.id.close_app_button);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        StartApp.run(500);
        assertTrue(options.isFinishing());
        assertEquals(Collections.singletonList("stop"), AskedControls.asked);
    }
}

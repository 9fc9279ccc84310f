package fm.mumo.music.playing;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadata;
import android.media.session.ISession;
import android.media.session.ISessionController;
import android.media.session.ISessionControllerCallback;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Binder;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.media.MediaBrowserServiceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;

import fm.mumo.music.ApiServer;
import fm.mumo.music.R;
import fm.mumo.music.StartApp;
import fm.mumo.music.android.background.StationPlayerService;
import fm.mumo.music.android.screens.home.HomeActivity;
import fm.mumo.music.android.screens.playing.NowPlayingActivity;
import fm.mumo.music.domain.usecases.MediaDurationFetcher;
import fm.mumo.music.entities.PlayerState;
import fm.mumo.music.entities.Station;
import fm.mumo.music.infra.persistence.AppCache;
import fm.mumo.music.infra.persistence.AppOnboardingCache;
import fm.mumo.music.infra.persistence.OnboardingCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaSessionManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Now Playing, opened from Home's tap on a station or a drop, against the API replacement. The player itself is
 * the playback issue's part: here the media session service stand-in records what the app's controllers ask, and
 * the test reports, through the player service's own session, what the player would play.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NowPlayingTest.SessionService.class, NowPlayingTest.Controller.class})
public class NowPlayingTest {
    private static final String CARLOS = "5511987654321";
    private static final String GABRIEL = "5581987654321";
    private StationPlayerService service;
    private ActivityController<HomeActivity> homeController;
    private HomeActivity home;

    @Test
    public void tappedStationShowsWhatPlaysAndItsSong() throws Exception {
        openHome(CARLOS);
        tap(R.id.section_favorites, 0);
        assertTrue(asked(), asked().startsWith("playFromSearch ") && asked().contains("\"key\":\"rock-sp\""));

        playerReports(PlayerState.PLAYING, null);
        awaitText("Estação", "Rock Paulista", "Ao vivo", "Clássicos do rock");
        StartApp.await(() -> card(0) != null && card(0).getDrawable() instanceof BitmapDrawable);
        playerReports(PlayerState.PLAYING, "Primeira canção");
        awaitText("Primeira canção");
    }

    @Test
    public void stationStopsAndPlays() throws Exception {
        openHome(CARLOS);
        tap(R.id.section_favorites, 0);
        StartApp.await(() -> StartApp.current instanceof NowPlayingActivity);
        playerReports(PlayerState.PLAYING, null);
        awaitText("Rock Paulista", "Ao vivo");

        click(R.id.btn_player_action_now_player);
        assertEquals("stop", asked());
        playerReports(PlayerState.STOPPED, null);
        StartApp.await(() -> !screen().contains("Ao vivo"));
        click(R.id.btn_player_action_now_player);
        assertEquals("play", asked());
    }

    @Test
    public void dropPausesAndSeeks() throws Exception {
        openHome(CARLOS);
        tap(R.id.section_news_drops, 0);
        assertTrue(asked(), asked().contains("\"name\":\"Boletim da manhã\""));

        MediaDurationFetcher.INSTANCE.updateDuration(30000L);
        playerReports(PlayerState.PLAYING, null);
        awaitText("News Drops", "As notícias do início do dia");
        SeekBar seekBar = StartApp.current.findViewById(R.id.seek_bar_now_playing);
        TextView remaining = StartApp.current.findViewById(R.id.txt_remaining_time_now_playing);
        StartApp.await(() -> seekBar.isShown() && seekBar.getMax() == 30 && remaining.getText().toString().matches("00:[12]\\d"));

        click(R.id.btn_player_action_now_player);
        assertEquals("pause", asked());
        seekBar.setProgress(10);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStartTrackingTouch(seekBar);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals("seekTo 10000", asked());
    }

    @Test
    public void heartLovesAndUnlovesAndHomeFollows() throws Exception {
        String token = openHome(GABRIEL);
        int favourites = list(home, R.id.section_favorites).getAdapter().getItemCount();
        tap(R.id.section_highlights, 0);
        playerReports(PlayerState.PLAYING, null);
        awaitText("Música Carioca");

        click(R.id.btn_heart);
        StartApp.await(() -> screen().contains("Rádio adicionada às favoritas"));
        assertTrue(likes(token).contains("musica-rio"));
        backToHome();
        StartApp.await(() -> list(home, R.id.section_favorites).getAdapter().getItemCount() == favourites + 1);

        tap(R.id.section_favorites, favourites);
        playerReports(PlayerState.PLAYING, null);
        awaitText("Música Carioca");
        click(R.id.btn_heart);
        StartApp.await(() -> screen().contains("Rádio removida das favoritas"));
        assertTrue(!likes(token).contains("musica-rio"));
        backToHome();
        StartApp.await(() -> list(home, R.id.section_favorites).getAdapter().getItemCount() == favourites);
    }

    @Test
    public void skipPlaysTheNextStationOfItsListAndTheOnboardingShowsOnce() throws Exception {
        openHome(CARLOS);
        tap(R.id.section_favorites, 0);
        playerReports(PlayerState.PLAYING, null);
        awaitText("Rock Paulista");
        StartApp.await(() -> StartApp.current.findViewById(R.id.btn_skip_forward).isShown() && onboardingShown());
        assertTrue(screen().contains("Troque de rádio"));

        click(R.id.btn_skip_forward);
        assertTrue(asked(), asked().startsWith("playFromSearch ") && asked().contains("\"key\":\"rock-rio\""));
        playerReports(PlayerState.PLAYING, null);
        awaitText("Rio Rock", "Rock nacional 24 horas");
        StartApp.await(() -> !onboardingShown());

        swipe(StartApp.current.findViewById(R.id.rc_stations_skip), 300);
        StartApp.await(() -> asked().contains("\"key\":\"rock-sp\""));
        awaitText("Rock Paulista");
        click(R.id.btn_skip_forward);
        click(R.id.btn_skip_forward);
        assertTrue(asked(), asked().contains("\"key\":\"rock-recife\""));
        click(R.id.btn_skip_backward);
        assertTrue(asked(), asked().contains("\"key\":\"rock-rio\""));

        backToHome();
        tap(R.id.section_favorites, 1);
        playerReports(PlayerState.PLAYING, null);
        awaitText("Música Carioca");
        StartApp.await(() -> StartApp.current.findViewById(R.id.btn_skip_forward).isShown());
        StartApp.run(1000);
        assertTrue(!onboardingShown() && !screen().contains("Troque de rádio"));
    }

    /** The API replacement: a GraphQL request as the given user. */
    private static String api(String token, String query) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiServer.start() + "/").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream o = c.getOutputStream()) {
            o.write(new Gson().toJson(Collections.singletonMap("query", query)).getBytes(StandardCharsets.UTF_8));
        }
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    private static String likes(String token) throws Exception {
        return api(token, "query { getLikedStations { key } }");
    }

    /** Signed in, the player service bound for the app's media browsers (as the system does), Home loaded. */
    private String openHome(String phone) throws Exception {
        SessionService.asked.clear();
        StartApp.boot();
        String token = ApiServer.token(phone);
        AppCache.INSTANCE.setAccessToken(token);
        OnboardingCache.INSTANCE.setOnboardingCompleted(true);
        AppOnboardingCache.INSTANCE.setWasDisplayed(false);
        Application app = RuntimeEnvironment.getApplication();
        ComponentName name = new ComponentName(app, StationPlayerService.class);
        service = Robolectric.buildService(StationPlayerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(name,
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(name)));
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        home = homeController.get();
        StartApp.current = home;
        StartApp.await(() -> MediaControllerCompat.getMediaController(home) != null && list(home, R.id.section_favorites).getChildCount() > 0);
        return token;
    }

    /** Taps an item of a Home section; Home goes to the background as Now Playing opens. */
    private void tap(int section, int position) throws Exception {
        list(home, section).getChildAt(position).performClick();
        homeController.pause().stop();
    }

    /** Back from Now Playing: it finishes and Home comes to the front again. */
    private void backToHome() throws Exception {
        StartApp.current.onBackPressed();
        homeController.restart().resume();
        StartApp.current = home;
        StartApp.run(500);
    }

    private static void click(int id) {
        StartApp.current.findViewById(id).performClick();
    }

    /** A finger drawn across the list, dx pixels (positive: to the right, back to the previous card). */
    private static void swipe(View list, float dx) {
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f - dx / 2, y = list.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    private static String screen() {
        return StartApp.describe(StartApp.current);
    }

    private static boolean onboardingShown() {
        View sheet = StartApp.current.findViewById(R.id.onboarding_skip_stations);
        return BottomSheetBehavior.from(sheet).getState() == BottomSheetBehavior.STATE_EXPANDED;
    }

    /** The art of the station card at that position. */
    private static ImageView card(int position) {
        RecyclerView cards = StartApp.current.findViewById(R.id.rc_stations_skip);
        View item = cards.getChildAt(position);
        return item == null ? null : item.findViewById(R.id.img_card_content_now_playing);
    }

    private static RecyclerView list(android.app.Activity activity, int section) {
        return activity.findViewById(section).findViewById(R.id.rc_section);
    }

    /** The last thing the app's controllers asked the session. */
    private static String asked() {
        List<String> asked = SessionService.asked;
        return asked.isEmpty() ? "" : asked.get(asked.size() - 1);
    }

    /** The player's part: it reports, through the player service's session, the station it was last asked to play. */
    private void playerReports(PlayerState state, String song) {
        String play = null;
        for (String a : SessionService.asked) if (a.startsWith("playFromSearch ")) play = a.substring("playFromSearch ".length());
        Station station = new Gson().fromJson(play, Station.class);
        station.setCurrentPlayingMusic(song);
        service.getMediaSession().updateStation(station);
        service.getMediaSession().updatePlayerState(state);
    }

    private static void awaitText(String... texts) throws Exception {
        StartApp.await(() -> {
            if (!(StartApp.current instanceof NowPlayingActivity)) return false;
            String screen = StartApp.describe(StartApp.current);
            for (String t : texts) if (!screen.contains("\n  " + t)) return false;
            return true;
        });
    }

    /**
     * Android's media session service (system_server; an empty proxy under Robolectric) linking a session to its
     * controllers: the session's metadata and playback state reach the controllers, and what a controller asks the
     * session is recorded ("playFromSearch {json}", "play", "stop", "pause", "seekTo 10000"), not played.
     */
    @Implements(MediaSessionManager.class)
    public static class SessionService extends ShadowMediaSessionManager {
        static final List<String> asked = new CopyOnWriteArrayList<>();

        @Implementation
        protected ISession createSession(MediaSession.CallbackStub callback, String tag, Bundle info) {
            Map<String, Object> state = new HashMap<>();
            List<ISessionControllerCallback> controllers = new CopyOnWriteArrayList<>();
            ISessionController controller = proxy(ISessionController.class, (name, args) -> {
                if (name.equals("registerCallback")) controllers.add((ISessionControllerCallback) args[1]);
                else if (name.equals("unregisterCallback")) controllers.remove(args[0]);
                else if (name.equals("getPackageName")) return RuntimeEnvironment.getApplication().getPackageName();
                else if (name.startsWith("get")) return state.get(name.substring(3));
                else asked.add(args.length > 1 ? name + " " + args[1] : name);
                return null;
            });
            return proxy(ISession.class, (name, args) -> {
                if (name.equals("getController")) return controller;
                if (name.equals("setMetadata") || name.equals("setPlaybackState")) {
                    state.put(name.substring(3), args[0]);
                    for (ISessionControllerCallback c : controllers) {
                        if (args[0] instanceof PlaybackState) c.onPlaybackStateChanged((PlaybackState) args[0]);
                        else c.onMetadataChanged((MediaMetadata) args[0]);
                    }
                }
                return null;
            });
        }

        private interface Handler {
            Object handle(String name, Object[] args) throws Exception;
        }

        private static <T> T proxy(Class<T> type, Handler handler) {
            Binder binder = new Binder();
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
                if (method.getName().equals("asBinder")) return binder;
                if (method.getDeclaringClass() == Object.class) return method.invoke(binder, args);
                Object out = handler.handle(method.getName(), args == null ? new Object[0] : args);
                return out != null || !method.getReturnType().isPrimitive() ? out
                        : ReflectionHelpers.defaultValueForType(method.getReturnType().getName());
            }));
        }
    }

    /** The framework's MediaController as it is (Robolectric's own stand-in keeps its state apart from the session). */
    @Implements(MediaController.class)
    public static class Controller {}
}

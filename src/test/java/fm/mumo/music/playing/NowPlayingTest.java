/*
 * Exercises Now Playing as a user reaches it. Each test resets and boots the app, signs in one of
 * two API users, opens Home and taps an item of one of its sections, then moves Home to paused and
 * stopped as it would be behind the new screen. StartApp.current tracks the screen in front, and
 * the helpers click, read and describe whatever it is. The player's side is read from the
 * service's own session controller through session, state and playing, while what the user sees
 * comes from the screen's views and its description, so checks pair the two. Likes are also
 * checked directly against the API replacement with the user's token.
 */
package fm.mumo.music.playing;

import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;

import fm.mumo.music.ApiServer;
import fm.mumo.music.R;
import fm.mumo.music.StartApp;
import fm.mumo.music.android.screens.home.HomeActivity;
import fm.mumo.music.android.screens.playing.NowPlayingActivity;
import fm.mumo.music.domain.workers.MediaControllerFacade;
import fm.mumo.music.entities.PlayerState;
import fm.mumo.music.infra.persistence.AppCache;
import fm.mumo.music.infra.persistence.AppOnboardingCache;
import fm.mumo.music.infra.persistence.OnboardingCache;
import fm.mumo.music.infra.player.PlayerModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Now Playing, opened from Home's tap on a station or a drop, against the API replacement: the player service (bound
 * by the host, StartApp) really plays what the replacement streams, and Now Playing shows what its session reports.
 */
@RunWith(RobolectricTestRunner.class)
public class NowPlayingTest {
    /**
     * The user whose favourites start with rock-sp and then musica-rio, as the tests tap them.
     */
    private static final String CARLOS = "5511987654321";
    /**
     * The user whose liked stations the heart test changes.
     */
    private static final String GABRIEL = "5581987654321";
    private static final List<String> ROCK_SP_SONGS = Arrays.asList(
            "Banda Aurora - Estrada Velha", "Os Trovões - Noite Elétrica", "Maré Alta - Asfalto Quente");
    /**
     * Kept so Home can be paused, stopped, restarted and resumed as it goes behind Now Playing and
     * returns.
     */
    private ActivityController<HomeActivity> homeController;
    private HomeActivity home;

    @After
    public void stopPlayer() {
        StartApp.stopPlayer();
    }

    @Test
    public void tappedStationPlaysAndShowsItsSong() throws Exception {
        openHome(CARLOS);
        tap(R.id.section_favorites, 0);
        // awaitPlaying waits on the service and awaitText on the screen; both are needed since
        // either can lag the other.
        awaitPlaying("rock-sp");
        awaitText("Estação", "Rock Paulista", "Ao vivo");
        // The description must be one of the stream's songs and also match the service's current
        // song, so the screen shows live metadata.
        StartApp.await(() -> ROCK_SP_SONGS.contains(shown(R.id.txt_description_media_now_playing))
                && shown(R.id.txt_description_media_now_playing).equals(playing().getCurrentPlayingMusic()));
        // A BitmapDrawable shows the card's image was set from a loaded bitmap.
        StartApp.await(() -> card(0) != null && card(0).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void stationStopsAndPlays() throws Exception {
        openHome(CARLOS);
        tap(R.id.section_favorites, 0);
        awaitPlaying("rock-sp");
        awaitText("Rock Paulista", "Ao vivo");

        // For a station the one action button toggles: the first press stops and the second plays
        // again.
        click(R.id.btn_player_action_now_player);
        // "Ao vivo" leaving the screen shows Now Playing reacted to the stop.
        StartApp.await(() -> state() == PlayerState.STOPPED && !screen().contains("Ao vivo"));
        click(R.id.btn_player_action_now_player);
        awaitPlaying("rock-sp");
        awaitText("Rock Paulista", "Ao vivo");
    }

    @Test
    public void dropPausesAndSeeks() throws Exception {
        openHome(CARLOS);
        tap(R.id.section_news_drops, 0);
        StartApp.await(() -> state() == PlayerState.PLAYING && "Boletim da manhã".equals(playing().getName()));
        awaitText("News Drops", "As notícias do início do dia");
        SeekBar seekBar = StartApp.current.findViewById(R.id.seek_bar_now_playing);
        // A remaining time of 00:1x or 00:2x means the drop is playing and not yet near its end.
        StartApp.await(() -> seekBar.isShown() && seekBar.getMax() == 30
                && shown(R.id.txt_remaining_time_now_playing).matches("00:[12]\\d"));

        click(R.id.btn_player_action_now_player);
        StartApp.await(() -> state() == PlayerState.PAUSED);
        // A second after pausing lets the screen settle before its time and progress are recorded.
        StartApp.run(1000);
        String pausedAt = shown(R.id.txt_current_time_now_playing);
        int pausedProgress = seekBar.getProgress();
        StartApp.run(3000);
        // Three more seconds without change show that neither the time label nor the bar advances
        // while paused.
        assertEquals(pausedAt, shown(R.id.txt_current_time_now_playing));
        assertEquals(pausedProgress, seekBar.getProgress());
        // setProgress alone does not seek; the start and stop of a touch tell the listener to seek
        // to the bar's new value.
        seekBar.setProgress(10);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStartTrackingTouch(seekBar);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        // Playing from 00:1x shows that the seek to 10 s took effect.
        StartApp.await(() -> state() == PlayerState.PLAYING && shown(R.id.txt_current_time_now_playing).matches("00:1\\d"));
    }

    @Test
    public void heartLovesAndUnlovesAndHomeFollows() throws Exception {
        String token = openHome(GABRIEL);
        // Favourites are counted first, so the love and the unlove can be checked as one more and
        // then back to this count.
        int favourites = list(home, R.id.section_favorites).getAdapter().getItemCount();
        tap(R.id.section_highlights, 0);
        awaitPlaying("musica-rio");
        awaitText("Música Carioca");

        click(R.id.btn_heart);
        StartApp.await(() -> screen().contains("Rádio adicionada às favoritas"));
        // The API itself, asked with the user's token, confirms the like was stored.
        assertTrue(likes(token).contains("musica-rio"));
        backToHome();
        StartApp.await(() -> list(home, R.id.section_favorites).getAdapter().getItemCount() == favourites + 1);

        // The newly loved station is tapped at index favourites, just after the earlier ones.
        tap(R.id.section_favorites, favourites);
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
        awaitPlaying("rock-sp");
        awaitText("Rock Paulista");
        // The skip onboarding sheet expands on the first station with skip buttons, because
        // openHome marked it as not yet displayed.
        StartApp.await(() -> StartApp.current.findViewById(R.id.btn_skip_forward).isShown() && onboardingShown());
        assertTrue(screen().contains("Troque de rádio"));

        // Skipping forward from the first favourite plays rock-rio, and the sheet closes.
        click(R.id.btn_skip_forward);
        awaitPlaying("rock-rio");
        awaitText("Rio Rock");
        StartApp.await(() -> !onboardingShown());

        // A 300-pixel swipe to the right goes back to the previous card, rock-sp.
        swipe(StartApp.current.findViewById(R.id.rc_stations_skip), 300);
        awaitPlaying("rock-sp");
        awaitText("Rock Paulista");
        click(R.id.btn_skip_forward);
        // Two forward skips pass rock-rio and reach rock-recife; one skip back returns to
        // rock-rio.
        click(R.id.btn_skip_forward);
        awaitPlaying("rock-recife");
        awaitText("Recife Rock");
        click(R.id.btn_skip_backward);
        awaitPlaying("rock-rio");

        backToHome();
        tap(R.id.section_favorites, 1);
        awaitPlaying("musica-rio");
        awaitText("Música Carioca");
        StartApp.await(() -> StartApp.current.findViewById(R.id.btn_skip_forward).isShown());
        // A second after the skip buttons show gives the sheet time to open; on this second visit
        // it must stay closed.
        StartApp.run(1000);
        assertTrue(!onboardingShown() && !screen().contains("Troque de rádio"));
    }

    /** The API replacement: a GraphQL request as the given user. */
    private static String api(String token, String query) throws Exception {
        // The request goes to the root of the base URL that ApiServer.start() returns.
        HttpURLConnection c = (HttpURLConnection) new URL(ApiServer.start() + "/").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream o = c.getOutputStream()) {
            // The body is JSON of the form {"query": query}.
            o.write(new Gson().toJson(Collections.singletonMap("query", query)).getBytes(StandardCharsets.UTF_8));
        }
        // With "\\A" as the delimiter, next() returns the whole response body.
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    private static String likes(String token) throws Exception {
        return api(token, "query { getLikedStations { key } }");
    }

    /** A fresh install, signed in; the host binds the player service (StartApp.boot); Home loaded. */
    private String openHome(String phone) throws Exception {
        // Caches are set after boot and before Home is built, so Home starts with the token and
        // onboarding flags in place.
        StartApp.reset();
        StartApp.boot();
        String token = ApiServer.token(phone);
        AppCache.INSTANCE.setAccessToken(token);
        OnboardingCache.INSTANCE.setOnboardingCompleted(true);
        // Marks the skip onboarding as not yet displayed, so the skip test can see it appear once.
        AppOnboardingCache.INSTANCE.setWasDisplayed(false);
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        home = homeController.get();
        StartApp.current = home;
        // Home is ready once its media controller is attached and the favourites list has laid out
        // items.
        StartApp.await(() -> MediaControllerCompat.getMediaController(home) != null && list(home, R.id.section_favorites).getChildCount() > 0);
        return token;
    }

    /** Taps an item of a Home section; Home goes to the background as Now Playing opens. */
    private void tap(int section, int position) throws Exception {
        // getChildAt counts the RecyclerView's laid-out children, so positions refer to items
        // currently on screen.
        list(home, section).getChildAt(position).performClick();
        // Home's lifecycle is moved by hand, since Robolectric leaves it as it is when another
        // activity starts.
        homeController.pause().stop();
    }

    /** Back from Now Playing: it finishes and Home comes to the front again. */
    private void backToHome() throws Exception {
        // Back finishes Now Playing; Home is then restarted and resumed by hand and made current
        // again.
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
        // The gesture is centred: with dx 300 it starts 150 px left of the middle and ends 150 px
        // right of it.
        float x = list.getWidth() / 2f - dx / 2, y = list.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 10 ms apart, each dx/10 further, then the lift at 100 ms, give the list a
        // steady drag.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    private static String screen() {
        return StartApp.describe(StartApp.current);
    }

    private static String shown(int id) {
        return ((TextView) StartApp.current.findViewById(id)).getText().toString();
    }

    private static boolean onboardingShown() {
        View sheet = StartApp.current.findViewById(R.id.onboarding_skip_stations);
        // The onboarding counts as shown only while its bottom sheet is fully expanded.
        return BottomSheetBehavior.from(sheet).getState() == BottomSheetBehavior.STATE_EXPANDED;
    }

    /** The art of the station card at that position. */
    private static ImageView card(int position) {
        RecyclerView cards = StartApp.current.findViewById(R.id.rc_stations_skip);
        View item = cards.getChildAt(position);
        // Null until the card at that position has been laid out.
        return item == null ? null : item.findViewById(R.id.img_card_content_now_playing);
    }

    private static RecyclerView list(android.app.Activity activity, int section) {
        // Each section view holds its items in a RecyclerView with the id rc_section.
        return activity.findViewById(section).findViewById(R.id.rc_section);
    }

    /** The player service's session, as its controllers see it. */
    private static MediaControllerFacade session() {
        // The service's own session controller, so state and metadata come from the player and not
        // from what the screen displays.
        return StartApp.player().get().getMediaSession().getController();
    }

    private static PlayerState state() {
        return session().getCurrentState().blockingGet();
    }

    private static PlayerModel playing() {
        return session().getCurrentPlayerModel().blockingGet();
    }

    /** Until the player service plays that station: the state and metadata its session reports. */
    private static void awaitPlaying(String key) throws Exception {
        StartApp.await(() -> state() == PlayerState.PLAYING && key.equals(playing().getKey()));
    }

    private static void awaitText(String... texts) throws Exception {
        StartApp.await(() -> {
            // Only Now Playing counts, so texts still on Home don't satisfy the wait.
            if (!(StartApp.current instanceof NowPlayingActivity)) return false;
            String screen = StartApp.describe(StartApp.current);
            // Each text must begin a line indented by two spaces in the screen's description.
            for (String t : texts) if (!screen.contains("\n  " + t)) return false;
            return true;
        });
    }
}

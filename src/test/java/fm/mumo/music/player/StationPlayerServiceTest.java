/*
 * Drives the app's player service the way a screen does. Each test connects through
 * MediaControllerProvider from a bare Activity, then issues play, pause, stop and seek calls on
 * the resulting MediaControllerFacade while the API replacement serves streams and drops.
 * Conditions are polled with await, which advances the app's virtual time and delivers service
 * start commands between checks; state and model are read back through the same controller. Tests
 * also act as the system would, with media button and becoming-noisy broadcasts, audio focus
 * changes, and notification action and delete intents. StartApp.stopPlayer runs after each test.
 */
package fm.mumo.music.player;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import fm.mumo.music.ApiServer;
import fm.mumo.music.R;
import fm.mumo.music.StartApp;
import fm.mumo.music.android.background.StationPlayerService;
import fm.mumo.music.android.parcelables.ParcelDrop;
import fm.mumo.music.android.parcelables.ParcelDropArt;
import fm.mumo.music.android.parcelables.ParcelDropAudio;
import fm.mumo.music.android.parcelables.ParcelStation;
import fm.mumo.music.android.screens.playing.NowPlayingActivity;
import fm.mumo.music.domain.workers.MediaControllerFacade;
import fm.mumo.music.entities.PlayerState;
import fm.mumo.music.infra.persistence.AppPlayerCache;
import fm.mumo.music.infra.player.PlayerModel;
import fm.mumo.music.infra.player.browser.MediaControllerProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Playback as the screens drive it: the player service bound through the app's MediaBrowser connection
 * (MediaControllerProvider) and commanded through CompatControllerFacade, as HomePresenter does, playing what the
 * API replacement streams.
 */
@RunWith(RobolectricTestRunner.class)
public class StationPlayerServiceTest {
    /**
     * The titles the rock-sp stream may report; any of them is accepted, since which one is
     * current depends on timing.
     */
    private static final List<String> ROCK_SP_SONGS = Arrays.asList(
            "Banda Aurora - Estrada Velha", "Os Trovões - Noite Elétrica", "Maré Alta - Asfalto Quente");

    private Application app;
    private MediaControllerFacade controller;
    private String base;

    @Before
    public void bindPlayerService() throws Exception {
        StartApp.boot();
        // The returned base URL prefixes every stream and art link the tests build.
        base = ApiServer.start();
        app = RuntimeEnvironment.getApplication();
        // A plain, set-up Activity is enough context for the controller connection, and it becomes
        // StartApp.current so that failures can describe it.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        StartApp.current = screen;
        // The provider emits once connected; the test keeps that controller and waits until one
        // arrives.
        new MediaControllerProvider(screen, new ComponentName(screen, StationPlayerService.class))
                .controllerObservable().subscribe(c -> controller = c);
        await(() -> controller != null);
    }

    @After
    public void destroyPlayerService() {
        StartApp.stopPlayer();
    }

    @Test
    public void stationPlaysWithSongTitleAndNotificationUntilStopped() throws Exception {
        play(rockSp(base + "/stream/rock-sp"));
        // A title from the list shows that the stream's metadata reached the player model, not
        // only that audio started.
        await(() -> state() == PlayerState.PLAYING && ROCK_SP_SONGS.contains(model().getCurrentPlayingMusic()));
        assertEquals("Rock Paulista", model().getName());

        Notification notification = shownNotification();
        assertEquals("mumo-notification-channel", notification.getChannelId());
        assertEquals("Rock Paulista", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(model().getCurrentPlayingMusic(), notification.extras.getString(Notification.EXTRA_TEXT));

        controller.stop().subscribe();   // the mini player's button on a station
        // The stopped player's notification stays, no longer ongoing, and offers play.
        await(() -> state() == PlayerState.STOPPED && (shownNotification().flags & Notification.FLAG_ONGOING_EVENT) == 0
                && "Tocar".contentEquals(NotificationCompat.getAction(shownNotification(), 0).getTitle()));
    }

    @Test
    public void mediaButtonPausesNotificationStopsAndItsCancelEndsTheService() throws Exception {
        // An empty skip list leaves the next-station command with nowhere to go.
        AppPlayerCache.INSTANCE.setStationsToSkip(new ArrayList<>());   // as after a start, before Home played a station
        play(rockSp(base + "/stream/rock-sp"));
        await(() -> state() == PlayerState.PLAYING);

        mediaButton(KeyEvent.KEYCODE_MEDIA_NEXT);   // nothing to skip to: the station goes on
        StartApp.run(1000);
        // The station name is unchanged a second later, which shows NEXT was ignored rather than
        // switching.
        assertEquals("Rock Paulista", model().getName());
        mediaButton(KeyEvent.KEYCODE_MEDIA_PAUSE);
        await(() -> state() == PlayerState.PAUSED);

        controller.play().subscribe();   // the mini player's play button
        await(() -> state() == PlayerState.PLAYING);

        // While playing, the first notification action is the stop one, titled "Parar"; sending
        // its PendingIntent is what tapping it does.
        NotificationCompat.Action stop = NotificationCompat.getAction(shownNotification(), 0);
        assertEquals("Parar", stop.getTitle().toString());
        stop.getActionIntent().send();
        await(() -> state() == PlayerState.STOPPED);

        shownNotification().deleteIntent.send();   // the user swipes the stopped player's notification away
        // The delete intent of a stopped player makes the service stop itself, which Robolectric
        // records as stopped by self.
        await(() -> shadowOf(StartApp.player().get()).isStoppedBySelf());
    }

    @Test
    public void audioFocusLossPausesAndBecomingNoisyStops() throws Exception {
        play(rockSp(base + "/stream/rock-sp"));
        await(() -> state() == PlayerState.PLAYING);

        // The listener is taken from the most recent focus request, so playback must have begun
        // before this read.
        AudioManager.OnAudioFocusChangeListener focus =
                shadowOf(app.getSystemService(AudioManager.class)).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        await(() -> state() == PlayerState.PAUSED);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        await(() -> state() == PlayerState.PLAYING);

        // The broadcast the system sends when audio output becomes noisy; the player stops rather
        // than pauses.
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        await(() -> state() == PlayerState.STOPPED);
    }

    @Test
    public void failingStreamIsRetriedThreeTimesThenReported() throws Exception {
        // Every state the controller reports is collected, so the RETRYING count covers the whole
        // run.
        List<PlayerState> seen = new ArrayList<>();
        controller.playerStateObservable().subscribe(seen::add);
        // Now Playing is shown so that the retry count and label it renders for the failing stream
        // can be checked.
        Activity nowPlaying = StartApp.current = Robolectric.buildActivity(NowPlayingActivity.class).setup().get();
        play(rockSp(base + "/stream/no-such-station"));
        TextView count = nowPlaying.findViewById(R.id.txt_retry_count_state_player_now_playing);
        // "(01)" is the first retry's count as the screen formats it.
        await(() -> count.isShown() && "(01)".contentEquals(count.getText()));
        String label = ((TextView) nowPlaying.findViewById(R.id.txt_state_player_now_playing)).getText().toString();
        // The absence of "%" shows the label's format placeholder was filled.
        assertTrue(label, label.startsWith("Reconectando") && !label.contains("%"));
        await(() -> seen.stream().filter(s -> s == PlayerState.RETRYING).count() == 3 && state() == PlayerState.ERROR);
        // Thirty more seconds cover the point where a fourth retry would fall, so an unchanged
        // count of three shows retrying ended.
        StartApp.run(30000);   // a fourth retry would come 20 s after the third
        assertEquals(3, seen.stream().filter(s -> s == PlayerState.RETRYING).count());
        assertEquals(PlayerState.ERROR, state());
    }

    @Test
    public void dropPlaysPausesAndSeeks() throws Exception {
        // A 30-second drop with its art; the duration given here is what the controller reports
        // once playing.
        play(new ParcelDrop("Boletim da manhã", "As notícias do início do dia", null, null,
                new ParcelDropArt(base + "/art/4682b4.png", "Redação Local"),
                new ParcelDropAudio(base + "/drop/boletim-manha", null, 30), true).toPlayerModel());
        await(() -> state() == PlayerState.PLAYING && controller.getDurationTimeSeconds() == 30);

        controller.pause().subscribe();   // the mini player's button on a drop
        await(() -> state() == PlayerState.PAUSED);
        controller.play().subscribe();
        await(() -> state() == PlayerState.PLAYING);

        List<PlayerState> seen = new ArrayList<>();
        controller.playerStateObservable().subscribe(seen::add);
        // Seeking prepares the drop again, so PREPARING must appear before playback resumes.
        controller.changeProgress(20, false);   // the progress bar moved to 0:20
        await(() -> seen.contains(PlayerState.PREPARING) && state() == PlayerState.PLAYING);
        int position = controller.getCurrentTimeSeconds();
        // The position is read after resuming, so it is at least 20 and below the 30 s length.
        assertTrue("position " + position, position >= 20 && position < 30);
    }

    private void mediaButton(int keyCode) {
        // Aimed at the app's own package with only a key-down event, as a headset button press is
        // delivered.
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(app.getPackageName())
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)));
    }

    private Notification shownNotification() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(StationPlayerService.NOTIFICATION_ID);
    }

    private ParcelStation rockSp(String link) {
        // Only the link varies between tests, so the same station can point at a working or a
        // missing stream.
        return new ParcelStation("Rock Paulista", base + "/art/b22222.png", link, "rock-sp", "Clássicos do rock",
                null, false, "Rock", "São Paulo", false, null, null);
    }

    private void play(ParcelStation station) {
        play(station.toPlayerModel());
    }

    private void play(PlayerModel model) {
        controller.play(model).subscribe();
    }

    /**
     * blockingGet waits for the controller's answer, so each poll reads the current state.
     */
    private PlayerState state() {
        return controller.getCurrentState().blockingGet();
    }

    private PlayerModel model() {
        return controller.getCurrentPlayerModel().blockingGet();
    }

    /**
     * Runs the app (virtual time) until the condition holds; services the app starts get their start command. Over
     * 20 s real time: a stream title that comes as playback starts may be missed, and the next song's comes 20 s on.
     */
    private void await(BooleanSupplier condition) throws Exception {
        // The condition is checked before each step, so one that already holds returns without
        // running the app. 3000 steps of StartApp.run(100) give up after 300 000 ms of virtual
        // time, reporting state and model.
        for (int step = 0; !condition.getAsBoolean(); step++) {
            if (step == 3000) throw new AssertionError("timed out; state " + state() + ", " + model());
            StartApp.run(100);
            // Starts are delivered after every step, so a service the app starts gets its start
            // command before the next check.
            StartApp.deliverStarts();
        }
    }
}

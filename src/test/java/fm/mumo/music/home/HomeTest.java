/*
 * Drives the Home screen with Robolectric against the test API server. Each test starts from a
 * reset and booted app, signed in with the token for PHONE and with onboarding marked done, and
 * the player is stopped after each test. home() and playingHome() build a Home and wait until its
 * station pages and news have loaded; playingHome() also waits for a media controller. play() taps
 * a station, waits for Now Playing to report PLAYING for that station, then goes back to Home.
 * Location, addresses and review launches come from the static state of LocationShadow,
 * GeocoderShadow and ReviewShadow, which tests fill in or read.
 */
package fm.mumo.music.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ServiceConnection;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import fm.mumo.music.ApiServer;
import fm.mumo.music.R;
import fm.mumo.music.StartApp;
import fm.mumo.music.android.screens.auth.ReAuthActivity;
import fm.mumo.music.android.screens.commons.GenericErrorActivity;
import fm.mumo.music.android.screens.home.HomeActivity;
import fm.mumo.music.android.screens.options.OptionsActivity;
import fm.mumo.music.android.screens.playing.NowPlayingActivity;
import fm.mumo.music.android.screens.radioSearch.RadioSearchActivity;
import fm.mumo.music.domain.workers.MediaControllerFacade;
import fm.mumo.music.entities.PlayerState;
import fm.mumo.music.infra.persistence.AppCache;
import fm.mumo.music.infra.persistence.AppReviewCacheImpl;
import fm.mumo.music.infra.persistence.OnboardingCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home (phone), signed in as a user of these tests (alfa; likes Rock Paulista and Música Carioca), onboarding done. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * OnboardingTest, OptionsTest, PushTest and RadioSearchTest take their tokens for this same
     * phone, so every suite signs in as one user.
     */
    static final String PHONE = "5531987654321";

    @Before
    public void signedIn() throws Exception {
        // Reset comes before boot, so the boot starts from cleared state rather than from whatever
        // the previous test left.
        StartApp.reset();
        StartApp.boot();
        // The token is written straight into the cache, with no sign-in screen. It has to be
        // stored here because Home is built only later, inside each test.
        AppCache.INSTANCE.setAccessToken(ApiServer.token(PHONE));
        // OnboardingTest leaves this flag unset and gets the onboarding pages instead of Home.
        OnboardingCache.INSTANCE.setOnboardingCompleted(true);
    }

    @After
    public void stopPlayer() {
        // JUnit runs this after every test, including a failed one, so the player stops even when
        // an assertion fails midway.
        StartApp.stopPlayer();
    }

    /**
     * Builds Home through the full setup lifecycle and makes it the current activity. Returns only
     * once a station-page label and a news item are both shown, so callers, OptionsTest among
     * them, can assert at once without waiting.
     */
    static Activity home() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StartApp.current = home;
        StartApp.await(() -> Ui.shows(home, "Todas") && Ui.shows(home, "Boletim da manhã"));
        return home;
    }

    @Test
    public void showsTheSectionsAndOpensWhatIsTapped() throws Exception {
        Activity home = home();
        View favourites = home.findViewById(R.id.section_favorites);
        // The describe text is the failure message, so a failed check prints what the screen held.
        assertTrue(StartApp.describe(home), Ui.shows(home, "Música Carioca") && Ui.shows(home, "Ouvir agora"));
        // Ui.text is searched inside the favourites section view, so both stations must appear in
        // that section and not just anywhere on Home.
        assertTrue(Ui.text(favourites, "Rock Paulista") != null && Ui.text(favourites, "Música Carioca") != null);
        for (String text : new String[] {"Rock", "Pop", "MPB", "Todas", "Rio Rock", "Trânsito em São Paulo"}) {
            assertTrue(text, Ui.shows(home, text));
        }
        // This test grants no location permission, so the local section shows this prompt instead
        // of stations.
        assertTrue(Ui.shows(home, "Permita o acesso à localização para ver as rádios da sua região."));
        ImageView carrier = home.findViewById(R.id.carrier_brand_image);
        // The carrier image is filled in later. Waiting until it holds a BitmapDrawable checks
        // that an actual image was set.
        StartApp.await(() -> carrier.getDrawable() instanceof BitmapDrawable);

        // The tap is limited to the view pager, so the "Rio Rock" it finds is the one on the
        // station pages.
        Ui.tap(home.findViewById(R.id.view_pager), "Rio Rock");
        assertEquals(NowPlayingActivity.class.getName(), Ui.startedClass());
        Ui.tap(home.findViewById(R.id.section_news_drops), "Boletim da manhã");
        assertEquals(NowPlayingActivity.class.getName(), Ui.startedClass());

        home.findViewById(R.id.settings).performClick();
        assertEquals(OptionsActivity.class.getName(), Ui.startedClass());
        // The call-to-action button is looked up inside the local-radio section, because more than
        // one section may have a header button with this id.
        home.findViewById(R.id.section_local_radio).findViewById(R.id.btn_call_to_action_header_section).performClick();
        assertEquals(RadioSearchActivity.class.getName(), Ui.startedClass());
    }

    /** After a rotation the station pages list their stations again, and a tap still opens one. */
    @Test
    public void aRotatedHomeListsAndOpensItsStations() throws Exception {
        ActivityController<HomeActivity> home = playingHome();
        // recreate swaps in a new activity instance, so the next line points current at home.get()
        // rather than at the destroyed one.
        home.recreate();
        StartApp.current = home.get();
        StartApp.await(() -> Ui.shows(home.get(), "Todas"));
        // After the pages reappear, a further second passes before tapping, so the tap falls on
        // the stations the pages list again.
        StartApp.run(1000);
        Ui.tap(home.get().findViewById(R.id.view_pager), "Rio Rock");
        assertEquals(NowPlayingActivity.class.getName(), Ui.startedClass());
    }

    /** Home left before its player connection is made lets the player service go. */
    @Test
    public void leavingHomeBeforeThePlayerConnectsReleasesThePlayer() throws Exception {
        // Home is created, started and stopped but never resumed, so it leaves before its player
        // connection can be made.
        Robolectric.buildActivity(HomeActivity.class).create().start().stop();
        StartApp.run(1000);
        // None of the connections still bound to the application may have a class name containing
        // MediaBrowser. A MediaBrowser connection left bound would mean Home kept the player
        // service.
        for (ServiceConnection connection : shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections()) {
            assertFalse(connection.toString(), connection.getClass().getName().contains("MediaBrowser"));
        }
    }

    @Test
    public void listsTheLocalRadiosNearTheDevice() throws Exception {
        // With both location permissions granted, Home requests the device's location instead of
        // showing the permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location device = new Location("fused");
        device.setLatitude(-8.06);
        device.setLongitude(-34.88);
        // LocationShadow returns this fix as the last known location and posts it to each
        // registered callback.
        LocationShadow.location = device;
        Address recife = new Address(new Locale("pt", "BR"));
        recife.setLatitude(-8.06);
        recife.setLongitude(-34.88);
        recife.setSubAdminArea("Recife");
        recife.setAdminArea("PE");
        // GeocoderShadow answers getFromLocation with this one Recife, PE address, capped at the
        // caller's maxResults.
        GeocoderShadow.addresses.add(recife);

        Activity home = home();
        View local = home.findViewById(R.id.section_local_radio);
        // The local stations arrive after the fix and the geocoding, so the first one is waited
        // for before the others are checked.
        StartApp.await(() -> Ui.text(local, "Recife Rock") != null);
        assertTrue(StartApp.describe(home), Ui.text(local, "Frevo & MPB") != null && Ui.text(local, "Pop do Recife") != null);
    }

    /** A review rule reached while Home was not listening (its timer fired in the background) is asked for at the next start, once. */
    @Test
    public void asksForTheReviewOfAReachedRuleOnce() throws Exception {
        // Marks the rule as reached while no Home was listening. The first Home built afterwards
        // should ask for the review at its start.
        AppReviewCacheImpl.INSTANCE.setRuleReachedInBackground("review_first");
        Activity home = home();
        // ReviewShadow.launched collects each activity on which a review flow launched
        // successfully.
        StartApp.await(() -> ReviewShadow.launched.contains(home));
        // The first-shown date must be stored, which is what keeps the second Home below from
        // asking again.
        assertNotNull(AppReviewCacheImpl.INSTANCE.getShowedFirstDate());

        // A second Home from the same cache: a full second passes and it must not appear among the
        // launches.
        Activity next = home();
        StartApp.run(1000);
        assertFalse(ReviewShadow.launched.contains(next));
    }

    @Test
    public void anExpiredUserReauthorizesAndARefusedTokenEndsTheSession() throws Exception {
        // Uses a token for a different phone, for which Home is expected to hand over to the
        // re-authorization screen.
        AppCache.INSTANCE.setAccessToken(ApiServer.token("5531911112222"));
        Robolectric.buildActivity(HomeActivity.class).setup();
        StartApp.await(() -> StartApp.current instanceof ReAuthActivity);

        // A string that is not a token at all. Here the session is expected to end on the generic
        // error screen with the expired-session text.
        AppCache.INSTANCE.setAccessToken("not-a-token");
        Robolectric.buildActivity(HomeActivity.class).setup();
        StartApp.await(() -> StartApp.current instanceof GenericErrorActivity);
        assertTrue(StartApp.describe(StartApp.current), Ui.shows(StartApp.current, "Sua sessão expirou. Entre novamente."));
    }

    @Test
    public void withoutNetworkShowsTheRetry() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved before it is cleared, so it can be restored for the retry;
        // passing null makes the device look offline.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StartApp.current = home;
        StartApp.await(() -> Ui.shows(home, "Sem conexão com a internet"));

        // The network must come back before the tap; otherwise the retry would land on the same
        // offline message.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        Ui.tap(home.getWindow().getDecorView(), "Tentar novamente");
        StartApp.await(() -> Ui.shows(home, "Boletim da manhã") && Ui.shows(home, "Todas"));
        // Both sections loaded and the offline message gone show that the retry replaced the error
        // view.
        assertTrue(!Ui.shows(home, "Sem conexão com a internet"));
    }

    @Test
    public void theMiniPlayerShowsWhatPlaysAndStopsIt() throws Exception {
        ActivityController<HomeActivity> home = playingHome();
        // Play returns to Home after Now Playing, so the mini player is checked on Home itself.
        play(home, R.id.section_favorites, "Rock Paulista");
        View mini = home.get().findViewById(R.id.mini_player);
        TextView station = mini.findViewById(R.id.station_name), song = mini.findViewById(R.id.music_name);
        // The song text must be longer than one character and equal to the session's current
        // music, so the placeholder "-" that the stop step expects cannot pass here.
        StartApp.await(() -> BottomSheetBehavior.from(mini).getState() == BottomSheetBehavior.STATE_EXPANDED
                && "Rock Paulista".contentEquals(station.getText()) && song.getText().length() > 1
                && song.getText().toString().equals(session().getCurrentPlayerModel().blockingGet().getCurrentPlayingMusic()));

        mini.findViewById(R.id.play_stop_button).performClick();
        // Stopping leaves the station name in place but resets the song line to "-".
        StartApp.await(() -> state() == PlayerState.STOPPED && "-".contentEquals(song.getText()));
        assertEquals("Rock Paulista", station.getText().toString());
    }

    /** The first rule: once five different stations were played, the next play asks for the review, once. */
    @Test
    public void playingFiveStationsAsksForTheReviewOnce() throws Exception {
        ActivityController<HomeActivity> home = playingHome();
        play(home, R.id.section_favorites, "Rock Paulista");
        play(home, R.id.section_favorites, "Música Carioca");
        play(home, R.id.view_pager, "Rio Rock");
        play(home, R.id.view_pager, "Recife Rock");
        // Four different stations are not yet enough for the first rule.
        assertTrue(ReviewShadow.launched.isEmpty());
        // The fifth different station meets the rule, so the review is asked for after this play.
        play(home, R.id.view_pager, "Serra FM");
        StartApp.await(() -> ReviewShadow.launched.contains(home.get()));

        play(home, R.id.view_pager, "Minas FM");
        // Two seconds for a late launch to show up. The list holding exactly one entry means the
        // sixth station did not ask again.
        StartApp.run(2000);
        assertEquals(1, ReviewShadow.launched.size());
    }

    /** Home loaded, its player connection made (the host binds the player service). */
    private static ActivityController<HomeActivity> playingHome() throws Exception {
        // setup takes Home through create, start and resume.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        StartApp.current = home.get();
        // The media controller being attached to Home is what marks the player connection as made.
        StartApp.await(() -> Ui.shows(home.get(), "Todas") && Ui.shows(home.get(), "Boletim da manhã")
                && MediaControllerCompat.getMediaController(home.get()) != null);
        return home;
    }

    /** Taps the station in that section of Home; it plays as Now Playing opens; then Back, to Home again. */
    private static void play(ActivityController<HomeActivity> home, int section, String station) throws Exception {
        Ui.tap(home.get().findViewById(section), station);
        // Home is paused and stopped as when another activity covers it. This makes it the state
        // Home is in while Now Playing is in front.
        home.pause().stop();
        // Three checks: Now Playing is in front, the session reports PLAYING, and the session's
        // current player model names the tapped station.
        StartApp.await(() -> StartApp.current instanceof NowPlayingActivity
                && state() == PlayerState.PLAYING && station.equals(session().getCurrentPlayerModel().blockingGet().getName()));
        // Back finishes Now Playing, and Home is then restarted and resumed in the order Android
        // uses on return.
        StartApp.current.onBackPressed();
        home.restart().resume();
        StartApp.current = home.get();
        // Half a second lets Home react to its resume before the next tap or check.
        StartApp.run(500);
    }

    /**
     * The session controller of the app's running player, read by both the waits and the asserts.
     */
    private static MediaControllerFacade session() {
        return StartApp.player().get().getMediaSession().getController();
    }

    private static PlayerState state() {
        // blockingGet waits for the session's current state and returns it as a plain value, for
        // use inside the await conditions.
        return session().getCurrentState().blockingGet();
    }
}

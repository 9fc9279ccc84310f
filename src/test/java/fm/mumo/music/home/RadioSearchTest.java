/*
 * Covers the radio search screen: name search with paging, playback from the list, a city filter
 * chosen in the city search screen, and clearing that filter. Each test opens a fresh, signed-in
 * radio search in open(). The tests turn the network off and on with offline() so that one request
 * fails, then check that what was listed stays and that the next request still runs.
 * openCitySearch() and pick() move to the city search screen and back by pausing and restarting
 * the radio search's controller.
 */
package fm.mumo.music.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import fm.mumo.music.ApiServer;
import fm.mumo.music.R;
import fm.mumo.music.StartApp;
import fm.mumo.music.android.screens.locationSearch.LocationSearchActivity;
import fm.mumo.music.android.screens.radioSearch.RadioSearchActivity;
import fm.mumo.music.infra.persistence.AppCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Radio search and, from its city filter, the city search. */
@RunWith(RobolectricTestRunner.class)
public class RadioSearchTest {
    /**
     * The controller is kept so pick() and openCitySearch() can stop and restart the radio search
     * around the city search.
     */
    private ActivityController<RadioSearchActivity> controller;
    private Activity search;
    private View input;

    @Before
    public void open() throws Exception {
        StartApp.reset();
        StartApp.boot();
        AppCache.INSTANCE.setAccessToken(ApiServer.token(HomeTest.PHONE));
        controller = Robolectric.buildActivity(RadioSearchActivity.class).setup();
        search = StartApp.current = controller.get();
        // The search field, into which the tests type their queries.
        input = search.findViewById(R.id.input_search_radio_search);
    }

    private int listed() {
        // The item count of the results adapter; the first page of a search is expected to hold
        // 20.
        return ((RecyclerView) search.findViewById(R.id.rc_radio_searched)).getAdapter().getItemCount();
    }

    /**
     * Holds the network info saved by offline(true). offline(false) restores this object, so
     * calling it first would restore null and leave the device offline.
     */
    private NetworkInfo network;

    private void offline(boolean down) {
        ConnectivityManager connectivity = (ConnectivityManager) search.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (down) network = connectivity.getActiveNetworkInfo();
        // A null active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(down ? null : network);
    }

    @Test
    public void searchesByNamePagesAndPlays() throws Exception {
        Ui.type(input, "   ");
        Ui.idle(2000);
        // A query of spaces only, given two seconds, lists nothing and shows no "not found"
        // message either.
        assertEquals(0, listed());
        assertFalse(Ui.shows(search, "Nenhuma rádio encontrada."));

        Ui.type(input, "f");
        // Typing "f" and then "fm" leaves "fm" as the query whose results are expected.
        Ui.type(input, "fm");
        StartApp.await(() -> Ui.shows(search, "Aurora FM"));
        // The first page of results holds 20 stations.
        assertEquals(20, listed());
        RecyclerView list = search.findViewById(R.id.rc_radio_searched);
        offline(true);   // the next page fails while the network is down: what was listed stays
        for (int scroll = 0; scroll < 5; scroll++) {
            list.scrollBy(0, 400);
            StartApp.run(300);
        }
        // After scrolling with the network down, the 20 listed stations remain.
        assertEquals(20, listed());
        offline(false);
        // The scroll is repeated inside the await until the second page adds its one station,
        // making 21.
        StartApp.await(() -> {
            list.scrollBy(0, -400);   // at the end: up a little and down again asks for the page once more
            list.scrollBy(0, 400);
            return listed() == 21;
        });
        list.scrollToPosition(20);
        StartApp.await(() -> Ui.shows(search, "Venda Nova FM"));

        // Scrolls back to the top so "Aurora FM" is on screen for the tap.
        list.scrollToPosition(0);
        StartApp.run(300);
        Ui.tap(list, "Aurora FM");
        View miniPlayer = search.findViewById(R.id.mini_player_radio_search);
        // An expanded mini player shows that the tapped station started playing.
        StartApp.await(() -> BottomSheetBehavior.from(miniPlayer).getState() == BottomSheetBehavior.STATE_EXPANDED);
    }

    /** Opens the city search from the filter card, as the radio search asks for it. */
    private Activity openCitySearch() {
        search.findViewById(R.id.card_city_filter_radio_search).performClick();
        Intent next = Ui.started();
        // The filter card must start the city search, which the test then builds from that same
        // intent.
        assertEquals(LocationSearchActivity.class.getName(), next.getComponent().getClassName());
        // The radio search is paused and stopped while the city search is in front, as Android
        // does.
        controller.pause().stop();
        return StartApp.current = Robolectric.buildActivity(LocationSearchActivity.class, next).setup().get();
    }

    /** Types into the city search, taps the city and returns to the radio search. */
    private void pick(Activity citySearch, String typed, String city) throws Exception {
        Ui.type(citySearch.findViewById(R.id.input_search_location_search), typed);
        StartApp.await(() -> Ui.shows(citySearch, city));
        Ui.tap(citySearch.getWindow().getDecorView(), city);
        // Tapping a city must finish the city search, which hands control back to the radio
        // search.
        assertTrue(citySearch.isFinishing());
        // Restarted and resumed, the radio search becomes current again and receives the picked
        // city.
        controller.restart().resume();
        StartApp.current = search;
    }

    @Test
    public void filtersByAPickedCity() throws Exception {
        Activity citySearch = openCitySearch();
        offline(true);   // a search that fails while the network is down; the next one still runs
        Ui.type(citySearch.findViewById(R.id.input_search_location_search), "rio");
        // A real sleep of one second, because the 800 ms pause before the search starts runs on
        // wall-clock time.
        Thread.sleep(1000);   // the search starts once typing has paused for 800 ms
        StartApp.run(500);
        offline(false);
        Ui.type(citySearch.findViewById(R.id.input_search_location_search), "sao");
        // "sao" must return the two São Paulo state cities and not Recife.
        StartApp.await(() -> Ui.shows(citySearch, "São Paulo - SP"));
        assertTrue(Ui.shows(citySearch, "São José dos Campos - SP"));
        assertFalse(Ui.shows(citySearch, "Recife - PE"));
        pick(citySearch, "recife", "Recife - PE");

        StartApp.await(() -> Ui.shows(search, "Recife Rock"));
        assertTrue(Ui.shows(search, "Recife - PE") && Ui.shows(search, "Frevo & MPB") && Ui.shows(search, "Pop do Recife"));
        // Filtered to Recife, the list holds exactly its three stations.
        assertEquals(3, listed());
    }

    @Test
    public void clearingTheFilterAfterPagingShowsTheFirstPage() throws Exception {
        Ui.type(input, "fm");
        StartApp.await(() -> listed() == 20);
        pick(openCitySearch(), "belo", "Belo Horizonte - MG");
        // With the city filter on, "fm" still fills a first page of 20.
        StartApp.await(() -> Ui.shows(search, "Belo Horizonte - MG") && listed() == 20);
        RecyclerView list = search.findViewById(R.id.rc_radio_searched);
        StartApp.await(() -> {
            list.scrollBy(0, 400);
            return listed() == 21;
        });

        // Clearing the filter must drop the city and the second page. The list is then expected
        // back at the first page, with exactly 20 stations and "Aurora FM" at the top.
        search.findViewById(R.id.btn_clear_city_filter_radio_search).performClick();
        StartApp.await(() -> !Ui.shows(search, "Belo Horizonte - MG") && listed() != 21);
        list.scrollToPosition(0);
        StartApp.await(() -> Ui.shows(search, "Aurora FM"));
        assertEquals(20, listed());
    }
}

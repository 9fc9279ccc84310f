/*
 * Checks the app's Fuel API clients against the local stub server under Robolectric: each test
 * boots the app, sends requests through FuelAuthApi, FuelStationsApi, FuelSearchApi or
 * FuelUserApi, and compares the decoded entities with the stub's data. run() keeps draining the
 * main looper until the Rx call ends; get() returns the first value and error() the first
 * ApiException. setUp clears the access token in AppCache, and each test sets one as it needs.
 */
package fm.mumo.music;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import fm.mumo.music.domain.workers.AccountAuthData;
import fm.mumo.music.domain.workers.ApiException;
import fm.mumo.music.entities.City;
import fm.mumo.music.entities.Like;
import fm.mumo.music.entities.NewsDrops;
import fm.mumo.music.entities.Station;
import fm.mumo.music.entities.User;
import fm.mumo.music.infra.api.Carrier;
import fm.mumo.music.infra.api.CoordinatesInput;
import fm.mumo.music.infra.api.FuelAuthApi;
import fm.mumo.music.infra.api.FuelSearchApi;
import fm.mumo.music.infra.api.FuelStationsApi;
import fm.mumo.music.infra.api.FuelUserApi;
import fm.mumo.music.infra.api.PhoneInfo;
import fm.mumo.music.infra.api.StationResult;
import fm.mumo.music.infra.persistence.AppCache;
import fm.mumo.music.utils.extensions.ConverterExtensionKt;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 17 requests, sent by the app's own Fuel*Api classes to the API replacement, and the error codes the screens branch on. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    /**
     * Three stub users, each phone written as "55" plus 11 digits, the form ApiServer.token
     * expects.
     */
    private static final String CARLOS = "5511987654321", ANA = "5521987654321", GABRIEL = "5581987654321";
    private FuelAuthApi auth;

    @Before public void setUp() throws Exception {
        StartApp.boot();
        AppCache.INSTANCE.setAccessToken(null);  // Kotpref keeps the last test's value
        // Built after boot, so it uses this test's application and content resolver.
        auth = new FuelAuthApi(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getContentResolver());
    }

    @Test public void signInRequests() throws Exception {
        PhoneInfo info = get(auth.getUserByPhone(CARLOS));
        assertEquals("Alfa Telecom", info.getCarrier().getName());
        assertEquals("Phone", info.getCarrier().getLoginType());
        List<String> carriers = new ArrayList<>();
        // Key and login type are joined per carrier, so the expected list also fixes the carriers'
        // order.
        for (Carrier c : get(auth.getCarriers().toObservable())) carriers.add(c.getKey() + " " + c.getLoginType());
        assertEquals(List.of("alfa Phone", "beta Any", "gama Coupon"), carriers);
        assertNotNull(get(auth.authorization(data(ANA, null, "ana", "secret123", "beta")).toObservable()));
        assertEquals(Boolean.TRUE, get(auth.checkCoupon("GAMA2025").toObservable()).getCheckCoupon().isValid());

        // Signs in by username and password with no phone, unlike the authorization call above,
        // which also gave Ana's phone.
        User ana = get(auth.authenticateWithAny(data(null, null, "ana", "secret123", "beta")).toObservable());
        assertEquals("Ana Costa", ana.getName());
        // Phone sign-in sends "stub-id-token:+" followed by the number, the same form
        // ApiServer.token uses.
        User carlos = get(auth.authenticateWithPhone(data(CARLOS, "stub-id-token:+" + CARLOS, null, null, "alfa")).toObservable());
        assertEquals("Carlos Silva", carlos.getName());
        assertEquals("#e11e1e", carlos.getCarrier().getTheme().getPrimary());

        // The access token returned by authentication is stored in AppCache before getUser, which
        // is expected to answer as Carlos.
        AppCache.INSTANCE.setAccessToken(get(auth.authentication(data(CARLOS, "stub-id-token:+" + CARLOS, null, null, null))
                .toObservable()).getAccessToken());
        User user = get(FuelUserApi.INSTANCE.getUser());
        assertEquals(CARLOS + " authorized alfa", user.getPhone() + " " + user.getAuthorizationStatus() + " " + user.getCarrier().getKey());

        get(auth.logout().toObservable());
        // After logout the same getUser call must fail, with TOKEN_PROBLEM as its first reason.
        assertEquals(ApiException.Reason.TOKEN_PROBLEM, error(FuelUserApi.INSTANCE.getUser()).getReasons().get(0));
    }

    @Test public void catalogueRequests() throws Exception {
        // Gabriel's token comes straight from the server's authentication mutation, not from the
        // app's sign-in flow.
        AppCache.INSTANCE.setAccessToken(ApiServer.token(GABRIEL));
        StationResult all = get(FuelStationsApi.INSTANCE.getAll());
        // The expected count is read from the stub's data.json, relative to the working directory,
        // so the number of stations is not fixed in the test.
        assertEquals(new Gson().fromJson(new FileReader("stubs/api-server/data.json"), JsonObject.class)
                .getAsJsonArray("stations").size(), all.getStations().size());
        assertEquals("Rock", all.getCategories().get(0).getName());
        assertEquals(List.of("rock-sp", "rock-rio", "rock-recife"), all.getCategories().get(0).getStationList().subList(0, 3));
        assertEquals("Música Carioca #1e78b4", all.getHighlights().get(0).getName() + " " + all.getHighlights().get(0).getColor().getBackground());
        List<String> likes = new ArrayList<>();
        for (Like like : all.getUserLikes().getLikes()) likes.add(like.getKey());
        assertTrue(likes.contains("pop-recife"));

        List<String> liked = get(FuelStationsApi.INSTANCE.love("rock-sp"));
        // love answers with the whole liked list, which must hold rock-sp plus every key liked
        // before.
        assertTrue(liked.contains("rock-sp") && liked.containsAll(likes));
        // List equality is ordered, so getLikedStations must return the keys in the same order
        // that love did.
        assertEquals(liked, keys(get(FuelStationsApi.INSTANCE.getLikedStations()).getGetLikedStations()));
        assertFalse(get(FuelStationsApi.INSTANCE.unLove("rock-sp")).contains("rock-sp"));

        assertEquals(List.of("rock-sp", "rock-rio", "rock-recife"), keys(get(FuelStationsApi.INSTANCE.getSkipStations("rock-rio"))).subList(0, 3));
        List<Station> near = get(FuelStationsApi.INSTANCE.getAllLocalRadio(-34.9f, -8.05f)).getLocalStations();
        assertEquals("pop-recife Recife PE", near.get(0).getKey() + " " + near.get(0).getLocation().getCity() + " " + near.get(0).getLocation().getUf());

        // Asks for today's news drops, with the date formatted by the app's own converter and null
        // as the second argument.
        List<NewsDrops> drops = get(FuelStationsApi.INSTANCE.getNewsDrops(ConverterExtensionKt.getCurrentDateFormat(), null)).getGetNewsDrops();
        assertEquals("Brasil Boletim da manhã", drops.get(0).getTopic() + " " + drops.get(0).getDrops().get(0).getTitle());
        assertEquals(30, drops.get(0).getDrops().get(0).getAudio().getDuration());
        // The second topic must hold exactly one drop.
        assertEquals(1, drops.get(1).getDrops().size());
    }

    @Test public void searchRequests() throws Exception {
        AppCache.INSTANCE.setAccessToken(ApiServer.token(GABRIEL));
        assertEquals(List.of("rock-recife", "rock-rio", "rock-sp"), keys(get(FuelStationsApi.INSTANCE.getSearchedStations("rock", 1, 20, null))));
        assertEquals(List.of("pop-recife"), keys(get(FuelStationsApi.INSTANCE.getSearchedStations("", 2, 2, new CoordinatesInput(-34.877f, -8.0476f)))));
        List<City> cities = get(FuelSearchApi.INSTANCE.searchCity("sao"));
        assertEquals("São José dos Campos - SP", cities.get(0).getCityDescription());
        assertEquals(Integer.valueOf(3550308), cities.get(1).getKey());
    }

    @Test public void errorCodes() throws Exception {
        assertEquals(ApiException.Reason.USER_NOT_EXIST, error(auth.getUserByPhone("5511900000000")).getReasons().get(0));
        assertEquals(ApiException.Reason.SUSPENDED, error(auth.getUserByPhone("5521933334444")).getReasons().get(0));
        assertEquals(ApiException.Reason.CREDENTIALS,
                error(auth.authorization(data(ANA, null, "ana", "wrong", "beta")).toObservable()).getReasons().get(0));
        // setUp cleared the token and this test sets none, so this catalogue call must report
        // TOKEN_PROBLEM.
        assertEquals(ApiException.Reason.TOKEN_PROBLEM, error(FuelStationsApi.INSTANCE.getAll()).getReasons().get(0));
    }

    private static AccountAuthData data(String phone, String token, String username, String password, String carrier) {
        // Only phone, token, username, password and carrier vary; the other slots stay null and
        // the last flag stays false.
        return new AccountAuthData(phone, token, null, username, password, carrier, null, null, null, false);
    }

    private static List<String> keys(List<Station> stations) {
        List<String> out = new ArrayList<>();
        for (Station s : stations) out.add(s.getKey());
        return out;
    }

    /** Fuel answers on the main looper (fuel-android), so the looper runs while the call is out. */
    private static <T> TestObserver<T> run(Observable<T> call) throws Exception {
        TestObserver<T> result = call.test();
        // Polls for up to 20 s of real time: each pass idles the main looper so queued Fuel
        // callbacks run, then sleeps 5 ms before checking again.
        for (long end = System.currentTimeMillis() + 20000; !result.isTerminated() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // A call still open after the deadline fails here with "no answer" instead of hanging the
        // test.
        assertTrue("no answer", result.isTerminated());
        return result;
    }

    private static <T> T get(Observable<T> call) throws Exception {
        TestObserver<T> result = run(call).assertNoErrors();
        // assertNoErrors fails the test on any error; a call that completes with no value yields
        // null.
        return result.values().isEmpty() ? null : result.values().get(0);
    }

    private static ApiException error(Observable<?> call) throws Exception {
        // The first error must be an ApiException; a call that succeeds leaves errors() empty, so
        // get(0) throws IndexOutOfBoundsException.
        return (ApiException) run(call).errors().get(0);
    }
}

/*
 * Checks which first screen a launch reaches: SignInActivity on a phone, the TV SplashActivity
 * with both its labels under the television qualifier, and HomeActivity with its content loaded
 * when a token and finished onboarding are stored. Each test begins from StartApp.reset(), so no
 * token or onboarding flag carries over between tests.
 */
package fm.mumo.music;

import android.app.Activity;
import android.content.Intent;

import fm.mumo.music.android.screens.auth.SignInActivity;
import fm.mumo.music.android.screens.home.HomeActivity;
import fm.mumo.music.android.screens.start.StartActivity;
import fm.mumo.music.infra.persistence.AppCache;
import fm.mumo.music.infra.persistence.OnboardingCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app starts from its manifest's launcher on a phone and on a TV. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void freshInstall() {
        // Runs before every test, so the first two tests see no stored token and the third sets
        // its own.
        StartApp.reset();
    }

    @Test
    public void phoneStartsFromTheLauncherOnSignIn() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MumoApplication);
        // Resolving the leanback launcher intent inside this package shows StartActivity is the TV
        // entry point in the manifest, even though this test runs in the default phone
        // configuration.
        Intent tvLauncher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(StartActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(tvLauncher, 0).activityInfo.name);
        Activity screen = StartApp.launch(3000);
        assertEquals(SignInActivity.class, screen.getClass());
    }

    @Config(qualifiers = "television")
    @Test
    public void tvStartsOnTheTvSplashWithSignInAndAbout() throws Exception {
        Activity screen = StartApp.launch(3000);
        assertEquals(fm.mumo.music.android.screens.tv.splash.SplashActivity.class, screen.getClass());
        String shown = StartApp.describe(screen);
        assertTrue(shown, shown.contains("Entrar") && shown.contains("Sobre"));
    }

    @Test
    public void storedTokenStartsOnHome() throws Exception {
        // With both the token and the completed-onboarding flag set, the wait below asks for Home
        // and for its Rock Paulista text, so the screen must have loaded its data, not just
        // opened.
        AppCache.INSTANCE.setAccessToken(ApiServer.token("5511987654321"));
        OnboardingCache.INSTANCE.setOnboardingCompleted(true);
        StartApp.launch(3000);
        StartApp.await(() -> StartApp.current instanceof HomeActivity
                && StartApp.describe(StartApp.current).contains("Rock Paulista"));
    }
}

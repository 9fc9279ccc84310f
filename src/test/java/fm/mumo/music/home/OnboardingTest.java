/*
 * Checks that a signed-in user with onboarding not yet done sees the onboarding pages once before
 * Home, and that the pages keep their content after a rotation.
 */
package fm.mumo.music.home;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import fm.mumo.music.ApiServer;
import fm.mumo.music.R;
import fm.mumo.music.StartApp;
import fm.mumo.music.android.screens.home.HomeActivity;
import fm.mumo.music.android.screens.onboarding.OnboardingActivity;
import fm.mumo.music.infra.persistence.AppCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Test
    public void showsOnceBeforeHome() throws Exception {
        StartApp.reset();
        StartApp.boot();
        // Unlike HomeTest, onboarding is not marked done, so the launch opens the onboarding
        // screen first.
        AppCache.INSTANCE.setAccessToken(ApiServer.token(HomeTest.PHONE));
        Activity onboarding = StartApp.launch(3000);
        assertEquals(OnboardingActivity.class, onboarding.getClass());
        assertTrue(Ui.shows(onboarding, "Começar"));

        ((ViewPager) onboarding.findViewById(R.id.view_pager_on_boarding)).setCurrentItem(1);
        // "Começar" is on the first page only, so after moving to the second page it is no longer
        // shown.
        StartApp.run(500);
        assertFalse(Ui.shows(onboarding, "Começar"));
        // Three help-button clicks go from the second page past the last one, and the flow ends in
        // Home.
        for (int page = 1; page <= 3; page++) {
            onboarding.findViewById(R.id.help_button).performClick();
            StartApp.run(500);
        }
        assertEquals(HomeActivity.class, StartApp.current.getClass());

        // A second launch goes straight to Home, so finishing the pages was stored.
        assertEquals(HomeActivity.class, StartApp.launch(3000).getClass());
    }

    /** A rotation keeps the pages' contents. */
    @Test
    public void aRotatedOnboardingShowsItsPages() throws Exception {
        StartApp.reset();
        ActivityController<OnboardingActivity> onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup();
        // current is set only after recreate, so describe and the check look at the new instance.
        onboarding.recreate();
        StartApp.current = onboarding.get();
        assertTrue(StartApp.describe(onboarding.get()), Ui.shows(onboarding.get(), "Bem-vindo ao Mumo"));
    }
}

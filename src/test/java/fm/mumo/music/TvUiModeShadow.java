package fm.mumo.music;

import android.app.UiModeManager;
import android.content.res.Configuration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUIModeManager;

/** The host's part in television mode: the UI mode type follows the "television" qualifier from the start. */
@Implements(UiModeManager.class)
public class TvUiModeShadow extends ShadowUIModeManager {
    @Implementation
    @Override
    protected int getCurrentModeType() {
        return RuntimeEnvironment.getQualifiers().contains("television")
                ? Configuration.UI_MODE_TYPE_TELEVISION : super.getCurrentModeType();
    }
}

/*
 * Stands in for CastContext under Robolectric: the shared instance is built through the no-op
 * constructor shadow, and each session manager it hands out wraps a proxy that answers every call
 * with a fixed value. The instance lives in a static field until Robolectric runs reset.
 */
package fm.mumo.music;

import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.zzt;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

/**
 * The host's part: these machines have no Play services Cast module and no Cast device, so the app's
 * CastContext is one with no device and no session (cast state NO_DEVICES_AVAILABLE).
 */
@Implements(value = CastContext.class, isInAndroidSdk = false)
public class CastShadow {
    private static CastContext instance;

    @Implementation
    protected void __constructor__(Context context, CastOptions options, List<SessionProvider> providers) {}

    @Implementation
    protected static CastContext getSharedInstance(Context context) {
        if (instance == null) {
            // Built on first request, with null options and an empty provider list, and returned
            // again on later calls until reset.
            instance = ReflectionHelpers.callConstructor(CastContext.class, from(Context.class, context),
                    from(CastOptions.class, null), from(List.class, new ArrayList<SessionProvider>()));
        }
        return instance;
    }

    @Implementation
    protected SessionManager getSessionManager() {
        // Makes a new SessionManager on each call; its proxy answers int methods with 1,
        // IObjectWrapper methods with a wrapper around null, and everything else with null.
        zzt noDevice = (zzt) Proxy.newProxyInstance(zzt.class.getClassLoader(), new Class<?>[] {zzt.class},
                (proxy, method, args) -> method.getReturnType() == int.class ? 1
                        : method.getReturnType() == IObjectWrapper.class ? ObjectWrapper.wrap(null) : null);
        return new SessionManager(noDevice, RuntimeEnvironment.getApplication());
    }

    @Resetter
    public static void reset() {
        // Cleared so the next test builds an instance for its own application.
        instance = null;
    }
}

package fm.mumo.music.home;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part: binding a service as Android does. Resolves the bind intent against the manifest,
 * creates that service and hands its onBind binder to the clients that bind with this intent.
 */
final class ServiceHost {
    private ServiceHost() {}

    static Service bindable(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceInfo info = app.getPackageManager().resolveService(intent, 0).serviceInfo;
        ComponentName name = new ComponentName(info.packageName, info.name);
        Service service = Robolectric.buildService(Class.forName(info.name).asSubclass(Service.class), intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, name, service.onBind(intent));
        return service;
    }
}

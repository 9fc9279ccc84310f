/*
 * Replaces, from API 31, the media session service that a MediaSessionManager talks to, so each
 * session the app creates gets an in-process record linking it to its controllers. The manager's
 * constructor swaps its service field for a proxy that answers createSession with a new Record and
 * passes other calls to the original service. Each Record exposes two proxies. The ISession the
 * app's MediaSession writes to stores state and forwards changes to registered controller
 * callbacks. The ISessionController that MediaController calls reads that state or turns commands
 * into ISessionCallback calls. All proxies share one dispatch helper that supplies binder identity
 * and primitive return values.
 */
package fm.mumo.music.player;

import android.content.Context;
import android.content.Intent;
import android.media.session.ISession;
import android.media.session.ISessionCallback;
import android.media.session.ISessionController;
import android.media.session.ISessionControllerCallback;
import android.media.session.ISessionManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.Binder;
import android.os.IInterface;
import android.os.Process;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaSessionManager;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The host's part: Android's media session service (system_server) links a MediaSession to its controllers; under
 * Robolectric that service is an empty proxy, so a session neither receives transport controls nor reports its
 * state. This stand-in does in-process what the system service does: controller commands go to the session's
 * callback, the session's state is kept and sent to the registered controller callbacks.
 */
@Implements(MediaSessionManager.class)
public class MediaSessionServiceShadow extends ShadowMediaSessionManager {
    /** Controller calls whose session callback has another name; the rest map "x" to "onX". */
    private static final Map<String, String> RENAMED = new HashMap<>();

    static {
        RENAMED.put("sendCommand", "onCommand");
        RENAMED.put("skipToQueueItem", "onSkipToTrack");
        RENAMED.put("sendCustomAction", "onCustomAction");
        // The empty name matches no callback method, so volume changes sent by a controller reach
        // nothing.
        RENAMED.put("adjustVolume", "");
        RENAMED.put("setVolumeTo", "");
    }

    /**
     * The manager being constructed; its private mService field is what the constructor replaces.
     */
    @RealObject private MediaSessionManager manager;

    @Implementation(minSdk = 31)
    @Override
    protected void __constructor__(Context context) {
        super.__constructor__(context);
        // The service Robolectric installed is kept, so calls other than createSession still get
        // its answers.
        ISessionManager inert = ReflectionHelpers.getField(manager, "mService");
        // createSession's first three arguments are read as package name, session callback and
        // tag. The returned ISession is the new record's proxy, so the MediaSession then writes
        // its state into that record.
        ReflectionHelpers.setField(manager, "mService", proxy(ISessionManager.class, (method, args) ->
                method.getName().equals("createSession")
                        ? new Record((String) args[0], (ISessionCallback) args[1], (String) args[2]).session
                        : method.invoke(inert, args)));
    }

    /**
     * Like InvocationHandler without the proxy argument, and allowed to throw so reflective calls
     * can be passed through.
     */
    private interface Handler {
        Object handle(Method method, Object[] args) throws Exception;
    }

    private static <T> T proxy(Class<T> type, Handler handler) {
        // One Binder per proxy, returned from asBinder, gives each proxy a stable identity;
        // unregisterCallback compares callbacks by it.
        Binder binder = new Binder();
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
            if (method.getName().equals("asBinder")) return binder;
            // equals, hashCode and toString are answered by that binder rather than by the
            // handler.
            if (method.getDeclaringClass() == Object.class) return method.invoke(binder, args);
            try {
                // Handlers get an array even for no-argument calls, so they can read args.length.
                Object out = handler.handle(method, args == null ? new Object[0] : args);
                // A Proxy must return the exact wrapper of a primitive return type, so a stored
                // Integer, for instance, is widened here for a long getter.
                if (out instanceof Number && method.getReturnType() == long.class) return ((Number) out).longValue();
                // A null result for a primitive return type would make the Proxy throw
                // NullPointerException, so such calls get the type's default, such as false or 0.
                return out != null || !method.getReturnType().isPrimitive() ? out
                        : ReflectionHelpers.defaultValueForType(method.getReturnType().getName());
            } catch (InvocationTargetException e) {
                // Errors raised by the reflectively called method reach the caller as themselves
                // instead of wrapped.
                throw e.getCause();
            }
        }));
    }

    /** The app's controllers: the framework's MediaController as it is, talking to the session service above. */
    @Implements(MediaController.class)
    public static class Controller {}

    /** One session as the system service keeps it. */
    private static final class Record {
        /**
         * Values keyed by the setter or getter name without its prefix: setPlaybackState(s) stores
         * under "PlaybackState", which getPlaybackState then returns.
         */
        final Map<String, Object> state = new HashMap<>();
        /**
         * Copy-on-write lets removeIf or a callback change the list while another pass iterates
         * it.
         */
        final List<ISessionControllerCallback> controllers = new CopyOnWriteArrayList<>();
        final String packageName;
        final ISessionCallback callback;
        final ISessionController controller;
        final ISession session;

        Record(String packageName, ISessionCallback callback, String tag) {
            this.packageName = packageName;
            this.callback = callback;
            // Preloaded so getTag and getPackageName answer before the session sets anything.
            state.put("Tag", tag);
            state.put("PackageName", packageName);
            controller = proxy(ISessionController.class, this::control);
            session = proxy(ISession.class, this::update);
        }

        /** ISession: the session app's side. */
        private Object update(Method method, Object[] args) throws Exception {
            String name = method.getName();
            switch (name) {
                case "getController":
                    return controller;
                case "destroySession":
                    // Each controller hears of the end before the list is emptied.
                    for (ISessionControllerCallback c : controllers) c.onSessionDestroyed();
                    controllers.clear();
                    return null;
                case "setLaunchPendingIntent":
                    state.put("LaunchPendingIntent", args[0]);
                    return null;
                case "sendEvent":
                    // The arguments are read as the event name and its extras.
                    for (ISessionControllerCallback c : controllers) c.onEvent((String) args[0], (android.os.Bundle) args[1]);
                    return null;
                default:
                    // Calls not of the form setX(value) have no state to keep and are acknowledged
                    // with null.
                    if (!name.startsWith("set") || args.length == 0) return null;
                    String key = name.substring(3);
                    state.put(key, args[0]);
                    for (ISessionControllerCallback c : controllers) {
                        for (Method m : ISessionControllerCallback.class.getMethods()) {
                            // Example: setMetadata(m) stores "Metadata" and calls
                            // onMetadataChanged(m) on each registered callback. A setter with no
                            // matching one-argument callback is only stored.
                            if (m.getName().equals("on" + key + "Changed") && m.getParameterCount() == 1) m.invoke(c, args[0]);
                        }
                    }
                    return null;
            }
        }

        /** ISessionController: a controller's side; commands go to the session's callback. */
        private Object control(Method method, Object[] args) throws Exception {
            String name = method.getName();
            switch (name) {
                case "registerCallback":
                    // The callback is the second argument; the first is not used.
                    controllers.add((ISessionControllerCallback) args[1]);
                    return null;
                case "unregisterCallback":
                    // A callback's proxy and binder stub are different objects, so callbacks are
                    // matched by their binders.
                    controllers.removeIf(c -> c.asBinder() == ((IInterface) args[0]).asBinder());
                    return null;
                case "sendMediaButton":
                    // A controller's key event reaches the session as a media button intent
                    // carrying it, with this process's pid and uid as the caller.
                    callback.onMediaButtonFromController(packageName, Process.myPid(), Process.myUid(),
                            new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, (android.os.Parcelable) args[1]));
                    return true;
                default:
                    // Getters are checked first, so "getX" reads what the session's setX stored,
                    // or null if it was never set.
                    if (name.startsWith("get")) return state.get(name.substring(3));
                    String target = RENAMED.getOrDefault(name, "on" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
                    for (Method m : ISessionCallback.class.getMethods()) {
                        // Session callbacks take the controller's arguments plus the caller's pid
                        // and uid, hence two more parameters.
                        if (m.getName().equals(target) && m.getParameterCount() == args.length + 2) {
                            Object[] call = new Object[args.length + 2];
                            call[0] = args[0];
                            call[1] = Process.myPid();
                            call[2] = Process.myUid();
                            // The controller's first argument stays first, followed by pid, uid
                            // and the rest: seekTo(p, 5000) becomes onSeekTo(p, pid, uid, 5000).
                            System.arraycopy(args, 1, call, 3, args.length - 1);
                            m.invoke(callback, call);
                        }
                    }
                    return null;
            }
        }
    }
}

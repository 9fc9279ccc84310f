package fm.mumo.music.home;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The host's part: these machines have no Play services app, so the fused location client of
 * play-services-location 17.0.0 answers here with the device's location (set by a test), as the
 * Play services app would: as the last known location and to each registered callback.
 */
@Implements(value = FusedLocationProviderClient.class, isInAndroidSdk = false)
public class LocationShadow {
    /** The device's location; null: no fix. */
    public static Location location;
    private static final Set<LocationCallback> callbacks = new HashSet<>();

    @Implementation
    protected Task<Location> getLastLocation() {
        return Tasks.forResult(location);
    }

    @Implementation
    protected Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Location fix = location;
        callbacks.add(callback);
        if (fix != null) {
            new Handler(looper != null ? looper : Looper.getMainLooper()).post(() -> {
                if (callbacks.contains(callback)) callback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
            });
        }
        return Tasks.forResult(null);
    }

    @Implementation
    protected Task<Void> removeLocationUpdates(LocationCallback callback) {
        callbacks.remove(callback);
        return Tasks.forResult(null);
    }

    @Resetter
    public static void reset() {
        location = null;
        callbacks.clear();
    }
}

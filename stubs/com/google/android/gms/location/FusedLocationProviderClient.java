// Stand-in for Play services' com.google.android.gms.location.FusedLocationProviderClient: the
// device's position is the one the run sets (-Dparent.location.lat / -Dparent.location.lng).
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    public static final String LATITUDE_PROPERTY = "parent.location.lat";
    public static final String LONGITUDE_PROPERTY = "parent.location.lng";
    private final Context context;

    public FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /**
     * Fails with SecurityException without a location permission; gives null when location is off
     * or the run set no position.
     */
    public Task<Location> getCurrentLocation(int priority, CancellationToken cancellationToken) {
        if (cancellationToken != null && cancellationToken.isCancellationRequested()) return Tasks.forCanceled();
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return Tasks.forException(new SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission."));
        }
        // The priority is ignored here, though Play services uses it to weigh accuracy against
        // power; with only the coarse permission, the set position is still given exactly, where
        // Play services would give an approximate one.
        String latitude = System.getProperty(LATITUDE_PROPERTY), longitude = System.getProperty(LONGITUDE_PROPERTY);
        if (latitude == null || longitude == null || !context.getSystemService(LocationManager.class).isLocationEnabled()) {
            return Tasks.forResult(null);
        }
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(latitude));
        location.setLongitude(Double.parseDouble(longitude));
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return Tasks.forResult(location);
    }
}

// Stand-in for Play services' com.google.android.gms.location.SettingsClient: checks the device's
// location settings (Robolectric's LocationManager) against the requests.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    private final Context context;

    public SettingsClient(Context context) {
        this.context = context;
    }

    /**
     * High accuracy needs the GPS provider on, other priorities any provider. When unmet, the task
     * fails with a ResolvableApiException whose resolution opens the location settings screen.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = context.getSystemService(LocationManager.class);
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean any = gps || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean met = manager.isLocationEnabled();
        for (LocationRequest locationRequest : request.getLocationRequests()) {
            met &= locationRequest.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY ? gps : any;
        }
        if (met) return Tasks.forResult(new LocationSettingsResponse());
        PendingIntent settings = PendingIntent.getActivity(context, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableApiException(
                new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location settings are not satisfied.", settings)));
    }
}

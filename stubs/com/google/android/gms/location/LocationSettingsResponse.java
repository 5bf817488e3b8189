// Stand-in for Play services' com.google.android.gms.location.LocationSettingsResponse: the settings met the requests.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}

/*
 * Checks whether device location settings meet a LocationRequest, suspending until the settings
 * task reports back. resolveSettings wraps the request in a LocationSettingsRequest and starts the
 * check. It then registers three listeners that share one continuation: success resumes with
 * Resolved, failure with Resolvable or Failure, and cancellation throws TaskCancelledException.
 */
package app.location.geocode

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import kotlinx.coroutines.suspendCancellableCoroutine

class CoLocationSettings(private val context: Context) : LocationSettingsChecker {
    private val locationClient by lazy { FusedLocationProviderClient(context) }
    /**
     * The settings client is built only when first used.
     */
    private val settingsClient by lazy { SettingsClient(context) }
    /**
     * CancelListener reads this as the message of its cancellation exception.
     */
    val cancelMessage = "Task was cancelled"

    override suspend fun resolveSettings(settingsRequest: LocationRequest): LocationSettingsChecker.SettingsResult {
        val request = LocationSettingsRequest.Builder().addLocationRequest(settingsRequest).build()
        return suspendCancellableCoroutine { continuation ->
            settingsClient.checkLocationSettings(request).apply {
                addOnSuccessListener(SuccessListener<LocationSettingsResponse>(continuation))
                addOnCanceledListener(CancelListener(continuation, this@CoLocationSettings,request))
                addOnFailureListener(FailureListener(continuation))
            }
        }

    }
}

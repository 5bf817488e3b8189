/*
 * Resumes the waiting settings check with Resolved once the task succeeds.
 */
package app.location.geocode

import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnSuccessListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class SuccessListener<TResult>(
    private val continuation: CancellableContinuation<LocationSettingsChecker.SettingsResult>,
) : OnSuccessListener<LocationSettingsResponse> {
    override fun onSuccess(locationSettingsResponse: LocationSettingsResponse?) {
        // The response content is ignored, so any success, even a null response, gives Resolved.
        continuation.resume(LocationSettingsChecker.SettingsResult.Resolved)
    }
}

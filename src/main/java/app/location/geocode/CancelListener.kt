/*
 * Reports a cancelled location-settings task to the suspended caller by failing the continuation
 * with a TaskCancelledException. The exception's message comes from the CoLocationSettings
 * instance.
 */
package app.location.geocode

import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.OnCanceledListener
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class CancelListener(
    private val continuation: CancellableContinuation<LocationSettingsChecker.SettingsResult>,
    private val activity: CoLocationSettings,
    settingsRequest: LocationSettingsRequest,
) : OnCanceledListener {
    override fun onCanceled() {
        // The exception is thrown out of resolveSettings in the coroutine that is waiting on it.
        continuation.resumeWithException(TaskCancelledException(activity.cancelMessage))
    }
}

/*
 * Turns a failed settings check into a SettingsResult value instead of an exception, so the
 * waiting coroutine resumes normally.
 */
package app.location.geocode

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class FailureListener(
    private val continuation: CancellableContinuation<LocationSettingsChecker.SettingsResult>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        // A ResolvableApiException can be fixed by the user through its resolution, so it becomes
        // Resolvable. Any other exception becomes Failure.
        val result = when (exception) {
            is ResolvableApiException -> LocationSettingsChecker.SettingsResult.Resolvable(exception)
            else -> LocationSettingsChecker.SettingsResult.Failure(exception)
        }
        continuation.resume(result)
    }
}

/*
 * Declares a suspending location-settings check and its three possible outcomes.
 */
package app.location.geocode

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest

interface LocationSettingsChecker {
    suspend fun resolveSettings(settingsRequest: LocationRequest): LocationSettingsChecker.SettingsResult

    /**
     * Resolved means the settings already fit. Resolvable carries an exception the user can act
     * on. Failure carries any other exception.
     */
    sealed class SettingsResult {
        object Resolved : SettingsResult()
        class Resolvable(val exception: ResolvableApiException) : SettingsResult()
        class Failure(val exception: Exception) : SettingsResult()
    }
}

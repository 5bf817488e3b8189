/*
 * Reports a failed location-settings check by turning its exception into a readable message and
 * sending it to the main channel as ShowErrorMessage.
 */
package app.location.wizard.actor

import app.location.geocode.LocationSettingsChecker.SettingsResult
import app.navigation.MainAction
import app.util.toErrorMessage

class LocationSettingsCoroutine(
    private val actor: LocationSearchViewModelActor,
    private val settings: LocationSearchAction.LocationSettingsRetrieved
) {
    suspend operator fun invoke() {
        // The settings check is expected to have failed here.
        settings.result as SettingsResult.Failure
        actor.mainActionChannel.send(MainAction.ShowErrorMessage(settings.result.exception.toErrorMessage()))
    }
}

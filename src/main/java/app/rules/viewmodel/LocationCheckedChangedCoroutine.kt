/*
 * Forwards a location checkbox change to the wizard channel as RuleEvent.LocationCheckedChanged,
 * passing the location id and checked flag unchanged.
 */
package app.rules.viewmodel

internal class LocationCheckedChangedCoroutine(private val actor: LocationSelectionViewModelActor, private val locationChange: LocationSelectionAction.LocationChecked) {
    suspend operator fun invoke() {
        actor.wizardActionChannel.send(RuleEvent.LocationCheckedChanged(locationChange.locationId, locationChange.isChecked))
    }
}

/*
 * After a save, sends Dismissed to the parent channel, then ScreenOpened to the main channel, in
 * that order.
 */
package app.location.wizard.actor

import app.navigation.MainAction
import app.location.viewmodel.LocationsEvent

internal class LocationWizardSavedContinuation(
    private val actor: LocationWizardViewModelActor
) {
    suspend operator fun invoke() {
        actor.parentActionChannel.send(LocationsEvent.Dismissed)
        actor.mainActionChannel.send(MainAction.ScreenOpened)
    }
}

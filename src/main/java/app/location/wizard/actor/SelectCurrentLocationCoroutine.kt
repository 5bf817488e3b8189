/*
 * Sends the given place to the parent, labelled with the current_location string resource, then
 * asks the parent to close.
 */
package app.location.wizard.actor

import app.recipe.Place
import com.fenralio.parent.R

class SelectCurrentLocationCoroutine(
    private val actor: LocationSearchViewModelActor,
    private val location: Place
) {
    suspend operator fun invoke() {
        actor.parentActionChannel.send(
            LocationWizardAction.LocationUpdated(
                location.coordinate,
                actor.context.getString(R.string.current_location),
                location.address
            )
        )
        // This follows the update, so the parent receives the location before Dismissed.
        actor.parentActionChannel.send(LocationWizardAction.Dismissed)
    }
}

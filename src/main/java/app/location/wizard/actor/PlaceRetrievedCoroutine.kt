/*
 * Hands a fetched place to the wizard's parent as LocationUpdated, then asks the parent to close.
 */
package app.location.wizard.actor

import app.recipe.Place

class PlaceRetrievedCoroutine(
    private val place: Place,
    private val actor: LocationSearchViewModelActor,
    private val callback: LocationSearchAction.GetPlaceRetrieved
) {
    suspend operator fun invoke() {
        // The name comes from the GetPlaceRetrieved action, not from the place; the coordinate and
        // address come from the place.
        actor.parentActionChannel.send(
            LocationWizardAction.LocationUpdated(
                place.coordinate,
                callback.name,
                place.address
            )
        )
        // This is sent after the update, so the parent's channel receives the location before
        // Dismissed.
        actor.parentActionChannel.send(LocationWizardAction.Dismissed)
    }
}

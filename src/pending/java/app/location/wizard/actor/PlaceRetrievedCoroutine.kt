package app.location.wizard.actor

import app.location.viewmodel.LocationSearchViewModelActor
import app.recipe.Place2

class PlaceRetrievedCoroutine(
    private val place: Place2,
    private val actor: LocationSearchViewModelActor,
    private val callback: LocationSearchAction.PlaceRetrieved
) {
    suspend operator fun invoke() {
        // The name comes from the action's title, not from the place.
        actor.parentActionChannel.send(
            LocationWizardAction.LocationUpdated(
                place.coordinate,
                callback.name,
                place.address
            )
        )
        // Sent after LocationUpdated so the parent has the place before dismissing.
        actor.parentActionChannel.send(LocationWizardAction.Dismissed)
    }
}

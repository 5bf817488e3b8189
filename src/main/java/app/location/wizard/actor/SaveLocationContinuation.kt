/*
 * Saves the location being built. If the actor already holds a location, that location is updated
 * by its id; otherwise a new location is created for the child. The data layer's result is sent
 * back to the actor as LocationSavedRetrieved.
 */
package app.location.wizard.actor

import app.recipe.LocationResolver

internal class SaveLocationContinuation(
    private val actor: LocationWizardViewModelActor,
    private val state: LocationWizardViewModelActor.InternalState
) {
    suspend operator fun invoke() {
        val actionChannel = actor.actionChannel
        val location = actor.location
        val contextualResult = if (location != null) {
            val dataLayer = actor.dataLayer
            val childIdentifier = actor.childIdentifier
            val id = location.id
            // locationBuilder must be a LocationResolver, or the cast throws before anything is
            // saved.
            val builder = state.locationBuilder as LocationResolver
            dataLayer.locationDataLayer.updateLocation(childIdentifier, id, builder)
        }
        else {
            val dataLayer = actor.dataLayer
            val childIdentifier = actor.childIdentifier
            val builder = state.locationBuilder as LocationResolver
            dataLayer.locationDataLayer.createLocation(childIdentifier, builder)
        }
        actionChannel.send(LocationWizardAction.LocationSavedRetrieved(contextualResult))
    }
}

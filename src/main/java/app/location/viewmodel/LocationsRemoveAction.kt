/*
 * Forwards a remove-location request to the owner's parent channel as a LocationsEvent carrying
 * the same location id.
 */
package app.location.viewmodel

import app.location.viewmodel.DisambiguationAction.RemoveLocationRequested

class LocationsRemoveAction(private val owner: LocationsActor, private val request: RemoveLocationRequested) {
    suspend operator fun invoke() {
        owner.locationDataParentActionChannel.send(LocationsEvent.RemoveLocationRequested(request.locationId))
    }

}

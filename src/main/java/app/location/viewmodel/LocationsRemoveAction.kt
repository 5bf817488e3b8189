package app.location.viewmodel

class LocationsRemoveAction(private val owner: LocationsActor, private val request: DisambiguationAction.RemoveLocationRequested) {
    /**
     * Only the request's locationId is forwarded to the parent as a removal event.
     */
    suspend operator fun invoke() {
        owner.locationDataParentActionChannel.send(LocationsEvent.RemoveLocationRequested(request.locationId))
    }

}

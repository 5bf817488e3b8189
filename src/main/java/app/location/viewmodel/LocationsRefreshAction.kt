/*
 * Invoking sends a Dismissed event to the owner's parent action channel.
 */
package app.location.viewmodel

class LocationsRefreshAction(private val owner: LocationsActor) {
    suspend operator fun invoke() {
        owner.locationDataParentActionChannel.send(LocationsEvent.Dismissed)
    }
}

/*
 * Handles a refresh request by sending LocationsEvent.Dismissed on the actor's location data
 * action channel.
 */
package app.rules.viewmodel

import app.location.viewmodel.LocationsEvent

class LocationRefreshActor(private val actor: LocationSelectionViewModelActor) {
    suspend fun onRefreshRequested() {
        actor.locationDataActionChannel.send(LocationsEvent.Dismissed)
    }
}

/*
 * Enumerates user inputs on the location screen: button taps, name edits and map gestures. Every
 * MapGesture subtype carries the touched Coordinate, so handlers can read the position without
 * matching the gesture phase.
 */
package app.location.wizard.actor

import app.recipe.Coordinate

sealed class LocationEvent {

    object ConfirmTapped : LocationEvent()
    object BackTapped : LocationEvent()

    object ClearTapped : LocationEvent()
    data class NameUpdated(val name: String) : LocationEvent()
    sealed class MapGesture : LocationEvent() {
        abstract val position: Coordinate

        data class Started(override val position: Coordinate) : MapGesture()
        data class Ended(override val position: Coordinate) : MapGesture()
        data class Dragged(override val position: Coordinate) : MapGesture()
    }
    object DoneTapped : LocationEvent()
    object CancelTapped : LocationEvent()
}

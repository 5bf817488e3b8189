/*
 * Events for the start, movement and end of a marker drag, each carrying an id string and the
 * Coordinate at that moment.
 */
package app.map.markers

import app.recipe.Coordinate

sealed class MarkerDragEvent {
    abstract val id: String
    abstract val position: Coordinate
    data class Started(override val id: String, override val position: Coordinate): MarkerDragEvent()
    data class Ended(override val id: String, override val position: Coordinate)  : MarkerDragEvent()
    data class Dragged(override val id: String, override val position: Coordinate): MarkerDragEvent()
}

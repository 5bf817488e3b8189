/*
 * Holds the disambiguation items shown on screen; EMPTY is the initial value.
 */
package app.location.viewmodel

import app.location.disambiguation.LocationDisambiguationItem

data class LocationDisambiguationState(
    val items: List<LocationDisambiguationItem>
) {
    companion object {
        val EMPTY = LocationDisambiguationState(emptyList())
    }
}

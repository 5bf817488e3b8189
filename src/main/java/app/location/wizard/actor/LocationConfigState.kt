/*
 * Describes what the location configuration screen renders: a title, the typed name, the
 * map-selection prompt, whether saving is enabled, and the map binding wrapped in a TickerState.
 * The map is either Idle or Shown with a center marker, a radius marker and two separate radii.
 */
package app.location.wizard.actor

import app.recipe.NamedLocationMarker
import app.ui.text.ContextualString
import app.ui.text.ContextualStringResource
import app.viewmodel.common.TickerState
import com.fenralio.parent.R

data class LocationConfigState(
    val title: ContextualString,
    val locationName: String,
    val selectLocationText: ContextualString,
    val enableSaveButton: Boolean,
    val mapBinding: TickerState<MapBindingState>
) {

    sealed class MapBindingState {
        object Idle : MapBindingState()

        data class Shown(
            val centerMarker: NamedLocationMarker,
            val zoomRadius: Double,
            val radius: Double,
            val radiusMarker: NamedLocationMarker
        ) : MapBindingState()
    }
    companion object {
        /**
         * Defaults to the create-location texts, an empty name, a disabled save button and an Idle
         * map with ticker value 0.
         */
        internal val DEFAULT = LocationConfigState(
            title = ContextualStringResource(R.string.create_location),
            locationName = "",
            selectLocationText = ContextualStringResource(R.string.select_location),
            enableSaveButton = false,
            mapBinding = TickerState(0, MapBindingState.Idle)
        )
    }
}

/*
 * Pushes the shown map state to the fragment's map view. The binding must exist and the map state
 * must be Shown, or the call throws.
 */
package app.location.config

import app.location.wizard.actor.LocationConfigState

class MapStateUpdater(
    private val fragment: LocationConfigFragmentImpl,
    private val state: LocationConfigState,
    private val animate: Boolean,
) {

    suspend fun update() {
        fragment.bindMap(
            fragment.binding!!.mapView,
            state.mapBinding.state as LocationConfigState.MapBindingState.Shown,
            animate,
        )
    }
}

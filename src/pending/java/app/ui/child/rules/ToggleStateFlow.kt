/*
 * Cold flow that maps each Boolean from upstream to a LocationChecked action for one row's
 * locationId. Each collection collects upstream once, through a wrapping collector that builds the
 * actions.
 */
package app.ui.child.rules

import app.rules.viewmodel.LocationSelectionAction
import app.ui.child.rules.LocationListItem.LocationRow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ToggleStateFlow(
    private val upstream: Flow<Boolean>,
    private val mapper: LocationRow
) : Flow<LocationSelectionAction.LocationChecked> {

    override suspend fun collect(collector: FlowCollector<LocationSelectionAction.LocationChecked>) {
        upstream.collect(ToggleStateCollector(collector, mapper))
    }

    private class ToggleStateCollector(
        private val downstream: FlowCollector<LocationSelectionAction.LocationChecked>,
        private val mapper: LocationRow
    ) : FlowCollector<Boolean> {

        /**
         * Example: for a row with locationId "a", upstream true emits LocationChecked("a", true).
         */
        override suspend fun emit(value: Boolean) {
            downstream.emit(
                LocationSelectionAction.LocationChecked(mapper.locationId, value)
            )
        }
    }
}

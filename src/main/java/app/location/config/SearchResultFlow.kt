/*
 * A cold flow that maps each unit click from upstream into one search action, chosen by the row's
 * type. Collecting it collects upstream with a collector that sends this row's action downstream.
 */
package app.location.config

import app.location.wizard.actor.LocationSearchAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps result row clicks to actions
 */
class SearchResultFlow(
    private val upstream: Flow<Unit>,
    private val row: SearchRow
) : Flow<LocationSearchAction> {

    override suspend fun collect(collector: FlowCollector<LocationSearchAction>) {
        upstream.collect(RowMappingCollector(collector, this))
    }

    class RowMappingCollector(
        private val collector: FlowCollector<LocationSearchAction>,
        private val flow: SearchResultFlow,
    ) : FlowCollector<Unit> {

        override suspend fun emit(value: Unit) {
            // The current location row clears the search, and a place row reports its place id.
            val action = when (flow.row) {
                is SearchRow.CurrentLocationRow -> LocationSearchAction.SearchCleared
                is SearchRow.PlaceRow -> LocationSearchAction.SearchResultTouched(flow.row.placeId) // place selected
            }
            collector.emit(action)
        }
    }
}

package app.viewmodel.child

import app.data.model.LoadState
import app.recipe.LocationHistory
import app.ui.applock.LocationRow
import app.ui.text.ContextualLocalDateTimeString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The location history screen's rows from the loaded history: one row per previous location (its
 * address, and when the child got there), or the no-previous-locations row once an empty list has
 * loaded. While nothing has loaded there are no rows.
 */
class LocationHistoryFlow(private val history: Flow<LoadState<List<LocationHistory>>>) : Flow<LocationHistoryState> {
    override suspend fun collect(collector: FlowCollector<LocationHistoryState>) {
        history.collect { state ->
            val locations = state.value
            collector.emit(LocationHistoryState(when {
                locations == null -> emptyList()
                locations.isEmpty() -> listOf(LocationRow.NoPreviousLocationsRow)
                else -> locations.map {
                    LocationRow.PreviousLocationRow(it.id, it.location.description, it.startDate?.let(::ContextualLocalDateTimeString))
                }
            }))
        }
    }
}

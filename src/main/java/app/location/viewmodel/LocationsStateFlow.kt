/*
 * Cold flow that turns each parent location data state into the LocationsState rows that the
 * locations screen shows.
 */
package app.location.viewmodel

import app.location.disambiguation.LocationRowBase.LocationRow
import app.location.disambiguation.LocationRowBase
import app.location.disambiguation.LocationRowBase.NoLocationsRow
import com.fenralio.parent.model.datalayer.JamfLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocationsStateFlow(
    private val upstream: Flow<LocationsLocationDataParentState>,
    private val actor: LocationsActor,
) : Flow<LocationsState> {
    /**
     * Each collection subscribes to upstream afresh and emits one LocationsState per upstream
     * value, passing showRefreshing through unchanged.
     */
    override suspend fun collect(collector: FlowCollector<LocationsState>) {
        upstream.collect { state: LocationsLocationDataParentState ->
            // No data yet: no rows; loaded but empty: a single placeholder row
            val items = when (val dataStatus = state.locationsDataStatus.value) {
                null -> listOf<LocationRowBase>()
                // Matches by equality, so any empty list takes this branch; for example, zero
                // locations yield one NoLocationsRow and three locations yield three LocationRows.
                emptyList<JamfLocation>() -> listOf(NoLocationsRow)
                else -> dataStatus.map { child: JamfLocation ->
                    LocationRow(
                        locationId = child.id,
                        title = child.name,
                        subtitle = child.description
                    )
                }
            }

            collector.emit(LocationsState(items, state.showRefreshing))
        }
    }
}

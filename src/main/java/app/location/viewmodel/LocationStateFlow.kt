/*
 * Wraps each list of location rows from upstream in a LocationDisambiguationState and emits it,
 * one state per list in the same order, without filtering or buffering.
 */
package app.location.viewmodel

import app.location.disambiguation.LocationDisambiguationItem as LocationDisambiguationListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LocationStateFlow(
  private val upstream: Flow<List<LocationDisambiguationListItem>>
) : Flow<LocationDisambiguationState> {
  override suspend fun collect(
    collector: FlowCollector<LocationDisambiguationState>
  ) {
    upstream
      .collect { locationItems ->
        collector.emit(LocationDisambiguationState(locationItems))
      }
  }
}

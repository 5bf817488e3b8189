/*
 * Sends one Loading state whose value is null, whereas FeaturesCollector only ever emits Loaded
 * states.
 */
package app.dashboard.data

import app.data.model.LoadState
import app.recipe.Features
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits Loading(null) to the collector.
 */
suspend fun FeaturesEmitter(
    collector: FlowCollector<LoadState<Features>>
) {
    collector.emit(LoadState.Loading(null))
}

/*
 * Turns each received Features into a Loaded state for the downstream collector.
 */
package app.dashboard.data

import app.data.model.LoadState
import app.recipe.Features
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps Features in Loaded state
 */
class FeaturesCollector(
    private val downstream: FlowCollector<LoadState<Features>>
) : FlowCollector<Features> {
    override suspend fun emit(value: Features) {
        // Nothing is filtered or dropped here.
        downstream.emit(LoadState.Loaded(value))
    }
}

package app.dashboard.data

import app.data.model.LoadState
import app.recipe.Features
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps Flow<Features> to emit LoadState<Features>
 *
 * Collects the upstream flow and wraps each emission in LoadState.Loaded.
 */
class FeaturesFlow(
    private val upstream: Flow<Features>
) : Flow<LoadState<Features>> {
    override suspend fun collect(collector: FlowCollector<LoadState<Features>>) {
        // Upstream exceptions are not caught here; they reach the collector instead of becoming a
        // LoadState.
        upstream.collect(FeaturesCollector(collector))
    }
}

package app.dashboard.data

import app.data.model.LoadState
import app.recipe.Child
import com.fenralio.parent.model.datalayer.ChildIdentifier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Extracts Flow<Map<ChildIdentifier, Child>> from a flow of LoadState-wrapped maps.
 *
 * States without a value are skipped.
 */
class ChildMapFlow(
    private val upstream: Flow<LoadState<Map<ChildIdentifier, Child>>>
) : Flow<Map<ChildIdentifier, Child>> {
    override suspend fun collect(collector: FlowCollector<Map<ChildIdentifier, Child>>) {
        // Each collect wraps the new collector and collects upstream again; nothing is shared or
        // cached between collectors.
        upstream.collect(ChildMapCollector(collector))
    }
}

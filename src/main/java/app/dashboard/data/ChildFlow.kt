package app.dashboard.data

import app.recipe.Child
import com.fenralio.parent.model.datalayer.ChildIdentifier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Extracts Flow<Child> for specific identifier from Map<ChildIdentifier, Child>
 *
 * Collects the upstream map and filters to emit only the child matching the identifier.
 * Filters out maps that don't contain the identifier.
 */
class ChildFlow(
    private val upstream: Flow<Map<ChildIdentifier, Child>>,
    private val identifier: ChildIdentifier
) : Flow<Child> {
    override suspend fun collect(collector: FlowCollector<Child>) {
        // Each collect starts a fresh upstream collection. Repeated maps are not deduplicated, so
        // the same child may be emitted again.
        upstream.collect(ChildFlowCollector(collector, identifier))
    }
}

package app.dashboard.data

import app.recipe.Features
import com.fenralio.parent.model.datalayer.ChildIdentifier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Finds Features in a map emission for a specific child
 *
 * Collects the upstream map and filters to emit only the Features for the specified identifier.
 * Uses the layer's findByIdentifier logic during collection.
 */
class FeatureFlow(
    private val upstream: Flow<Map<ChildIdentifier, Features>>,
    private val layer: DefaultDashboardDataLayer,
    private val identifier: ChildIdentifier
) : Flow<Features> {
    override suspend fun collect(collector: FlowCollector<Features>) {
        // Each collect builds a new FeatureCollector with the same layer and identifier, so every
        // collector restarts the upstream collection.
        upstream.collect(FeatureCollector(collector, layer, identifier))
    }
}

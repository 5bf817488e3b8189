package app.dashboard.data

import app.recipe.Features
import com.fenralio.parent.model.datalayer.ChildIdentifier
import kotlinx.coroutines.flow.FlowCollector

/**
 * Finds Features in a map emission for a specific child
 *
 * Filters map emissions to return only the Features for the specified identifier
 * using the DefaultDashboardDataLayer's findByIdentifier method.
 */
class FeatureCollector(
    private val downstream: FlowCollector<Features>,
    private val layer: DefaultDashboardDataLayer,
    private val identifier: ChildIdentifier
) : FlowCollector<Map<ChildIdentifier, Features>> {
    override suspend fun emit(value: Map<ChildIdentifier, Features>) {
        // Lookup goes through layer.findByIdentifier rather than a plain map get; a null result
        // skips this map, and downstream gets nothing for it.
        val feature = layer.findByIdentifier(value, identifier) ?: return
        downstream.emit(feature)
    }
}

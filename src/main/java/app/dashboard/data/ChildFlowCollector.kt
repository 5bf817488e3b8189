package app.dashboard.data

import app.recipe.Child
import com.fenralio.parent.model.datalayer.ChildIdentifier
import kotlinx.coroutines.flow.FlowCollector

/**
 * Picks the child for a specific identifier out of Map<ChildIdentifier, Child>.
 */
class ChildFlowCollector(
    private val downstream: FlowCollector<Child>,
    private val identifier: ChildIdentifier
) : FlowCollector<Map<ChildIdentifier, Child>> {
    override suspend fun emit(value: Map<ChildIdentifier, Child>) {
        // Maps without this identifier emit nothing, so downstream may stay silent until a later
        // map contains it.
        val child = value[identifier] ?: return
        downstream.emit(child)
    }
}

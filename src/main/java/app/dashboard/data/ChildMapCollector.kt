package app.dashboard.data

import app.data.model.LoadState
import app.recipe.Child
import com.fenralio.parent.model.datalayer.ChildIdentifier
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unwraps the child map from a LoadState and passes it on when it is non-null.
 */
class ChildMapCollector(
    private val downstream: FlowCollector<Map<ChildIdentifier, Child>>
) : FlowCollector<LoadState<Map<ChildIdentifier, Child>>> {
    override suspend fun emit(value: LoadState<Map<ChildIdentifier, Child>>) {
        val childCache = value.value
        // When the value is null the state is dropped here, so downstream only ever receives
        // non-null maps.
        if (childCache == null) {
            return
        }

        downstream.emit(childCache)
    }
}

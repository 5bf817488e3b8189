/*
 * Sends a single Loading state that holds no child map yet.
 */
package app.dashboard.data

import app.data.model.LoadState
import app.recipe.Child
import com.fenralio.parent.model.datalayer.ChildIdentifier
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits Loading(null) to the collector.
 */
suspend fun ChildSeedEmitter(
    collector: FlowCollector<LoadState<Map<ChildIdentifier, Child>>>
) {
    // ChildMapCollector drops states whose value is null.
    collector.emit(LoadState.Loading(null))
}

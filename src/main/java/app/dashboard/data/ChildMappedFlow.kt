package app.dashboard.data

import app.data.model.LoadState
import app.recipe.Child
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

/**
 * A [Flow] that wraps every [Child] of an upstream flow in [LoadState.Loaded].
 *
 * @constructor construct the flow with an upstream flow.
 * @param upstream the flow from which to pull.
 */
class ChildMappedFlow(private val upstream: Flow<Child>) : Flow<LoadState<Child>> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<LoadState<Child>>) {
        // Every upstream child becomes Loaded, never Loading or Error; emission runs in the
        // collector's coroutine, and upstream exceptions propagate unchanged.
        upstream.collect { child ->
            LoadState.Loaded(
                value = child,
            ).also { state ->
                collector.emit(state)
            }
        }
    }
}

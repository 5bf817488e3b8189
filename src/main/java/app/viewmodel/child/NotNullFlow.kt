/*
 * Unwraps load states into Child values and skips any state whose value is null, so collectors
 * receive only loaded children.
 */
package app.viewmodel.child

import app.data.model.LoadState
import app.recipe.Child
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotNullFlow(private val upstream: Flow<LoadState<Child>>) : Flow<Child> {
    override suspend fun collect(collector: FlowCollector<Child>) {
        upstream.collect {
            collector.emit(it.value ?: return@collect)
        }
    }
}

/*
 * Wraps each Child from the upstream flow in a ChildRetrievedEvent, one for one and in order;
 * every collect call collects upstream again.
 */
package app.viewmodel.child

import app.recipe.Child
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChildDeviceFlow(private val upstream: Flow<Child>) :
    Flow<ChildViewEvent.ChildRetrievedEvent> {
    override suspend fun collect(collector: FlowCollector<ChildViewEvent.ChildRetrievedEvent>) {
        upstream.collect {
            collector.emit(ChildViewEvent.ChildRetrievedEvent(child = it))
        }
    }
}

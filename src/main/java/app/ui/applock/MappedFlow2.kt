/*
 * Cold flow that, on each collect, collects the Unit upstream and turns every emission into a
 * LocationHistoryTouched event.
 */
package app.ui.applock

import app.viewmodel.child.ParentEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow2(private val upstream: Flow<Unit>) : Flow<ParentEvent.LocationHistoryTouched> {
    override suspend fun collect(collector: FlowCollector<ParentEvent.LocationHistoryTouched>) {
        upstream.collect(MappedFlowCollector(collector))
    }
}

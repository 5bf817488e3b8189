package app.ui.applock

import app.viewmodel.child.ParentEvent
import kotlinx.coroutines.flow.FlowCollector

// Maps every upstream emission to the location history event.
class MappedFlowCollector(private val collector: FlowCollector<ParentEvent.LocationHistoryTouched>) : FlowCollector<Unit> {
    /**
     * The Unit carries no data; the count and order of upstream emissions are kept.
     */
    override suspend fun emit(value: Unit) {
        collector.emit(ParentEvent.LocationHistoryTouched)
    }
}

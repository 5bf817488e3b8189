/*
 * Adapts any flow into one that emits ChildEvent.EmptyEvent once per upstream value and discards
 * the value itself. Collecting it collects the source.
 */
package app.ui.applock

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ApplockStateFlow(private val source: Flow<*>) : Flow<ChildEvent.EmptyEvent> {
    private class ApplockStateCollector(private val collector: FlowCollector<ChildEvent.EmptyEvent>) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) = collector.emit(ChildEvent.EmptyEvent)
    }

    override suspend fun collect(collector: FlowCollector<ChildEvent.EmptyEvent>) = source.collect(ApplockStateCollector(collector))
}

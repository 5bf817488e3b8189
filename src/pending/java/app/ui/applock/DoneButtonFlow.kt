package app.ui.applock

import app.viewmodel.child.AppLockAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each click emits one DoneEvent; no debouncing is applied.
 */
class DoneButtonFlow(private val upstream: Flow<Unit>) : Flow<AppLockAction.DoneEvent> {
    override suspend fun collect(collector: FlowCollector<AppLockAction.DoneEvent>) {
        upstream.collect(DoneClickCollector(collector))
    }
}

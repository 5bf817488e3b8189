package app.ui.applock

import app.viewmodel.child.AppLockAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each click emits one AllEvent; no debouncing is applied.
 */
class AllButtonFlow(private val upstream: Flow<Unit>) : Flow<AppLockAction.AllEvent> {
    override suspend fun collect(collector: FlowCollector<AppLockAction.AllEvent>) {
        upstream.collect(AllClickCollector(collector))
    }
}

package app.ui.applock

import app.viewmodel.child.AppLockAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each click emits one CloseEvent, so repeated clicks send repeated CloseEvents.
 */
class CloseButtonFlow(private val upstream: Flow<Unit>) : Flow<AppLockAction.CloseEvent> {
    override suspend fun collect(collector: FlowCollector<AppLockAction.CloseEvent>) {
        upstream.collect(CloseClickCollector(collector))
    }
}

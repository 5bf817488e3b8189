package app.ui.applock

import app.viewmodel.child.AllowedAppsAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each click emits one AllowedAppsCancelledAction, so repeated clicks send it again.
 */
class CloseButtonFlow(private val upstream: Flow<Unit>) : Flow<AllowedAppsAction.AllowedAppsCancelledAction> {
    override suspend fun collect(collector: FlowCollector<AllowedAppsAction.AllowedAppsCancelledAction>) {
        upstream.collect(CloseClickCollector(collector))
    }
}

package app.ui.applock

import app.viewmodel.child.AllowedAppsAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each click emits one DataRefreshAction; no debouncing is applied.
 */
class AllButtonFlow(private val upstream: Flow<Unit>) : Flow<AllowedAppsAction.DataRefreshAction> {
    override suspend fun collect(collector: FlowCollector<AllowedAppsAction.DataRefreshAction>) {
        upstream.collect(AllClickCollector(collector))
    }
}

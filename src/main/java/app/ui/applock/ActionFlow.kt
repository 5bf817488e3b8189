/*
 * Wraps the adapter's event flow so each collection sends ChildEvents through ActionCollector,
 * giving AllowedAppsActions only while collected.
 */
package app.ui.applock

import app.viewmodel.child.AllowedAppsAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionFlow(private val upstream: Flow<ChildEvent>) : Flow<AllowedAppsAction> {
    override suspend fun collect(collector: FlowCollector<AllowedAppsAction>) {
        upstream.collect(ActionCollector(collector))
    }
}

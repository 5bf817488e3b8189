/*
 * Turns each Unit click into AllowedAppsCancelledAction for the wrapped collector; CloseButtonFlow
 * installs one per collection.
 */
package app.ui.applock

import app.viewmodel.child.AllowedAppsAction
import kotlinx.coroutines.flow.FlowCollector

class CloseClickCollector(private val downstream: FlowCollector<AllowedAppsAction.AllowedAppsCancelledAction>) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        downstream.emit(AllowedAppsAction.AllowedAppsCancelledAction)
    }
}

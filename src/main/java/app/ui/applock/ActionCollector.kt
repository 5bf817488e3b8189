/*
 * Maps each adapter ChildEvent to an AllowedAppsAction for the wrapped collector.
 */
package app.ui.applock

import app.viewmodel.child.AllowedAppsAction
import kotlinx.coroutines.flow.FlowCollector

class ActionCollector(private val downstream: FlowCollector<AllowedAppsAction>) : FlowCollector<ChildEvent> {
    override suspend fun emit(value: ChildEvent) {
        // With no else branch, a new ChildEvent subtype fails to compile here until it is mapped.
        downstream.emit(when(value) {
            is ChildEvent.AppCheckedChanged -> AllowedAppsAction.AppCheckedChanged(value.id, value.isChecked)
            ChildEvent.EmptyEvent -> AllowedAppsAction.AllowedAppsLoadedAction
        })
    }
}

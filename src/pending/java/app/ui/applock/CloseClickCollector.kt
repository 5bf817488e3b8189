package app.ui.applock

import app.viewmodel.child.AppLockAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * The Unit click value is dropped; only the fact of the click is forwarded.
 */
class CloseClickCollector(private val downstream: FlowCollector<AppLockAction.CloseEvent>) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        downstream.emit(AppLockAction.CloseEvent)
    }
}

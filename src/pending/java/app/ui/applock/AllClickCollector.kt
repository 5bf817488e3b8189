package app.ui.applock

import app.viewmodel.child.AppLockAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * The Unit click value is dropped; each click becomes one AllEvent.
 */
class AllClickCollector(private val downstream: FlowCollector<AppLockAction.AllEvent>) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        downstream.emit(AppLockAction.AllEvent)
    }
}

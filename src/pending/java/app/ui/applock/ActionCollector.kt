package app.ui.applock

import app.viewmodel.child.AppLockAction
import kotlinx.coroutines.flow.FlowCollector

class ActionCollector(private val downstream: FlowCollector<AppLockAction>) : FlowCollector<ChildEvent> {
    override suspend fun emit(value: ChildEvent) {
        // The when is an expression with no else, so a new ChildEvent subtype will not compile
        // until it is mapped here.
        downstream.emit(when(value) {
            is ChildEvent.AppCheckedChanged -> AppLockAction.ToggleAppAction(value.appId, value.boolean)
            ChildEvent.EmptyEvent -> AppLockAction.Cancelled
        })
    }
}

/*
 * Adapts the receiver into a suspending function: each action passed in goes to its emit call.
 */
package app.ui.child.rules

import app.rules.viewmodel.MotionSelectionAction

class FlowEmitterRef(private val receiver: u0.a.d2.g0<MotionSelectionAction>) :
    suspend (MotionSelectionAction) -> Unit {
    override suspend fun invoke(value: MotionSelectionAction): Unit = receiver.emit(value)
}

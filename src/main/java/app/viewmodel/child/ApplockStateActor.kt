/*
 * Forwards each emitted applock state into the actor's state flow, replacing the previous value.
 */
package app.viewmodel.child

import kotlinx.coroutines.flow.FlowCollector

class ApplockStateActor(
    private val actor: AppLockActor
) : FlowCollector<ApplockState2> {

    override suspend fun emit(value: ApplockState2) {
        actor.state.value = value
    }
}

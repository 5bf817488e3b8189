/*
 * Writes each state it receives into the given actor's state flow.
 */
package app.viewmodel.child

class StateUpdateContinuation(private val actor: DeviceRulesActor) {

    suspend operator fun invoke(state: StopDeviceRulesState) {
        actor.state.value = state
    }
}

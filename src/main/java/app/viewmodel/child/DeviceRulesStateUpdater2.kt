/*
 * Writes a computed DeviceRulesState straight into the actor's state, replacing the previous
 * value.
 */
package app.viewmodel.child

internal class DeviceRulesStateUpdater2(private val actor: DeviceRulesViewModelActor) {
    suspend operator fun invoke(result: DeviceRulesState) {
        actor.state.value = result
    }
}

/*
 * Sends DeviceRulesDismiss on the actor's device rules scaffold channel, suspending until the
 * channel accepts it.
 */
package app.viewmodel.child

internal class ChildEditDoneCoroutine(private val actor: ChildViewModelActor) {
    suspend operator fun invoke() =
        actor.deviceRulesScaffoldActionChannel.send(DeviceRulesNavigation.DeviceRulesDismiss)
}

/*
 * Builds StartDeviceRuleState from the inputs and the actor's name. The second field is always the
 * negation of enabled, so enabled=true gives true then false. The navigation target is wrapped in
 * an Event paired with RestrictFunctionalityDismissedAction.
 */
package app.viewmodel.child

import app.viewmodel.common.Event
import java.time.Duration

internal class StartDeviceRuleCombiner(
    private val actor: StartDeviceRuleActor
) {
    suspend operator fun invoke(
        enabled: Boolean,
        state: StartDeviceRuleState.NavigationTarget?,
        duration: Duration
    ) : StartDeviceRuleState {
        return StartDeviceRuleState(
            enabled,
            !enabled,
            actor.name,
            duration,
            Event(state, RestrictFunctionalityAction.RestrictFunctionalityDismissedAction)
        )
    }
}

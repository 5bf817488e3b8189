package app.viewmodel.child

import app.viewmodel.common.Event
import java.time.Duration

class StartDeviceRuleCombiner(
    private val actor: StartDeviceRuleActor
) {
    suspend operator fun invoke(
        enabled: Boolean,
        state: StartRuleState.NavigationTarget,
        duration: Duration
    ): StartRuleState {
        // The second flag is always the opposite of enabled; the target travels with the dismissed
        // action.
        return StartRuleState(
            enabled,
            !enabled,
            actor.name,
            duration,
            Event(state, StartRuleAction.RestrictFunctionalityDismissedAction)
        )
    }
}

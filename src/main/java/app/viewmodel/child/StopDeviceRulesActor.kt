/*
 * Builds stop-device-rules state from a loading flag. The OK button is enabled only when not
 * loading, and the navigation event wraps the given action.
 */
package app.viewmodel.child

import app.viewmodel.common.Event

class StopDeviceRulesActor {
    suspend operator fun invoke(
        enabled: Boolean,
        state: StopDeviceRulesState.StopDeviceRulesAction?
    ): StopDeviceRulesState {
        // For example, enabled=true gives isLoading=true and enableOkButton=false.
        return StopDeviceRulesState(
            isLoading = enabled,
            enableOkButton = !enabled,
            navigation = Event(
                value = state,
                valueConsumedAction = StopRecipesNavigation.StopRecipesBack
            )
        )
    }
}

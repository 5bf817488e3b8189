/*
 * Holds the stop-device-rules dialog's loading flag, whether the OK button is enabled, and a
 * navigation event. DEFAULT starts not loading, with OK enabled.
 */
package app.viewmodel.child

import app.viewmodel.common.Event

data class StopDeviceRulesState(
    val isLoading: Boolean,
    val enableOkButton: Boolean,
    val navigation: Event<StopRecipesNavigation, StopDeviceRulesAction?>
) {

    sealed class StopDeviceRulesAction {
        object StopDeviceRulesDismiss : StopDeviceRulesAction()
    }

    companion object {
        val DEFAULT = StopDeviceRulesState(
            false,
            true,
            Event(null, StopRecipesNavigation.StopRecipesBack)
        )
    }
}

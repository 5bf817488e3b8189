/*
 * Events for an app-rule step. The objects carry no data, and the data classes carry an app id
 * with a checked flag or a fetched Result.
 */
package app.rules.viewmodel

import app.data.model.Result
import app.recipe.AppRule

sealed class RuleAction {
    object DismissAction : RuleAction()
    data class AppCheckedChanged(
        val id: String,
        val isChecked: Boolean
    ) : RuleAction()

    object ResetAction : RuleAction()
    data class DeviceAppsRetrieved(val result: Result<List<AppRule>>) : RuleAction()
    object ClearAction : RuleAction()
}

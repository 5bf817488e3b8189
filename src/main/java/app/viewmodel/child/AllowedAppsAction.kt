/*
 * Lists the actions the allowed-apps flow handles, from refresh and recipe start through app
 * retrieval, checking, duration and applock results to save, cancel and dismiss. Objects carry no
 * data, and data classes carry the ids, durations and Result values their step needs.
 */
package app.viewmodel.child

import app.data.model.Result
import app.recipe.AppRule
import java.time.Duration

sealed class AllowedAppsAction {

  object DataRefreshAction : AllowedAppsAction()

  data class AppCheckedChanged(val id: String, val isChecked: Boolean) : AllowedAppsAction()

  /**
   * Pairs the app identifiers and duration with the Result of applying them.
   */
  data class ApplockSetResultRetrieved(
    val appIdentifiers: List<String>,
    val duration: Duration,
    val result: Result<Unit>
  ) : AllowedAppsAction()

  object RecipeStartedAction : AllowedAppsAction()

  object RecipeRetrievalFailedAction : AllowedAppsAction()

  /**
   * Ties retrieved app rules, or their failure, to the recipe id.
   */
  data class DeviceAppsRetrieved(
    val recipeId: String,
    val result: Result<List<AppRule>>
  ) : AllowedAppsAction()

  object AllowedAppsLoadedAction : AllowedAppsAction()

  object AllowedAppsSavedAction : AllowedAppsAction()

  data class DurationSet(val duration: Duration) : AllowedAppsAction()

  object AllowedAppsCancelledAction : AllowedAppsAction()

  object AllowedAppsDismissedAction : AllowedAppsAction()
}

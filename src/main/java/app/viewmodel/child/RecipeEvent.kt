/*
 * Events for recipe handling. Requests and checkbox toggles start work, and the matching retrieved
 * events carry an app.data.model.Result with the outcome of each load or update.
 */
package app.viewmodel.child

import com.fenralio.parent.model.datalayer.Recipe

sealed class RecipeEvent {
    object RecipeRequested : RecipeEvent()

    data class RealtimeRecipeRetrieved(
        val result: app.data.model.Result<Recipe.RealtimeRecipe>,
    ) : RecipeEvent()

    /**
     * Asks to lock the listed app identifiers for the given duration.
     */
    data class ApplockSet(
        val appIdentifiers: List<String>,
        val duration: java.time.Duration,
    ) : RecipeEvent()

    object ApplockCancelled : RecipeEvent()

    data class DisableApplockRetrieved(
        val result: app.data.model.Result<Unit>,
    ) : RecipeEvent()

    data class GenreCheckedChanged(
        val id: String,
        val isChecked: Boolean,
    ) : RecipeEvent()

    /**
     * Keeps the genre id and the requested allowed flag next to the update outcome, so each result
     * ties back to its toggle.
     */
    data class UpdateGenreResultRetrieved(
        val genreId: String,
        val isAllowed: Boolean,
        val result: app.data.model.Result<Unit>,
    ) : RecipeEvent()

    data class AllowedAppCheckedChanged(
        val id: String,
        val isChecked: Boolean,
    ) : RecipeEvent()

    /**
     * Like the genre result, but keyed by restriction id.
     */
    data class UpdateRestrictionResultRetrieved(
        val restrictionId: String,
        val isAllowed: Boolean,
        val result: app.data.model.Result<Unit>,
    ) : RecipeEvent()

    data class AllowedAppsRetrieved(
        val result: app.data.model.Result<List<app.recipe.AppRule.AllowedApp>>,
    ) : RecipeEvent()
}

/*
 * Performs one allowed-app toggle. It sets the restriction for the loaded recipe through the child
 * data layer, then sends the outcome to the owner's action channel as
 * UpdateRestrictionResultRetrieved.
 */
package app.viewmodel.child

import app.viewmodel.child.RealtimeRecipeActor.ViewState
import app.viewmodel.child.RealtimeRecipeActor.ViewState.LoadedState
import app.viewmodel.child.RecipeEvent.AllowedAppCheckedChanged
import app.viewmodel.child.RecipeEvent.UpdateRestrictionResultRetrieved

internal class AllowedAppCheckedCoroutine(
    private val owner: RealtimeRecipeActor,
    private val change: AllowedAppCheckedChanged,
    private val checkedState: ViewState?
): suspend () -> Unit {
    override suspend fun invoke() {
        with (owner) {
            // The cast throws if checkedState is null or not LoadedState, so this may only run
            // once a recipe is loaded.
            val recipeId = (checkedState as LoadedState).realtimeRecipe.id
            // The restriction is the inverse of the checked flag, so a checked app is sent as
            // false.
            val updateRestriction = dataLayer.childDataLayer.setRestriction(
                childIdentifier,
                recipeId,
                change.id,
                !change.isChecked
            )
            actionChannel.send(
                UpdateRestrictionResultRetrieved(
                    change.id,
                    change.isChecked,
                    updateRestriction
                )
            )
        }
    }
}

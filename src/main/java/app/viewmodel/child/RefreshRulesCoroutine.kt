/*
 * Reads the child's non-realtime recipes and posts the result to the owner's action channel as
 * RecipesRetrieved.
 */
package app.viewmodel.child

import app.data.model.Result

internal class RefreshRulesCoroutine(
    private val owner: DeviceRulesViewModelActor,
    private val initial: Boolean
): suspend () -> Unit{
    override suspend fun invoke() {
        val id = owner.childIdentifier
        // Only the initial run refreshes first; later runs go straight to the read.
        val reload = if (initial) {
            owner.dataLayer.childDataLayer.refresh(id)
        } else {
            Result.Success(Unit)
        }
        val recipesResult = if (reload is Result.Success) {
            owner.dataLayer.childDataLayer.getNonRealtimeRecipes(id)
        } else {
            // A failed refresh is sent in place of the recipes, and the read is skipped.
            reload as Result.Failure
        }
        owner.actionChannel.send(ActorMessage.RecipesRetrieved(recipesResult))
    }
}

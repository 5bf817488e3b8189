/*
 * Requests a recipe by sending RecipeRequested, suspending until it is accepted.
 */
package app.viewmodel.child

import kotlinx.coroutines.channels.SendChannel

suspend fun collectRealtimeRecipe(actionChannel: SendChannel<RecipeEvent>) {
    actionChannel.send(RecipeEvent.RecipeRequested)
}

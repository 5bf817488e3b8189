/*
 * Replaces the actor's state value with the received realtime recipe state.
 */
package app.viewmodel.child

internal fun RealtimeRecipeActor.onRealtimeRecipeState(recipeState: RealtimeRecipeState) {
  state.value = recipeState
}

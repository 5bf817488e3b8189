/*
 * Touching a non-realtime rule sends an edit-recipe action with this child's identifier.
 */
package app.viewmodel.child

import app.navigation.MainAction
import com.fenralio.parent.model.datalayer.Recipe

internal suspend fun DeviceRulesViewModelActor.onDeviceRuleTouched(recipe: Recipe.NonRealtimeRecipe) {
  mainActionChannel.send(MainAction.RecipeAction.EditRecipe(childIdentifier, recipe))
}

/*
 * Lists the messages the child screen's actor reacts to. Data classes carry the outcomes of
 * asynchronous loads and deletions, and the parameterless user requests are singleton objects that
 * are compared by identity.
 */
package app.viewmodel.child

import app.data.model.Result
import app.recipe.ChildDeviceInfo
import app.recipe.Features
import com.fenralio.parent.model.datalayer.Recipe

sealed class ActorMessage {
    data class FeaturesAndDeviceInfoRetrieved(val features: Features, val childDeviceInfo: ChildDeviceInfo): ActorMessage()
    data class RecipesRetrieved(val result: Result<List<Recipe.NonRealtimeRecipe>>): ActorMessage()
    /**
     * Keeps the rule id next to the outcome so the handler knows which deletion finished.
     */
    data class DeleteRecipeRetrieved(val ruleId: String, val result: Result<Unit>): ActorMessage()

    object FeaturesRequested: ActorMessage()
    object RefreshRequested: ActorMessage()
    object StartRecipeRequested: ActorMessage()
    object CancelRequested: ActorMessage()
    object SaveRequested: ActorMessage()
    object StopRequested: ActorMessage()
    object StopRecipesDismiss: ActorMessage()
    object CreateRequested: ActorMessage()
    data class RemoveDeviceRuleRequested(val ruleId: String): ActorMessage()
    data class DeviceRuleTouched(val ruleId: String): ActorMessage()
}

/*
 * Deletes one non-realtime recipe for the actor's child through the child data layer. It then
 * sends the outcome back on the same actor's action channel as DeleteRecipeRetrieved, tagged with
 * the request's rule id.
 */
package app.viewmodel.child

import com.fenralio.parent.model.datalayer.Recipe

class RemoveDeviceRuleRequested(
    private val viewModel: DeviceRulesViewModelActor,
    private val request: ActorMessage.RemoveDeviceRuleRequested,
    private val recipe: Recipe.NonRealtimeRecipe
) {
    suspend operator fun invoke() {
        val resultChannel = viewModel.actionChannel
        val ruleId = request.ruleId
        val result = viewModel.dataLayer.childDataLayer.removeNonRealtimeRecipe(viewModel.childIdentifier, recipe)
        resultChannel.send(ActorMessage.DeleteRecipeRetrieved(ruleId, result))
    }
}

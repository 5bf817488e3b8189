/*
 * Reports a failed restriction update by sending the throwable's error message on the actor's main
 * action channel.
 */
package app.viewmodel.child

import app.navigation.MainAction
import app.util.toErrorMessage

class RestrictionsUpdateFailure(
    private val error: Throwable,
    private val viewModel: RealtimeRecipeActor,
    private val action: RecipeEvent.UpdateRestrictionResultRetrieved
) {

    suspend operator fun invoke() = viewModel.mainActionChannel.send(MainAction.ShowErrorMessage(error.toErrorMessage()))
}

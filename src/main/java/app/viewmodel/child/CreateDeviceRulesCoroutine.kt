package app.viewmodel.child

import app.navigation.MainAction

/**
 * Coroutine run when creating device rules is touched.
 */
internal class CreateDeviceRulesCoroutine(private val actor: DeviceRulesViewModelActor) {
    /**
     * The recipe is created for this actor's childIdentifier, read when the action is sent.
     */
    suspend operator fun invoke() =
        actor.mainActionChannel.send(MainAction.RecipeAction.CreateRecipe(actor.childIdentifier))
}

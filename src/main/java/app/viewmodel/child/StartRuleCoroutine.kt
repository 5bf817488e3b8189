/*
 * Tells the parent actor that starting a recipe was requested.
 */
package app.viewmodel.child

internal suspend fun startRuleCoroutine(actor: StartDeviceRuleActor) {
    actor.parentActionChannel.send(ActorMessage.StartRecipeRequested)
}

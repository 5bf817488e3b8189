/*
 * Deletes the given recipe for the actor's child and sends the outcome back as a clear-passcode
 * result event.
 */
package app.viewmodel.child

suspend internal fun fetchClearPasscodeCoroutine(actor: ChildDeviceInfoActor, ruleIdentity: String) {
    val deleteRecipeResult = actor.dataLayer.childDataLayer.deleteRecipe(actor.childIdentifier, ruleIdentity)
    actor.actionChannel.send(ChildDeviceEvent.ClearPasscodeResultRetrieved(deleteRecipeResult))
}

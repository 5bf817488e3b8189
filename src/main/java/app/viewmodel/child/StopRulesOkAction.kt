/*
 * Deletes the rule for the parent's child and udid, then sends the result as StopRecipesRetrieved.
 */
package app.viewmodel.child

class StopRulesOkAction(private val parent: DeviceRulesActor) {
    suspend fun run() {
        val channel = parent.actionChannel
        val result = parent.dataLayer.childDataLayer.deleteRule(parent.childIdentifier, parent.udid)
        channel.send(
            StopRecipesNavigation.StopRecipesRetrieved(result)
        )
    }
}

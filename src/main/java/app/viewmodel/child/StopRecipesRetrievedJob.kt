/*
 * Each call to run sends StartRecipeRequested to the parent actor's parent channel.
 */
package app.viewmodel.child

class StopRecipesRetrievedJob(private val parent: DeviceRulesActor) {
    suspend fun run() {
        parent.parentActionChannel.send(ActorMessage.StartRecipeRequested)
    }
}

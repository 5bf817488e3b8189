/*
 * Sends an app-limit change for one realtime recipe through the child data layer and reports the
 * result back to the owning actor as an event. The scope passed in is not touched.
 */
package app.viewmodel.child

import kotlinx.coroutines.CoroutineScope
import java.time.Duration
import app.viewmodel.child.RealtimeRecipeActor.ViewState.LoadedState.AllowedAppsState

class DisableAppLockCollector(

	private val owner: RealtimeRecipeActor,

	private val event: AllowedAppsState

) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		// An empty app list with a zero duration is the request sent for the recipe taken from the
		// loaded allowed-apps state.
		val result = owner.dataLayer.childDataLayer.setAppsLimit(owner.childIdentifier, event.realtimeRecipe.id, listOf(), Duration.ZERO)

		// The result goes back to the actor whether it succeeded or failed.
		owner.actionChannel.send(
			RecipeEvent.DisableApplockRetrieved(result)
		)
	}
}

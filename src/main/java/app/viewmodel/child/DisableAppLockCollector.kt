package app.viewmodel.child

import kotlinx.coroutines.CoroutineScope
import java.time.Duration

class DisableAppLockCollector(

	private val owner: RealtimeRecipeActor,

	private val event: RealtimeRecipeActor.ParentEventWrapper.DisableAppLockEvent

) : suspend CoroutineScope.() -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		// Disabling is done by setting an empty app list with a zero duration for this recipe.
		val result = owner.childDataLayer.setAppsLimit(owner.childIdentifier, event.recipe.id, listOf(), Duration.ZERO)

		// The result goes back to the main channel whether it succeeded or failed.
		owner.mainActionChannel.send(
			RealtimeRecipeAction.DisableApplockRetrieved(result)
		)
	}
}

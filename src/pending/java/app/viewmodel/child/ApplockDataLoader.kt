/*
 * Wraps the loaded map in an ordered holder and stores it on the owner as its dashboard features;
 * a null result clears them to null.
 */
package app.viewmodel.child

import app.recipe.OrderedMapHolder

class ApplockDataLoader(

	private val owner: ApplockViewModelActor

) : suspend (Map<String, Any?>?) -> Unit {

	override suspend fun invoke(result: Map<String, Any?>?) {
		val data = result?.let { OrderedMapHolder(it) }

		owner.dashboardFeatures = data
	}
}

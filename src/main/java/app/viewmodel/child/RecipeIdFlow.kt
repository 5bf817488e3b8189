/*
 * Turns a stream of applock parent states into a stream of realtime recipe ids. Each upstream
 * value is mapped one to one through the nested collector, so a state without a recipe emits null
 * and repeated ids are passed on again.
 */
package app.viewmodel.child

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecipeIdFlow(

	private val upstream: Flow<ApplockParentState>

) : Flow<String?> {

	override suspend fun collect(collector: FlowCollector<String?>) {
		upstream.collect(RecipeIdCollector(collector))

	}

	class RecipeIdCollector(

		private val collector: FlowCollector<String?>

	) : FlowCollector<ApplockParentState> {

		override suspend fun emit(value: ApplockParentState) {
			collector.emit(value.realtimeRecipe?.id)
		}
	}
}

/*
 * Turns each RestrictFunctionalityState from upstream into a RecipeEvent.AllowedAppCheckedChanged
 * with the same id and checked flag, one event per state and in order.
 */
package app.viewmodel.child

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecipeRealtimeFlow(private val upstream: Flow<RestrictFunctionalityState>) :
    Flow<RecipeEvent.AllowedAppCheckedChanged> {
    override suspend fun collect(collector: FlowCollector<RecipeEvent.AllowedAppCheckedChanged>) {
        upstream.collect {
            // With no else branch, each new RestrictFunctionalityState subtype needs its own case
            // here, or the when stops compiling.
            collector.emit(
                when (it) {
                    is RestrictFunctionalityState.AllowedAppCheckedChanged ->
                        RecipeEvent.AllowedAppCheckedChanged(
                            it.id,
                            it.isChecked
                        )
                }
            )
        }
    }
}

/*
 * Adapts a flow of ApplockAppAction into RecipeEvent by collecting the upstream with
 * RecipeStateCollector, which emits one event per action into the downstream collector.
 */
package app.viewmodel.child

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps from an app lock state change to the accompanying action
 */
class RecipeStateFlow(private val upstream: Flow<ApplockAppAction>) : Flow<RecipeEvent> {

    override suspend fun collect(collector: FlowCollector<RecipeEvent>) {
        upstream.collect(RecipeStateCollector(collector))
    }

    class RecipeStateCollector(private val collector: FlowCollector<RecipeEvent>) :
        FlowCollector<ApplockAppAction> {
        /**
         * GenreCheckedChanged carries its id and checked flag into the matching event, and Idle
         * becomes ApplockCancelled.
         */
        override suspend fun emit(value: ApplockAppAction) {
            collector.emit(
                when (value) {
                    is ApplockAppAction.GenreCheckedChanged -> RecipeEvent.GenreCheckedChanged(value.id, value.isChecked)
                    is ApplockAppAction.Idle -> RecipeEvent.ApplockCancelled
                }
            )
        }
    }
}

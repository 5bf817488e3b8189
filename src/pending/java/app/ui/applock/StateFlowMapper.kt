/*
 * Flow that turns each Unit from the source into a ParentEvent chosen by the status given at
 * construction. Idle gives StartRecipeRequested and Running gives CancelRequested. The status is
 * fixed, so every emission maps to the same event.
 */
package app.ui.applock

import app.viewmodel.child.ActionButtonItem
import app.viewmodel.child.ParentEvent
import app.viewmodel.child.RecipeStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

open class StateFlowMapper(
    private val source: Flow<Unit>,
    item: ActionButtonItem,
    private val status: RecipeStatus
) : Flow<ParentEvent> {

    override suspend fun collect(collector: FlowCollector<ParentEvent>) {
        source.collect {
            val event = when (status) {
                is RecipeStatus.Idle -> ParentEvent.StartRecipeRequested
                is RecipeStatus.Running -> ParentEvent.CancelRequested
            }
            collector.emit(event)
        }
    }
}

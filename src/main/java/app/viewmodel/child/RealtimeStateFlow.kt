/*
 * Converts each upstream AppLockAction into a RecipeEvent.ApplockSet that carries the same app
 * identifiers and duration.
 */
package app.viewmodel.child

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RealtimeStateFlow(private val upstream: Flow<AppLockAction>) : Flow<RecipeEvent.ApplockSet> {
    override suspend fun collect(collector: FlowCollector<RecipeEvent.ApplockSet>) {
        upstream.collect {
            // The when has no else branch, so adding an AppLockAction subtype requires a new
            // branch here.
            collector.emit(
                when (it) {
                    is AppLockAction.ApplockSet ->
                        RecipeEvent.ApplockSet(it.appIdentifiers, it.duration)
                }
            )
        }
    }
}

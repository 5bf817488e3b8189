package app.ui.applock

import app.viewmodel.child.AllowedAppsAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each click emits one RecipeStartedAction; no debouncing is applied.
 */
class DoneButtonFlow(private val upstream: Flow<Unit>) : Flow<AllowedAppsAction.RecipeStartedAction> {
    override suspend fun collect(collector: FlowCollector<AllowedAppsAction.RecipeStartedAction>) {
        upstream.collect(DoneClickCollector(collector))
    }
}

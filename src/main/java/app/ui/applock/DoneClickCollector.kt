package app.ui.applock

import app.viewmodel.child.AllowedAppsAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * The Unit click value is dropped; each click becomes one RecipeStartedAction.
 */
class DoneClickCollector(private val downstream: FlowCollector<AllowedAppsAction.RecipeStartedAction>) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        downstream.emit(AllowedAppsAction.RecipeStartedAction)
    }
}

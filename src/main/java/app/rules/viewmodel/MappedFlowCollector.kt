package app.rules.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * One string per upstream state, so repeated ids are passed on unfiltered.
 */
internal class MappedFlowCollector(private val collector: FlowCollector<String>) : FlowCollector<AppSelectionParentState> {
    // Emits the recipe id, or "0" when there is no recipe or it has no id yet
    override suspend fun emit(value: AppSelectionParentState) = collector.emit(value.recipe?.id ?: "0")
}

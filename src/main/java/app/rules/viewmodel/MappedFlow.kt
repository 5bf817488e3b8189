/*
 * Maps each upstream AppSelectionParentState to a recipe id string by collecting upstream through
 * MappedFlowCollector.
 */
package app.rules.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedFlow(private val upstream: Flow<AppSelectionParentState>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) = upstream.collect(MappedFlowCollector(collector))
}

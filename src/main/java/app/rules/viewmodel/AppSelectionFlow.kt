/*
 * Adapts a flow of app-rule maps into a flow of AppSelectionState. Each collection collects
 * upstream again through a new AppSelectionCollector that shares the actor.
 */
package app.rules.viewmodel

import app.recipe.AppRule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AppSelectionFlow(private val upstream: Flow<Map<String, AppRule>?>, private val actor: ApplockRuleActor) : Flow<AppSelectionState> {
    override suspend fun collect(collector: FlowCollector<AppSelectionState>) = upstream.collect(AppSelectionCollector(collector, actor))
}

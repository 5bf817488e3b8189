/*
 * Adapts a features flow so that each upstream value reaches the collector as a FeaturesRetrieved
 * event. Collection runs directly inside the upstream collect, so order is kept and nothing is
 * buffered.
 */
package app.rules.viewmodel

import app.recipe.Features
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class MotionFlowMapper(private val upstream: Flow<Features>) : Flow<FeaturesEvent.FeaturesRetrieved> {
    override suspend fun collect(
        collector: FlowCollector<FeaturesEvent.FeaturesRetrieved>
    ) = upstream.collect { features ->
        collector.emit(FeaturesEvent.FeaturesRetrieved(features))
    }
}

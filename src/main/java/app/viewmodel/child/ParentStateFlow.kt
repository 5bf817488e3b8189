/*
 * Adapts a flow of DeviceRulesNavigation into a flow of ActorMessage.StopRecipesDismiss:
 * collecting it collects the upstream through ParentStateCollector, which wraps the downstream
 * collector.
 */
package app.viewmodel.child

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps device rules navigation to the accompanying actor message
 */
class ParentStateFlow(private val upstream: Flow<DeviceRulesNavigation>) : Flow<ActorMessage.StopRecipesDismiss> {

    override suspend fun collect(collector: FlowCollector<ActorMessage.StopRecipesDismiss>) {
        upstream.collect(ParentStateCollector(collector))
    }

    class ParentStateCollector(private val collector: FlowCollector<ActorMessage.StopRecipesDismiss>) :
        FlowCollector<DeviceRulesNavigation> {
        /**
         * Each upstream value produces exactly one downstream emission; a DeviceRulesDismiss
         * becomes the single StopRecipesDismiss object.
         */
        override suspend fun emit(value: DeviceRulesNavigation) {
            collector.emit(
                when (value) {
                    is DeviceRulesNavigation.DeviceRulesDismiss -> ActorMessage.StopRecipesDismiss
                }
            )
        }
    }
}

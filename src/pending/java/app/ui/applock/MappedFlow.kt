/*
 * A cold flow that turns each Unit from source into a DeviceRuleTouched message carrying its
 * RuleItem's ruleId. Each collect collects source once and forwards every mapped message
 * downstream.
 */
package app.ui.applock

import app.viewmodel.child.ActorMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class MappedFlow(
    private val source: Flow<Unit>,
    private val context: RuleItem
) : Flow<ActorMessage.DeviceRuleTouched> {

    private class MappedCollector(
        private val collector: FlowCollector<ActorMessage.DeviceRuleTouched>,
        private val mappedFlow: MappedFlow
    ) : FlowCollector<Unit> {
        /**
         * ruleId is read again on each emission.
         */
        override suspend fun emit(value: Unit) = collector.emit(
            ActorMessage.DeviceRuleTouched(
                mappedFlow.context.ruleId
            )
        )
    }

    override suspend fun collect(collector: FlowCollector<ActorMessage.DeviceRuleTouched>) =
        source.collect(MappedCollector(collector, this))
}

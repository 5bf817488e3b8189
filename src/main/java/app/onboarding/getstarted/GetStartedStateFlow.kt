/*
 * Turns a flow of nullable destinations into a flow of GetStartedState by wrapping each value in a
 * new Event paired with Reset.
 */
package app.onboarding.getstarted

import app.viewmodel.common.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetStartedStateFlow(private val upstream: Flow<GetStartedState.Destination?>) :
    Flow<GetStartedState> {
    override suspend fun collect(collector: FlowCollector<GetStartedState>) =
        upstream.collect(StateCollector(collector))

    class StateCollector(private val collector: FlowCollector<GetStartedState>) :
        FlowCollector<GetStartedState.Destination?> {
        // Every upstream value is forwarded as its own state, including null.
        override suspend fun emit(value: GetStartedState.Destination?) =
            collector.emit(GetStartedState(Event(value, GetStartedAction.Reset)))
    }
}

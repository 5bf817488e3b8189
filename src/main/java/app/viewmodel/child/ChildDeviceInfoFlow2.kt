/*
 * Cold flow that unwraps LoadState<Features>. Each collect starts a new upstream collection in the
 * caller's coroutine and passes every state through MapNotNullCollector, which forwards a state's
 * value downstream when it is non-null. Downstream therefore sees plain Features, and a state
 * whose value is null emits nothing.
 */
package app.viewmodel.child

import app.data.model.LoadState
import app.recipe.Features
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChildDeviceInfoFlow2(private val upstream: Flow<LoadState<Features>>) : Flow<Features> {
    override suspend fun collect(collector: FlowCollector<Features>) {
        upstream.collect(
            MapNotNullCollector(
                collector
            )
        )
    }

    class MapNotNullCollector(private val collector: FlowCollector<Features>) : FlowCollector<LoadState<Features>> {
        override suspend fun emit(state: LoadState<Features>) {
            // States without a value are skipped
            val entry = state.value ?: return
            collector.emit(entry)
        }
    }
}

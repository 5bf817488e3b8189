/*
 * Wraps a flow so that each value is passed downstream only if the owner's lifecycle is at or
 * above a chosen state at the moment of emission. Values emitted in a lower state are dropped, not
 * buffered.
 */
package app.ui.appbar

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LifecycleStateFilter(
    val lifecycleOwner: LifecycleOwner
) : FlowTransform {
    override fun <T> Flow<T>.filterIsStateAtLeast(state: Lifecycle.State): Flow<T> =
        StateFilteredFlow(this, this@LifecycleStateFilter, state)
    private class StateFilteredFlow<T>(
        val flow: Flow<T>,
        val filter: LifecycleStateFilter,
        val state: Lifecycle.State
    ) : Flow<T> {
        // Each collection of this flow collects the upstream once, wrapping the downstream
        // collector in the state check. The state is read per value, so later lifecycle changes
        // affect later values.
        override suspend fun collect(collector: FlowCollector<T>) {
            flow.collect(StateFilterCollector(collector, this))
        }
    }
    private class StateFilterCollector<T>(
        val collector: FlowCollector<T>,
        val flow: StateFilteredFlow<T>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Values are only passed on while the lifecycle is at least in the requested state.
            if (flow.filter.lifecycleOwner.lifecycle.currentState >= flow.state) collector.emit(value)
        }
    }
}

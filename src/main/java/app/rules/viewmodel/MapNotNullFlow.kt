/*
 * Turns a flow of LoadState into its plain values, forwarding each upstream state through an inner
 * collector.
 */
package app.rules.viewmodel

import app.data.model.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class MapNotNullFlow<out T : Any>(private val upstream: Flow<LoadState<T>>) : Flow<
    T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(MapNotNullCollector2(collector))
    }

    private class MapNotNullCollector2<T : Any>(private val collector: FlowCollector<T>) :
        FlowCollector<LoadState<T>> {
        override suspend fun emit(value: LoadState<T>) {
            // The return leaves only this emit, so a state with a null value is dropped and
            // collection continues.
            collector.emit(value.value ?: return)
        }
    }
}

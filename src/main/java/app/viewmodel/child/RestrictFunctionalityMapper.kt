/*
 * Wraps a flow of app list items so that each list reaches downstream inside a
 * RestrictDeviceFunctionalityState.
 */
package app.viewmodel.child

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.ui.applock.AppListItem

/**
 * Emits one RestrictDeviceFunctionalityState for each upstream list, in upstream order.
 */
internal class RestrictFunctionalityMapper(private val upstream: Flow<List<AppListItem>>) :
    Flow<RestrictDeviceFunctionalityState> {
    /**
     * Each collect call subscribes to upstream again through a fresh wrapping collector.
     */
    override suspend fun collect(collector: FlowCollector<RestrictDeviceFunctionalityState>) =
        upstream.collect(RestrictFunctionalityCollector(collector))

    internal class RestrictFunctionalityCollector(private val collector: FlowCollector<RestrictDeviceFunctionalityState>) :
        FlowCollector<List<AppListItem>> {
        // Returns only after downstream has handled the wrapped list, so upstream waits for each
        // list.
        override suspend fun emit(value: List<AppListItem>) =
            collector.emit(RestrictDeviceFunctionalityState(value))

    }
}

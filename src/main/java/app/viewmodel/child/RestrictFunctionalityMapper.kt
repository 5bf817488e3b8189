package app.viewmodel.child

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one RestrictDeviceFunctionalityState2 for each upstream list, in upstream order.
 */
internal class RestrictFunctionalityMapper(private val upstream: Flow<List<Any?>>) :
    Flow<RestrictDeviceFunctionalityState2> {
    /**
     * Each collect starts a new collection of upstream.
     */
    override suspend fun collect(collector: FlowCollector<RestrictDeviceFunctionalityState2>) =
        upstream.collect(RestrictFunctionalityCollector(collector))

    internal class RestrictFunctionalityCollector(private val collector: FlowCollector<RestrictDeviceFunctionalityState2>) :
        FlowCollector<List<Any?>> {
        override suspend fun emit(value: List<Any?>) =
            collector.emit(RestrictDeviceFunctionalityState2(value))

    }
}

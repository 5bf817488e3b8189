/*
 * Presents an array of flows as one flow, whose collect hands CoroutineUtils.combineInternal a
 * null-filled array sized to the flows.
 */
package app.coroutines

import app.util.CoroutineUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CombineFlow<out T>(
    private val flows: Array<Flow<*>>,
    private val transform: suspend (Any?, Any?, Any?, Any?, Any?, Any?) -> T
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) =
        CoroutineUtils.combineInternal(collector, flows, { arrayOfNulls(flows.size) }) {
            // Reads indices 0 to 5, so the values array needs at least six entries.
            collector.emit(transform(it[0], it[1], it[2], it[3], it[4], it[5]))
        }
}

package app.ui.child.rules

import app.rules.viewmodel.MotionSelectionAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that emits [MotionSelectionAction] for each value of [upstream].
 *
 * @property upstream The flow whose values are mapped.
 */
class MappedFlow(
    private val upstream: Flow<Unit>
) : Flow<MotionSelectionAction> {

    // ==================== Flow Implementation ====================

    override suspend fun collect(collector: FlowCollector<MotionSelectionAction>) {
        // Each upstream Unit becomes exactly one MotionSelectionAction; completion or failure of
        // upstream ends this collection too.
        upstream.collect(object : FlowCollector<Unit> {
            override suspend fun emit(value: Unit) {
                collector.emit(MotionSelectionAction)
            }
        })
    }
}

/*
 * Forwards every FeaturesEvent it collects into the given MutableSharedFlow, suspending while that
 * flow's emit suspends.
 */
package app.ui.child.rules

import app.rules.viewmodel.FeaturesEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class EmitReference(private val receiver: MutableSharedFlow<FeaturesEvent>) : FlowCollector<FeaturesEvent> {
    override suspend fun emit(event: FeaturesEvent) {
        receiver.emit(event)
    }
}

/*
 * Turns each Unit the flow emits into NameEvent.NameReset, which it sends to the owner view
 * model's actorChannel.
 */
package app.ui.child.rules

import app.rules.viewmodel.NameEvent
import kotlinx.coroutines.flow.FlowCollector

class OverviewCollector(private val owner: OverviewFragmentImpl) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        owner.viewModel.actorChannel.send(NameEvent.NameReset)
    }
}

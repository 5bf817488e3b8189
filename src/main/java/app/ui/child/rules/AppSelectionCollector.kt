/*
 * Turns each Unit the flow emits into a RuleAction.ResetAction, which it sends to the owner view
 * model's actorChannel.
 */
package app.ui.child.rules

import app.rules.viewmodel.RuleAction
import kotlinx.coroutines.flow.FlowCollector

class AppSelectionCollector(private val owner: AppSelectionFragmentImpl) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        owner.viewModel.actorChannel.send(RuleAction.ResetAction)
    }
}

/*
 * Each collect starts its own collection of upstream. For every upstream value it emits one action
 * that depends only on selection: Location gives Enable, Motion gives Disable, DateTime gives
 * Remove and AdHoc gives Add. The click value itself is ignored, so the same action repeats for
 * every click.
 */
package app.ui.child.rules

import app.rules.viewmodel.FeaturesEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

// Maps every upstream click to the feature action of the selected rule type
class StateMappingFlow(
    private val upstream: Flow<Unit>,
    holder: DeviceRuleTypeAdapter.RuleTypeViewHolder,
    private val selection: RuleType
) : Flow<FeaturesEvent.FeatureAction> {
    override suspend fun collect(collector: FlowCollector<FeaturesEvent.FeatureAction>) {
        upstream.collect {
            val r = when (selection) {
                RuleType.Location -> FeaturesEvent.FeatureAction.Enable
                RuleType.Motion -> FeaturesEvent.FeatureAction.Disable
                RuleType.DateTime -> FeaturesEvent.FeatureAction.Remove
                RuleType.AdHoc -> FeaturesEvent.FeatureAction.Add
            }
            collector.emit(r)
        }
    }
}

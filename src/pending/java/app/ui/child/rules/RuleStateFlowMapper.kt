/*
 * A flow that turns each Unit from upstream into a PackageTouched event for the item's
 * packageName. Collecting it collects upstream through the nested collector, which emits one event
 * downstream for every upstream value.
 */
package app.ui.child.rules

import app.rules.viewmodel.PackageEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RuleStateFlowMapper(
    val upstream: Flow<Unit>,
    holder: PackageSelectionAdapter.PackageViewHolder,
    val item: PackageSelectionItem
) : Flow<PackageEvent.PackageTouched> {
    override suspend fun collect(collector: FlowCollector<PackageEvent.PackageTouched>) {
        upstream.collect(RuleStateFlowCollector(collector, this))
    }

    class RuleStateFlowCollector(
        val downstream: FlowCollector<PackageEvent.PackageTouched>,
        val owner: RuleStateFlowMapper
    ) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            downstream.emit(PackageEvent.PackageTouched(owner.item.packageName))
        }
    }
}
